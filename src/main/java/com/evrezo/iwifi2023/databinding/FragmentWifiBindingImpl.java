/*
 * Concrete binding for fragment_wifi. A static table gives eleven view ids slots 1 through 11, and
 * mapBindings collects the inflated views into a twelve-slot array. The private constructor casts
 * each slot into the matching parent field, keeping slot 0 for the RelativeLayout root. No
 * variables or observed fields exist, so one dirty-flag word is the only mutable state:
 * invalidateAll sets it and asks for a rebind, and executeBindings resets it.
 */
package com.evrezo.iwifi2023.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrezo.iwifi2023.R;

public class FragmentWifiBindingImpl extends FragmentWifiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot is read back in the private constructor. For example, wifi_bg gets slot 1, and
        // bindings[1] becomes the wifiBg argument, the fourth view passed to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wifi_bg, 1);
        sViewsWithIds.put(R.id.wifi_hint, 2);
        sViewsWithIds.put(R.id.wifi_name, 3);
        sViewsWithIds.put(R.id.ad_wifi, 4);
        sViewsWithIds.put(R.id.wifi_view, 5);
        sViewsWithIds.put(R.id.wifi_connect, 6);
        sViewsWithIds.put(R.id.recyclerView_wifi, 7);
        sViewsWithIds.put(R.id.no_wifi_view, 8);
        sViewsWithIds.put(R.id.wifi_information, 9);
        sViewsWithIds.put(R.id.wifi_test, 10);
        sViewsWithIds.put(R.id.wifi_vpn, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the eleven id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Slot 0 is the layout root, and the cast requires fragment_wifi to have a RelativeLayout
        // at the top.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock keeps this write consistent with the read in hasPendingBindings and
        // the reset in executeBindings across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all this binding does, since no expressions read variables or set
            // view properties.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
