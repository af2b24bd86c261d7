/*
 * Holds typed references to the views of the medium_ads_view layout, whose root is a NativeAdView.
 * Both inflate overloads inflate that layout without attaching it, add it to a parent only on
 * request, and then pass the root to bind. bind looks up each required child by ID and throws a
 * NullPointerException naming the first ID it cannot find. The same root object is kept twice: as
 * the private root returned by getRoot and as the public mediumAdView field.
 */
package com.evrezo.iwifi2023.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrezo.iwifi2023.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class MediumAdsViewBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final LinearLayoutCompat clickView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView mediumAdView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHeadline;

  private MediumAdsViewBinding(@NonNull NativeAdView rootView,
      @NonNull LinearLayoutCompat clickView, @NonNull ImageView ivIcon,
      @NonNull MediaView mediaView, @NonNull NativeAdView mediumAdView,
      @NonNull TextView tvAction, @NonNull TextView tvBody, @NonNull TextView tvHeadline) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.ivIcon = ivIcon;
    this.mediaView = mediaView;
    this.mediumAdView = mediumAdView;
    this.tvAction = tvAction;
    this.tvBody = tvBody;
    this.tvHeadline = tvHeadline;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediumAdsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediumAdsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so this method alone decides whether the view
    // joins the parent. The parent is still passed so the root's layout parameters come from it.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.medium_ads_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediumAdsViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the view that was missing. For
    // example, if click_View is found but iv_icon is not, the exception names iv_icon.
    missingId: {
      id = R.id.click_View;
      LinearLayoutCompat clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // The root itself is cast here, so a root of another type throws ClassCastException instead
      // of the missing-ID error.
      NativeAdView mediumAdView = (NativeAdView) rootView;

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      return new MediumAdsViewBinding(mediumAdView, clickView, ivIcon, mediaView, mediumAdView,
          tvAction, tvBody, tvHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
