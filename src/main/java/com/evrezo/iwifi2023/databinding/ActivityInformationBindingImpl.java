package com.evrezo.iwifi2023.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrezo.iwifi2023.BR;
import com.evrezo.iwifi2023.R;

/**
 * Concrete binding for R.layout.activity_information. It maps the views and applies the variable
 * wifi to the tagged text views; dirty bit 0x1 is the variable, 0x2 a full rebind.
 */
public class ActivityInformationBindingImpl extends ActivityInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 4 are the views tagged binding_1 to binding_4. Views
        // only looked up by id follow, so the highest slot, 6, needs an array of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_back, 5);
        sViewsWithIds.put(R.id.ad_information, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 must stay one more than the largest slot, or mapBindings indexes past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot its id was given above.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag so setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Leaves one bind pass pending, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; bit 0x1 is set when the variable changes.
                mDirtyFlags = 0x2L;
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
        if (BR.wifi == variableId) {
            setWifi((com.evrezo.iwifi2023.weight.utils.MyWifiManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWifi(@Nullable com.evrezo.iwifi2023.weight.utils.MyWifiManager Wifi) {
        this.mWifi = Wifi;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wifi);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wifiWifiName = null;
        java.lang.String wifiIp = null;
        java.lang.String wifiMac = null;
        java.lang.String wifiMbs = null;
        com.evrezo.iwifi2023.weight.utils.MyWifiManager wifi = mWifi;

        if ((dirtyFlags & 0x3L) != 0) {

                if (wifi != null) {
                    // read wifi.wifiName
                    wifiWifiName = wifi.getWifiName();
                    // read wifi.ip
                    wifiIp = wifi.getIp();
                    // read wifi.mac
                    wifiMac = wifi.getMac();
                    // read wifi.mbs
                    wifiMbs = wifi.getMbs();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setText(wifiWifiName);
            this.mboundView2.setText(wifiIp);
            this.mboundView3.setText(wifiMac);
            this.mboundView4.setText(wifiMbs);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wifi
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
