/*
 * Binds the voucher detail popup layout: two static tables tell ViewDataBinding.mapBindings which
 * view goes into each of 23 slots, and the private constructor casts those slots into the parent's
 * typed fields. The included three-lines layout is kept as a child binding. The layout has no
 * variables or observed fields, so a rebind only clears the dirty flag and then runs the child
 * binding. Invalidation, pending checks and lifecycle owner changes are all passed down to that
 * child so the two stay in step.
 */
package com.pelrolia.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;

public class LoyaltyVoucherDetailPopupBindingImpl extends LoyaltyVoucherDetailPopupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final LoyaltyKfcThreeLinesBinding mboundView1;
    private long mDirtyFlags = -1L;

    static {
        // The size 23 covers slot 0 for the root, slot 1 for the include's parent LinearLayout,
        // slot 2 for the included binding and slots 3 to 22 for views with ids. It must equal the
        // 23 passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // included three-lines layout goes into binding slot 2 under parent slot 1
        sIncludes.setIncludes(1,
                new String[]{"loyalty_kfc_three_lines"},
                new int[]{2},
                new int[]{R.layout.loyalty_kfc_three_lines});
        // Each id is mapped to the slot its view is stored in. The private constructor reads slots
        // 3 to 22 by these numbers, so renumbering one entry means changing its cast there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cross, 3);
        sViewsWithIds.put(R.id.cl_main, 4);
        sViewsWithIds.put(R.id.iv_product, 5);
        sViewsWithIds.put(R.id.tv_product_name, 6);
        sViewsWithIds.put(R.id.ll_voucher_info, 7);
        sViewsWithIds.put(R.id.tv_voucher_label, 8);
        sViewsWithIds.put(R.id.tv_coupon_code, 9);
        sViewsWithIds.put(R.id.ll_container, 10);
        sViewsWithIds.put(R.id.tv_expiry_timer, 11);
        sViewsWithIds.put(R.id.tv_offer_details_label, 12);
        sViewsWithIds.put(R.id.ns_offer_details, 13);
        sViewsWithIds.put(R.id.ll_offer_details, 14);
        sViewsWithIds.put(R.id.tv_view_more, 15);
        sViewsWithIds.put(R.id.tv_error_desc, 16);
        sViewsWithIds.put(R.id.cl_apply_voucher, 17);
        sViewsWithIds.put(R.id.btn_title, 18);
        sViewsWithIds.put(R.id.iv_element_left, 19);
        sViewsWithIds.put(R.id.iv_element_right, 20);
        sViewsWithIds.put(R.id.iv_band, 21);
        sViewsWithIds.put(R.id.tv_voucher, 22);
    }

    public LoyaltyVoucherDetailPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills an array of 23 entries from the two
        // tables. This constructor only forwards that array to the private one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private LoyaltyVoucherDetailPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. For
        // example, slot 18 (btn_title) is passed first and slot 8 (tv_voucher_label) last. The 0
        // is the count of observed local fields, and this layout observes none.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[18]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[4]
                , (AppCompatImageView) bindings[21]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[19]
                , (AppCompatImageView) bindings[20]
                , (AppCompatImageView) bindings[5]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[7]
                , (NestedScrollView) bindings[13]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[8]
        );
        // Slot 1 is the include's parent. Its tag and the root's tag are cleared after mapping has
        // read them.
        this.llKfcThreeLines.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 holds a binding object rather than a view. Registering it as contained ties the
        // child to this binding, so executeBindingsOn can run it.
        this.mboundView1 = (LoyaltyKfcThreeLinesBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Construction ends with everything marked dirty, so the first frame schedules a full
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for "everything dirty", because there are no variables that
            // would need separate flags.
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass finds both bindings
        // dirty.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it. The child is checked afterwards, outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock, but the child's bindings run outside it, so the
            // child's work does not hold this object's monitor.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner keeps the included binding on the same lifecycle as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

}
