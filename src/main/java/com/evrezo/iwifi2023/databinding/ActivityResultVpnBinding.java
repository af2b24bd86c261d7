package com.evrezo.iwifi2023.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.iwifi2023.R;
import com.evrezo.iwifi2023.weight.utils.VpnUtils;

/**
 * Abstract holder for the views of R.layout.activity_result_vpn, the VPN result screen. The
 * variable vpn names the chosen server. A concrete subclass fills the fields from the array mapped
 * at bind time.
 */
public abstract class ActivityResultVpnBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adResultVpn;

  @NonNull
  public final AppCompatImageView resultVpnBack;

  @NonNull
  public final AppCompatTextView resultVpnHint;

  @NonNull
  public final AppCompatImageView resultVpnImage;

  @NonNull
  public final AppCompatTextView resultVpnInformation;

  @NonNull
  public final AppCompatTextView resultVpnTest;

  @Bindable
  protected VpnUtils mVpn;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0. Parameter order must
   * match the order the subclass passes its views.
   */
  protected ActivityResultVpnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adResultVpn, AppCompatImageView resultVpnBack, AppCompatTextView resultVpnHint,
      AppCompatImageView resultVpnImage, AppCompatTextView resultVpnInformation,
      AppCompatTextView resultVpnTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adResultVpn = adResultVpn;
    this.resultVpnBack = resultVpnBack;
    this.resultVpnHint = resultVpnHint;
    this.resultVpnImage = resultVpnImage;
    this.resultVpnInformation = resultVpnInformation;
    this.resultVpnTest = resultVpnTest;
  }

  public abstract void setVpn(@Nullable VpnUtils vpn);

  @Nullable
  public VpnUtils getVpn() {
    return mVpn;
  }

  @NonNull
  public static ActivityResultVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityResultVpnBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  @Deprecated
  public static ActivityResultVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects the concrete binding class, so the cast only holds for this layout.
    return ViewDataBinding.<ActivityResultVpnBinding>inflateInternal(inflater, R.layout.activity_result_vpn, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityResultVpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityResultVpnBinding#inflate(LayoutInflater)
   */
  @NonNull
  @Deprecated
  public static ActivityResultVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no layout params from any container.
    return ViewDataBinding.<ActivityResultVpnBinding>inflateInternal(inflater, R.layout.activity_result_vpn, null, false, component);
  }

  @NonNull
  public static ActivityResultVpnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityResultVpnBinding#bind(View)
   */
  @NonNull
  @Deprecated
  public static ActivityResultVpnBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, or the lookup yields no binding of this type.
    return (ActivityResultVpnBinding) bind(component, view, R.layout.activity_result_vpn);
  }
}
