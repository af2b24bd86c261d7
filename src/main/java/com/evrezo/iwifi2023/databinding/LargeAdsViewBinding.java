/*
 * Binds the large_ads_view layout, whose root is a Google Mobile Ads NativeAdView, to typed fields
 * for its media view, icon, headline, body, action text and a clickable container. bind checks the
 * six child ids one at a time and throws on the first one absent. The root itself is exposed
 * twice, through getRoot and as largeAdView. Every field is set once in the private constructor
 * and never changes.
 */
package com.evrezo.iwifi2023.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrezo.iwifi2023.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LargeAdsViewBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final LinearLayout clickView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final NativeAdView largeAdView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHeadline;

  private LargeAdsViewBinding(@NonNull NativeAdView rootView, @NonNull LinearLayout clickView,
      @NonNull ImageView ivIcon, @NonNull NativeAdView largeAdView, @NonNull MediaView mediaView,
      @NonNull TextView tvAction, @NonNull TextView tvBody, @NonNull TextView tvHeadline) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.ivIcon = ivIcon;
    this.largeAdView = largeAdView;
    this.mediaView = mediaView;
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
  public static LargeAdsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeAdsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind receives the NativeAdView root. A true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.large_ads_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeAdsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.click_view;
      LinearLayout clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is not looked up by id: it is itself the ad view, so no missing-id check is
      // needed, and this field refers to the same object getRoot returns.
      NativeAdView largeAdView = (NativeAdView) rootView;

      id = R.id.media_view;
      // MediaView is looked up like any other child; if it is absent from the layout, bind fails
      // with a message naming media_view.
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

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

      // The first and fourth arguments are the same rootView. The cast needs the layout root to be
      // a NativeAdView, or it throws ClassCastException.
      return new LargeAdsViewBinding((NativeAdView) rootView, clickView, ivIcon, largeAdView,
          mediaView, tvAction, tvBody, tvHeadline);
    }
    // Reached only by break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
