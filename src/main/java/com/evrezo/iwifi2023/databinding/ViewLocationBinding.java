/*
 * Binds the view_location layout: a RelativeLayout root containing a circular country image and a
 * country text view. The inflate overloads inflate detached, add the root to a parent only when
 * asked, and delegate to bind. bind requires both children and reports the first missing ID in a
 * NullPointerException. The root is both getRoot's result and the locationView field.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView countryIv;

  @NonNull
  public final AppCompatTextView countryTv;

  @NonNull
  public final RelativeLayout locationView;

  private ViewLocationBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView countryIv,
      @NonNull AppCompatTextView countryTv, @NonNull RelativeLayout locationView) {
    this.rootView = rootView;
    this.countryIv = countryIv;
    this.countryTv = countryTv;
    this.locationView = locationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so attachment happens only below. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress. If country_iv is found but country_tv is not, the break
    // leaves id at R.id.country_tv for the message.
    missingId: {
      id = R.id.country_iv;
      CircleImageView countryIv = ViewBindings.findChildViewById(rootView, id);
      if (countryIv == null) {
        break missingId;
      }

      id = R.id.country_tv;
      AppCompatTextView countryTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }

      // The root itself is the location view, so a root that is not a RelativeLayout fails with
      // ClassCastException once both children are found.
      RelativeLayout locationView = (RelativeLayout) rootView;

      return new ViewLocationBinding((RelativeLayout) rootView, countryIv, countryTv, locationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
