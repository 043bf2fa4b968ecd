/*
 * Concrete binding for the voucher item layout. Twenty view ids map to slots 1 to 20 and the root
 * takes slot 0, so mapBindings returns a 21-entry array. No separate root field is kept: slot 0 is
 * passed to the parent as cvMainContainer, so that public field is the root ConstraintLayout. No
 * variables or observed fields exist, so executeBindings clears the dirty flag set by
 * invalidateAll and updates no views.
 */
package com.pelrolia.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.sdk.R;

import androidx.databinding.DataBindingComponent;

public class LoyaltyVoucherItemBindingImpl extends LoyaltyVoucherItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // The layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the array index the private constructor casts for that view. For example,
        // slot 12 becomes the ShimmerFrameLayout.
        sViewsWithIds.put(R.id.iv_top_logo, 1);
        sViewsWithIds.put(R.id.iv_tag, 2);
        sViewsWithIds.put(R.id.v_semi_circle_1, 3);
        sViewsWithIds.put(R.id.v_semi_circle_ar_1, 4);
        sViewsWithIds.put(R.id.v_semi_circle_2, 5);
        sViewsWithIds.put(R.id.v_semi_circle_ar_2, 6);
        sViewsWithIds.put(R.id.tv_voucher_name, 7);
        sViewsWithIds.put(R.id.iv_copy, 8);
        sViewsWithIds.put(R.id.cv_coupon_code, 9);
        sViewsWithIds.put(R.id.tv_coupon_code, 10);
        sViewsWithIds.put(R.id.iv_info, 11);
        sViewsWithIds.put(R.id.shimmer1, 12);
        sViewsWithIds.put(R.id.tv_redeem_ribbon, 13);
        sViewsWithIds.put(R.id.iv_banner, 14);
        sViewsWithIds.put(R.id.ll_apply_now, 15);
        sViewsWithIds.put(R.id.cl_expiry, 16);
        sViewsWithIds.put(R.id.iv_timer, 17);
        sViewsWithIds.put(R.id.tv_expiry_lable, 18);
        sViewsWithIds.put(R.id.tv_expiry_value, 19);
        sViewsWithIds.put(R.id.iv_apply_now, 20);
    }

    public LoyaltyVoucherItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 21 slots are the root at index 0 plus the twenty mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private LoyaltyVoucherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. The first parameter, clExpiry, takes slot
        // 16, and the third, cvMainContainer, takes slot 0, which is the root.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[16]
                , (CardView) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[20]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[17]
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[15]
                , (ShimmerFrameLayout) bindings[12]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[7]
                , (View) bindings[3]
                , (View) bindings[5]
                , (View) bindings[4]
                , (View) bindings[6]
        );
        // cvMainContainer is the root view here, so this clears the root's tag before setRootTag
        // attaches this binding to it.
        this.cvMainContainer.setTag(null);
        setRootTag(root);
        // The flag starts dirty, so the first frame schedules a bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks everything dirty, since the layout declares no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is accepted with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind pass, because no view receives bound values.
            mDirtyFlags = 0;
        }
    }
}
