/*
 * Binds the view_wifi layout, a RelativeLayout root with a single required text view, wifi_tv. The
 * inflate overloads inflate without attaching, optionally add the view to a parent, and call bind.
 * bind throws a NullPointerException naming wifi_tv when it is absent.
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

public final class ViewWifiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView wifiTv;

  private ViewWifiBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView wifiTv) {
    this.rootView = rootView;
    this.wifiTv = wifiTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so attachToParent is honoured only by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWifiBinding bind(@NonNull View rootView) {
    AppCompatTextView wifiTv = ViewBindings.findChildViewById(rootView, R.id.wifi_tv);
    if (wifiTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.wifi_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new ViewWifiBinding((RelativeLayout) rootView, wifiTv);
  }
}
