/*
 * Declares typed fields for the eleven views of the fragment_wifi layout, including a RecyclerView
 * and a FrameLayout, on the data binding ViewDataBinding base. A concrete subclass assigns the
 * fields once through the protected constructor, passing views by position. Callers get an
 * instance only through the static inflate or bind methods, which pass R.layout.fragment_wifi to
 * the library and cast its result back to this type.
 */
package com.evrezo.iwifi2023.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrezo.iwifi2023.R;

public abstract class FragmentWifiBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adWifi;

  @NonNull
  public final AppCompatImageView noWifiView;

  @NonNull
  public final RecyclerView recyclerViewWifi;

  @NonNull
  public final AppCompatImageView wifiBg;

  @NonNull
  public final AppCompatTextView wifiConnect;

  @NonNull
  public final AppCompatTextView wifiHint;

  @NonNull
  public final AppCompatTextView wifiInformation;

  @NonNull
  public final AppCompatTextView wifiName;

  @NonNull
  public final AppCompatTextView wifiTest;

  @NonNull
  public final LinearLayoutCompat wifiView;

  @NonNull
  public final AppCompatTextView wifiVpn;

  /**
   * Parameters follow alphabetical field order, not layout order, and the subclass supplies them
   * by position. Reordering them here without matching the subclass would put views into the wrong
   * fields: silently where the types agree, or as a failed cast where they differ.
   */
  protected FragmentWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adWifi, AppCompatImageView noWifiView, RecyclerView recyclerViewWifi,
      AppCompatImageView wifiBg, AppCompatTextView wifiConnect, AppCompatTextView wifiHint,
      AppCompatTextView wifiInformation, AppCompatTextView wifiName, AppCompatTextView wifiTest,
      LinearLayoutCompat wifiView, AppCompatTextView wifiVpn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adWifi = adWifi;
    this.noWifiView = noWifiView;
    this.recyclerViewWifi = recyclerViewWifi;
    this.wifiBg = wifiBg;
    this.wifiConnect = wifiConnect;
    this.wifiHint = wifiHint;
    this.wifiInformation = wifiInformation;
    this.wifiName = wifiName;
    this.wifiTest = wifiTest;
    this.wifiView = wifiView;
    this.wifiVpn = wifiVpn;
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentWifiBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  @Deprecated
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component, whether null or not, is handed straight to inflateInternal with
    // attachToParent; no parent check happens here.
    return ViewDataBinding.<FragmentWifiBinding>inflateInternal(inflater, R.layout.fragment_wifi, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentWifiBinding#inflate(LayoutInflater)
   */
  @NonNull
  @Deprecated
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached.
    return ViewDataBinding.<FragmentWifiBinding>inflateInternal(inflater, R.layout.fragment_wifi, null, false, component);
  }

  @NonNull
  public static FragmentWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentWifiBinding#bind(View)
   */
  @NonNull
  @Deprecated
  public static FragmentWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the library builds a FragmentWifiBinding subclass for
    // fragment_wifi.
    return (FragmentWifiBinding) bind(component, view, R.layout.fragment_wifi);
  }
}
