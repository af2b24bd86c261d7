package com.evrezo.iwifi2023.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrezo.iwifi2023.BR;
import com.evrezo.iwifi2023.R;

/**
 * Concrete binding for R.layout.activity_result_vpn. It maps the views and applies the variable vpn
 * to the tagged text view; dirty bit 0x1 is the variable, 0x2 a full rebind.
 */
public class ActivityResultVpnBindingImpl extends ActivityResultVpnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 is the view tagged binding_1. Views that are only looked up
        // by id follow, so the highest slot, 7, needs an array of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_vpn_back, 2);
        sViewsWithIds.put(R.id.result_vpn_image, 3);
        sViewsWithIds.put(R.id.result_vpn_hint, 4);
        sViewsWithIds.put(R.id.result_vpn_information, 5);
        sViewsWithIds.put(R.id.result_vpn_test, 6);
        sViewsWithIds.put(R.id.ad_result_vpn, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityResultVpnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 must stay one more than the largest slot, or mapBindings indexes past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityResultVpnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot its id was given above.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag so setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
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
        if (BR.vpn == variableId) {
            setVpn((com.evrezo.iwifi2023.weight.utils.VpnUtils) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVpn(@Nullable com.evrezo.iwifi2023.weight.utils.VpnUtils Vpn) {
        this.mVpn = Vpn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vpn);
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
        com.evrezo.iwifi2023.data.TigaLeadersBean vpnChoosed = null;
        java.lang.String vpnChoosedName = null;
        com.evrezo.iwifi2023.weight.utils.VpnUtils vpn = mVpn;

        if ((dirtyFlags & 0x3L) != 0) {

                if (vpn != null) {
                    // read vpn.choosed
                    vpnChoosed = vpn.getChoosed();
                }

                if (vpnChoosed != null) {
                    // read vpn.choosed.name
                    vpnChoosedName = vpnChoosed.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setText(vpnChoosedName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vpn
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
