/*
 * Concrete binding for the empty voucher item. A SparseIntArray maps four view ids to slots 1 to
 * 4, slot 0 holds the root LinearLayout, and the constructor hands the four views to the abstract
 * parent. With no variables, includes or observed fields, the dirty flag is the only state:
 * invalidateAll sets it, and executeBindings clears it without touching any view.
 */
package com.pelrolia.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;

import androidx.databinding.DataBindingComponent;

public class LoyaltyVoucherEmptyItemBindingImpl extends LoyaltyVoucherEmptyItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // The layout has no included layouts, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes the private constructor reads when it casts the
        // array.
        sViewsWithIds.put(R.id.cv_main_container, 1);
        sViewsWithIds.put(R.id.iv_banner, 2);
        sViewsWithIds.put(R.id.tv_unlock_reward, 3);
        sViewsWithIds.put(R.id.iv_scroll_down, 4);
    }

    public LoyaltyVoucherEmptyItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 slots are the root plus the four views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LoyaltyVoucherEmptyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects ivScrollDown before tvUnlockReward, so slot 4 is passed ahead of slot
        // 3.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        // The root is kept privately as a LinearLayout. cvMainContainer is a child view in slot 1,
        // not the root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first frame gets a scheduled bind pass because the flag starts dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0x1 makes hasPendingBindings report true until executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
    }
}
