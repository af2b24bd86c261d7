/*
 * Binds the dialog_permission layout, a LinearLayoutCompat root with two text views found by
 * per_cancel and per_ok, into an object whose fields hold those views. inflate builds the view
 * tree and passes it to bind. bind checks both ids in that order and throws, naming the first one
 * missing, rather than return a binding with a null field.
 */
package com.evrezo.iwifi2023.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrezo.iwifi2023.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView perCancel;

  @NonNull
  public final AppCompatTextView perOk;

  private DialogPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView perCancel, @NonNull AppCompatTextView perOk) {
    this.rootView = rootView;
    this.perCancel = perCancel;
    this.perOk = perOk;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that bind gets the inflated root itself. Attaching,
    // when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.per_cancel;
      AppCompatTextView perCancel = ViewBindings.findChildViewById(rootView, id);
      if (perCancel == null) {
        break missingId;
      }

      id = R.id.per_ok;
      AppCompatTextView perOk = ViewBindings.findChildViewById(rootView, id);
      if (perOk == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the layout root to be a
      // LinearLayoutCompat.
      return new DialogPermissionBinding((LinearLayoutCompat) rootView, perCancel, perOk);
    }
    // id still holds the per_cancel or per_ok id whose lookup returned null, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
