/*
 * Binds the views of the small_ads_view layout, whose root is a NativeAdView, to typed public
 * fields. The inflate overloads build the layout detached, attach it to a parent only on request,
 * and hand the root to bind. bind checks body, click_View, cta, headline, icon and primary in that
 * order and throws a NullPointerException naming the first one absent. getRoot and smallAdsView
 * both return the same root object.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrezo.iwifi2023.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class SmallAdsViewBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout clickView;

  @NonNull
  public final AppCompatTextView cta;

  @NonNull
  public final LinearLayout headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primary;

  @NonNull
  public final NativeAdView smallAdsView;

  private SmallAdsViewBinding(@NonNull NativeAdView rootView, @NonNull TextView body,
      @NonNull LinearLayout clickView, @NonNull AppCompatTextView cta,
      @NonNull LinearLayout headline, @NonNull ImageView icon, @NonNull TextView primary,
      @NonNull NativeAdView smallAdsView) {
    this.rootView = rootView;
    this.body = body;
    this.clickView = clickView;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.primary = primary;
    this.smallAdsView = smallAdsView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallAdsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallAdsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, and parent must be non-null when attachToParent is
    // true because addView is then called on it.
    View root = inflater.inflate(R.layout.small_ads_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallAdsViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. If cta is missing, the block exits with id equal to
    // R.id.cta, and the message reports that resource.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.click_View;
      LinearLayout clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatTextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayout headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a missing child is reported
      // before a wrongly typed root can raise ClassCastException.
      NativeAdView smallAdsView = (NativeAdView) rootView;

      return new SmallAdsViewBinding((NativeAdView) rootView, body, clickView, cta, headline, icon,
          primary, smallAdsView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
