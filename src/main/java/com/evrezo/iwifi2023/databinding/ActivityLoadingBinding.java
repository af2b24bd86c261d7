package com.evrezo.iwifi2023.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.iwifi2023.R;

/**
 * Abstract holder for the views of R.layout.activity_loading, the loading screen shown before the
 * information and test screens. A concrete subclass fills the fields from the array mapped at bind
 * time.
 */
public abstract class ActivityLoadingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView loadingBack;

  @NonNull
  public final AppCompatImageView loadingBg;

  @NonNull
  public final AppCompatTextView loadingHint;

  @NonNull
  public final AppCompatImageView loadingScan;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0. Parameter order must
   * match the order the subclass passes its views.
   */
  protected ActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView loadingBack, AppCompatImageView loadingBg, AppCompatTextView loadingHint,
      AppCompatImageView loadingScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBack = loadingBack;
    this.loadingBg = loadingBg;
    this.loadingHint = loadingHint;
    this.loadingScan = loadingScan;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityLoadingBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  @Deprecated
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects the concrete binding class, so the cast only holds for this layout.
    return ViewDataBinding.<ActivityLoadingBinding>inflateInternal(inflater, R.layout.activity_loading, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityLoadingBinding#inflate(LayoutInflater)
   */
  @NonNull
  @Deprecated
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no layout params from any container.
    return ViewDataBinding.<ActivityLoadingBinding>inflateInternal(inflater, R.layout.activity_loading, null, false, component);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityLoadingBinding#bind(View)
   */
  @NonNull
  @Deprecated
  public static ActivityLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, or the lookup yields no binding of this type.
    return (ActivityLoadingBinding) bind(component, view, R.layout.activity_loading);
  }
}
