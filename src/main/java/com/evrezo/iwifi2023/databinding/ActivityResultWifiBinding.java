package com.evrezo.iwifi2023.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.iwifi2023.R;

/**
 * Abstract holder for the views of R.layout.activity_result_wifi, the Wi-Fi result screen: the
 * network name and the follow-up buttons. A concrete subclass fills the fields from the array
 * mapped at bind time.
 */
public abstract class ActivityResultWifiBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLink;

  @NonNull
  public final AppCompatTextView linkAgain;

  @NonNull
  public final AppCompatImageView linkBack;

  @NonNull
  public final AppCompatTextView linkInformation;

  @NonNull
  public final AppCompatTextView linkName;

  @NonNull
  public final AppCompatTextView linkTest;

  @NonNull
  public final AppCompatTextView linkVpn;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0. Parameter order must
   * match the order the subclass passes its views.
   */
  protected ActivityResultWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLink, AppCompatTextView linkAgain, AppCompatImageView linkBack,
      AppCompatTextView linkInformation, AppCompatTextView linkName, AppCompatTextView linkTest,
      AppCompatTextView linkVpn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLink = adLink;
    this.linkAgain = linkAgain;
    this.linkBack = linkBack;
    this.linkInformation = linkInformation;
    this.linkName = linkName;
    this.linkTest = linkTest;
    this.linkVpn = linkVpn;
  }

  @NonNull
  public static ActivityResultWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityResultWifiBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  @Deprecated
  public static ActivityResultWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects the concrete binding class, so the cast only holds for this layout.
    return ViewDataBinding.<ActivityResultWifiBinding>inflateInternal(inflater, R.layout.activity_result_wifi, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityResultWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityResultWifiBinding#inflate(LayoutInflater)
   */
  @NonNull
  @Deprecated
  public static ActivityResultWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no layout params from any container.
    return ViewDataBinding.<ActivityResultWifiBinding>inflateInternal(inflater, R.layout.activity_result_wifi, null, false, component);
  }

  @NonNull
  public static ActivityResultWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityResultWifiBinding#bind(View)
   */
  @NonNull
  @Deprecated
  public static ActivityResultWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, or the lookup yields no binding of this type.
    return (ActivityResultWifiBinding) bind(component, view, R.layout.activity_result_wifi);
  }
}
