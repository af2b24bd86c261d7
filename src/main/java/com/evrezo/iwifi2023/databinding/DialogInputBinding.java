/*
 * Binds the dialog_input layout to typed fields. It either inflates the layout or takes an
 * existing view tree, looks up each required child by id, and hands the views to a private
 * constructor that only stores them. Callers reach the root RelativeLayout through getRoot and the
 * children through public final fields, which never change after construction. Every named child
 * must be present, or bind stops at the first missing id and throws instead of returning a partial
 * binding.
 */
package com.evrezo.iwifi2023.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrezo.iwifi2023.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat editView;

  @NonNull
  public final AppCompatTextView inputCancel;

  @NonNull
  public final AppCompatTextView inputConnect;

  @NonNull
  public final AppCompatEditText inputContent;

  @NonNull
  public final AppCompatImageView inputHide;

  @NonNull
  public final AppCompatTextView inputName;

  @NonNull
  public final AppCompatTextView inputRemember;

  @NonNull
  public final RelativeLayout scanView;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument is non-null.
   */
  private DialogInputBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat editView, @NonNull AppCompatTextView inputCancel,
      @NonNull AppCompatTextView inputConnect, @NonNull AppCompatEditText inputContent,
      @NonNull AppCompatImageView inputHide, @NonNull AppCompatTextView inputName,
      @NonNull AppCompatTextView inputRemember, @NonNull RelativeLayout scanView) {
    this.rootView = rootView;
    this.editView = editView;
    this.inputCancel = inputCancel;
    this.inputConnect = inputConnect;
    this.inputContent = inputContent;
    this.inputHide = inputHide;
    this.inputName = inputName;
    this.inputRemember = inputRemember;
    this.scanView = scanView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root has no layout params from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, though a given parent still
    // supplies layout params for the root. Attaching happens below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup jumps straight past this labelled block to the exception code, with id
    // still holding the id that was not found. Reaching the return inside the block means all
    // eight views were found.
    missingId: {
      id = R.id.edit_view;
      LinearLayoutCompat editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.input_cancel;
      AppCompatTextView inputCancel = ViewBindings.findChildViewById(rootView, id);
      if (inputCancel == null) {
        break missingId;
      }

      id = R.id.input_connect;
      AppCompatTextView inputConnect = ViewBindings.findChildViewById(rootView, id);
      if (inputConnect == null) {
        break missingId;
      }

      id = R.id.input_content;
      AppCompatEditText inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.input_hide;
      AppCompatImageView inputHide = ViewBindings.findChildViewById(rootView, id);
      if (inputHide == null) {
        break missingId;
      }

      id = R.id.input_name;
      AppCompatTextView inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_remember;
      AppCompatTextView inputRemember = ViewBindings.findChildViewById(rootView, id);
      if (inputRemember == null) {
        break missingId;
      }

      id = R.id.scan_view;
      RelativeLayout scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type would throw
      // ClassCastException here.
      return new DialogInputBinding((RelativeLayout) rootView, editView, inputCancel, inputConnect,
          inputContent, inputHide, inputName, inputRemember, scanView);
    }
    // Turns the numeric id into its resource name, so a missing input_hide, for example, gives a
    // message naming that entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
