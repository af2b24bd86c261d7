package com.evrezo.iwifi2023.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrezo.iwifi2023.R;

/**
 * Abstract holder for the views of R.layout.activity_location, the server location screen: a back
 * button and the server grid. A concrete subclass fills the fields from the array mapped at bind
 * time.
 */
public abstract class ActivityLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView locationBack;

  @NonNull
  public final RecyclerView recyclerViewLocation;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0. Parameter order must
   * match the order the subclass passes its views.
   */
  protected ActivityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView locationBack, RecyclerView recyclerViewLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationBack = locationBack;
    this.recyclerViewLocation = recyclerViewLocation;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityLocationBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  @Deprecated
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects the concrete binding class, so the cast only holds for this layout.
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityLocationBinding#inflate(LayoutInflater)
   */
  @NonNull
  @Deprecated
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no layout params from any container.
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, null, false, component);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityLocationBinding#bind(View)
   */
  @NonNull
  @Deprecated
  public static ActivityLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, or the lookup yields no binding of this type.
    return (ActivityLocationBinding) bind(component, view, R.layout.activity_location);
  }
}
