/*
 * Maps each of the ten data-binding layouts to its concrete binding class and back. getDataBinder
 * turns an R.layout id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the expected "layout/<name>_0" string before it builds the
 * matching Impl. getLayoutId runs the other way, from a tag string to the R.layout id, and
 * convertBrIdToString turns a BR variable id into its name. Static initializers fill all three
 * lookup tables, and the methods here only read them.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.evrezo.iwifi2023.BR;
import com.evrezo.iwifi2023.R;
import com.evrezo.iwifi2023.databinding.ActivityFirstBindingImpl;
import com.evrezo.iwifi2023.databinding.ActivityInformationBindingImpl;
import com.evrezo.iwifi2023.databinding.ActivityLoadingBindingImpl;
import com.evrezo.iwifi2023.databinding.ActivityLocationBindingImpl;
import com.evrezo.iwifi2023.databinding.ActivityMainBindingImpl;
import com.evrezo.iwifi2023.databinding.ActivityResultVpnBindingImpl;
import com.evrezo.iwifi2023.databinding.ActivityResultWifiBindingImpl;
import com.evrezo.iwifi2023.databinding.ActivityTestBindingImpl;
import com.evrezo.iwifi2023.databinding.FragmentVpnBindingImpl;
import com.evrezo.iwifi2023.databinding.FragmentWifiBindingImpl;

import java.util.HashMap;

/**
 * The mapper DataBindingUtil instantiates by name, written as the Gradle plugin would generate it:
 * each data-binding layout id maps to its Impl class, after checking the root tag
 * "layout/<name>_0" that the layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean that the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYFIRST = 1;
  private static final int LAYOUT_ACTIVITYINFORMATION = 2;
  private static final int LAYOUT_ACTIVITYLOADING = 3;
  private static final int LAYOUT_ACTIVITYLOCATION = 4;
  private static final int LAYOUT_ACTIVITYMAIN = 5;
  private static final int LAYOUT_ACTIVITYRESULTVPN = 6;
  private static final int LAYOUT_ACTIVITYRESULTWIFI = 7;
  private static final int LAYOUT_ACTIVITYTEST = 8;
  private static final int LAYOUT_FRAGMENTVPN = 9;
  private static final int LAYOUT_FRAGMENTWIFI = 10;

  /**
   * The capacity of 10 matches the ten entries put in below, so the array needs no growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first, LAYOUT_ACTIVITYFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result_vpn, LAYOUT_ACTIVITYRESULTVPN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result_wifi, LAYOUT_ACTIVITYRESULTWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vpn, LAYOUT_FRAGMENTVPN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi, LAYOUT_FRAGMENTWIFI);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a layout id from another module is absent, get returns 0, this guard fails and
    // the method falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to a variant, so it fails
      // loudly here instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only variant _0 of its layout; any other tag for a known layout throws
      // IllegalArgumentException rather than falling through.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFIRST: {
          if ("layout/activity_first_0".equals(tag)) {
            return new ActivityFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATION: {
          if ("layout/activity_information_0".equals(tag)) {
            return new ActivityInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADING: {
          if ("layout/activity_loading_0".equals(tag)) {
            return new ActivityLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTVPN: {
          if ("layout/activity_result_vpn_0".equals(tag)) {
            return new ActivityResultVpnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_vpn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTWIFI: {
          if ("layout/activity_result_wifi_0".equals(tag)) {
            return new ActivityResultWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVPN: {
          if ("layout/fragment_vpn_0".equals(tag)) {
            return new FragmentVpnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vpn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFI: {
          if ("layout/fragment_wifi_0".equals(tag)) {
            return new FragmentWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids outside the table reach this line, since every value from 1 to 10 has a case
    // that either returns or throws.
    return null;
  }

  /**
   * No layout here has a merge root, so there is never more than one root view to bind.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag, so callers read 0 as no layout.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_vpn_0" gives R.layout.fragment_vpn, while a tag ending in "_1"
    // has no entry and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id other than _all, vpn or wifi
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The JVM initializes a nested holder class on first access, so this table and the one below are
   * only built when convertBrIdToString or getLayoutId first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.vpn, "vpn");
      sKeys.put(BR.wifi, "wifi");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * These keys mirror the tag strings tested in getDataBinder, so a new layout must be added to
     * both places in step.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_first_0", R.layout.activity_first);
      sKeys.put("layout/activity_information_0", R.layout.activity_information);
      sKeys.put("layout/activity_loading_0", R.layout.activity_loading);
      sKeys.put("layout/activity_location_0", R.layout.activity_location);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_result_vpn_0", R.layout.activity_result_vpn);
      sKeys.put("layout/activity_result_wifi_0", R.layout.activity_result_wifi);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/fragment_vpn_0", R.layout.fragment_vpn);
      sKeys.put("layout/fragment_wifi_0", R.layout.fragment_wifi);
    }
  }
}
