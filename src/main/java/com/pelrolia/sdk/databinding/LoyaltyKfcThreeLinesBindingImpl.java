/*
 * Connects two plain View elements of a ConstraintLayout root to the abstract binding. mapBindings
 * returns the root in slot 0 and the views tagged v_middle_box and view_box in slots 1 and 2, and
 * the private constructor passes them up in that order. The dirty flag then goes through a simple
 * cycle: invalidateAll sets it, and executeBindings clears it without updating any view.
 */
package com.pelrolia.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;

import androidx.databinding.DataBindingComponent;

/**
 * An implementation of LoyaltyKfcThreeLinesBinding bound to available variables
 * and views.
 */
public class LoyaltyKfcThreeLinesBindingImpl extends LoyaltyKfcThreeLinesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_middle_box, 1);
        sViewsWithIds.put(R.id.view_box, 2);
    }
    private final ConstraintLayout mboundView0;

    public LoyaltyKfcThreeLinesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 counts the root plus the two registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoyaltyKfcThreeLinesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observable fields are registered
        // and this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
