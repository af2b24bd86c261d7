package com.evrezo.iwifi2023.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrezo.iwifi2023.R;

/**
 * Abstract holder for the views of R.layout.activity_first, the splash screen. The only view kept
 * is the launch progress bar. A concrete subclass fills the fields from the array mapped at bind
 * time.
 */
public abstract class ActivityFirstBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0. Parameter order must
   * match the order the subclass passes its views.
   */
  protected ActivityFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityFirstBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  @Deprecated
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects the concrete binding class, so the cast only holds for this layout.
    return ViewDataBinding.<ActivityFirstBinding>inflateInternal(inflater, R.layout.activity_first, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityFirstBinding#inflate(LayoutInflater)
   */
  @NonNull
  @Deprecated
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no layout params from any container.
    return ViewDataBinding.<ActivityFirstBinding>inflateInternal(inflater, R.layout.activity_first, null, false, component);
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityFirstBinding#bind(View)
   */
  @NonNull
  @Deprecated
  public static ActivityFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, or the lookup yields no binding of this type.
    return (ActivityFirstBinding) bind(component, view, R.layout.activity_first);
  }
}
