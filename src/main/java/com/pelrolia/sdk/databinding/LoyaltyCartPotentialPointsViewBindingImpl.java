/*
 * Concrete binding for loyalty_cart_potential_points_view, with no variables to evaluate.
 * mapBindings fills an eight-slot array from the id table, and the root ConstraintLayout in slot 0
 * is kept privately rather than exposed. The constructor hands the other seven slots to the base
 * class. invalidateAll, hasPendingBindings and executeBindings share a dirty-flag field guarded by
 * the instance lock.
 */
package com.pelrolia.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrolia.sdk.R;

import androidx.databinding.DataBindingComponent;

public class LoyaltyCartPotentialPointsViewBindingImpl extends LoyaltyCartPotentialPointsViewBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers: iv_warning 1, cl_point_view 2, tv_msg 3, tv_point 4, tv_msg_2 5, tv_msg_3
        // 6, iv_earning_info 7; with the root at 0, that gives the 8 slots used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_warning, 1);
        sViewsWithIds.put(R.id.cl_point_view, 2);
        sViewsWithIds.put(R.id.tv_msg, 3);
        sViewsWithIds.put(R.id.tv_point, 4);
        sViewsWithIds.put(R.id.tv_msg_2, 5);
        sViewsWithIds.put(R.id.tv_msg_3, 6);
        sViewsWithIds.put(R.id.iv_earning_info, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LoyaltyCartPotentialPointsViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the base parameter order, so for example ivEarningInfo comes from slot 7 and
     * tvPoint from slot 4.
     */
    private LoyaltyCartPotentialPointsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then marks the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }





    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
