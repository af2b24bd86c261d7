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
 * Abstract holder for the views of R.layout.activity_test, the network test screen: three
 * latencies, four video qualities and the recommendation. A concrete subclass fills the fields from
 * the array mapped at bind time.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adTest;

  @NonNull
  public final AppCompatTextView test1;

  @NonNull
  public final AppCompatTextView test2;

  @NonNull
  public final AppCompatTextView test3;

  @NonNull
  public final AppCompatImageView testBack;

  @NonNull
  public final AppCompatTextView testV1;

  @NonNull
  public final AppCompatTextView testV2;

  @NonNull
  public final AppCompatTextView testV3;

  @NonNull
  public final AppCompatTextView testV4;

  @NonNull
  public final AppCompatTextView testVideo;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0. Parameter order must
   * match the order the subclass passes its views.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adTest, AppCompatTextView test1, AppCompatTextView test2, AppCompatTextView test3,
      AppCompatImageView testBack, AppCompatTextView testV1, AppCompatTextView testV2,
      AppCompatTextView testV3, AppCompatTextView testV4, AppCompatTextView testVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adTest = adTest;
    this.test1 = test1;
    this.test2 = test2;
    this.test3 = test3;
    this.testBack = testBack;
    this.testV1 = testV1;
    this.testV2 = testV2;
    this.testV3 = testV3;
    this.testV4 = testV4;
    this.testVideo = testVideo;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityTestBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects the concrete binding class, so the cast only holds for this layout.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityTestBinding#inflate(LayoutInflater)
   */
  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no layout params from any container.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see ActivityTestBinding#bind(View)
   */
  @NonNull
  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, or the lookup yields no binding of this type.
    return (ActivityTestBinding) bind(component, view, R.layout.activity_test);
  }
}
