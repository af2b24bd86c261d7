package com.evrezo.iwifi2023.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.iwifi2023.R;
import com.evrezo.iwifi2023.weight.utils.MyWifiManager;

/**
 * Abstract holder for the views of R.layout.activity_information, the network information screen.
 * The variable wifi fills the four value texts. A concrete subclass fills the fields from the array
 * mapped at bind time.
 */
public abstract class ActivityInformationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adInformation;

  @NonNull
  public final AppCompatImageView infoBack;

  @Bindable
  protected MyWifiManager mWifi;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0. Parameter order must
   * match the order the subclass passes its views.
   */
  protected ActivityInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adInformation, AppCompatImageView infoBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adInformation = adInformation;
    this.infoBack = infoBack;
  }

  public abstract void setWifi(@Nullable MyWifiManager wifi);

  @Nullable
  public MyWifiManager getWifi() {
    return mWifi;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityInformationBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  @Deprecated
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects the concrete binding class, so the cast only holds for this layout.
    return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, R.layout.activity_information, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityInformationBinding#inflate(LayoutInflater)
   */
  @NonNull
  @Deprecated
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no layout params from any container.
    return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, R.layout.activity_information, null, false, component);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityInformationBinding#bind(View)
   */
  @NonNull
  @Deprecated
  public static ActivityInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, or the lookup yields no binding of this type.
    return (ActivityInformationBinding) bind(component, view, R.layout.activity_information);
  }
}
