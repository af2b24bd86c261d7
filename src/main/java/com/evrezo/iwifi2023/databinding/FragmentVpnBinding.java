/*
 * Declares typed view fields for the fragment_vpn layout, built on the data binding
 * ViewDataBinding base rather than a plain view binding. A concrete subclass fills the six fields
 * through the protected constructor. The static inflate and bind methods hand
 * R.layout.fragment_vpn to the library, which creates the binding and returns it cast to this
 * type. Each non-deprecated overload only supplies DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin that takes an explicit component.
 */
package com.evrezo.iwifi2023.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.iwifi2023.R;

public abstract class FragmentVpnBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adVpn;

  @NonNull
  public final AppCompatImageView vpnBigBtn;

  @NonNull
  public final ProgressBar vpnLoading;

  @NonNull
  public final AppCompatImageView vpnSmart;

  @NonNull
  public final AppCompatTextView vpnStart;

  @NonNull
  public final LinearLayoutCompat vpnTapView;

  /**
   * _localFieldCount goes straight to the base class; the subclass passes 0, since it observes no
   * fields.
   */
  protected FragmentVpnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adVpn, AppCompatImageView vpnBigBtn, ProgressBar vpnLoading,
      AppCompatImageView vpnSmart, AppCompatTextView vpnStart, LinearLayoutCompat vpnTapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adVpn = adVpn;
    this.vpnBigBtn = vpnBigBtn;
    this.vpnLoading = vpnLoading;
    this.vpnSmart = vpnSmart;
    this.vpnStart = vpnStart;
    this.vpnTapView = vpnTapView;
  }

  @NonNull
  public static FragmentVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentVpnBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  @Deprecated
  public static FragmentVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding dialogs, attaching and layout params are left to inflateInternal,
    // which receives attachToParent unchanged.
    return ViewDataBinding.<FragmentVpnBinding>inflateInternal(inflater, R.layout.fragment_vpn, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentVpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentVpnBinding#inflate(LayoutInflater)
   */
  @NonNull
  @Deprecated
  public static FragmentVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is inflated detached.
    return ViewDataBinding.<FragmentVpnBinding>inflateInternal(inflater, R.layout.fragment_vpn, null, false, component);
  }

  @NonNull
  public static FragmentVpnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentVpnBinding#bind(View)
   */
  @NonNull
  @Deprecated
  public static FragmentVpnBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the cast relies on it
    // returning this type for fragment_vpn.
    return (FragmentVpnBinding) bind(component, view, R.layout.fragment_vpn);
  }
}
