/*
 * Binds the dialog_vpn_guide layout, whose root is a RelativeLayout holding two text views with
 * ids guide_skip and guide_try. The inflate overloads create the tree and defer to bind. bind
 * looks up guide_skip first, then guide_try, and jumps to the exception as soon as one is absent,
 * so a returned binding always has both fields set.
 */
package com.evrezo.iwifi2023.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrezo.iwifi2023.R;

public final class DialogVpnGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView guideSkip;

  @NonNull
  public final AppCompatTextView guideTry;

  private DialogVpnGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView guideSkip, @NonNull AppCompatTextView guideTry) {
    this.rootView = rootView;
    this.guideSkip = guideSkip;
    this.guideTry = guideTry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVpnGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVpnGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vpn_guide, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVpnGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.guide_skip;
      AppCompatTextView guideSkip = ViewBindings.findChildViewById(rootView, id);
      if (guideSkip == null) {
        break missingId;
      }

      id = R.id.guide_try;
      AppCompatTextView guideTry = ViewBindings.findChildViewById(rootView, id);
      if (guideTry == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DialogVpnGuideBinding((RelativeLayout) rootView, guideSkip, guideTry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
