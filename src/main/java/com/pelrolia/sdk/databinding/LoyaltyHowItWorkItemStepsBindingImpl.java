package com.pelrolia.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;

import androidx.databinding.DataBindingComponent;

/**
 * An implementation of LoyaltyHowItWorkItemStepsBinding bound to available variables
 * and views.
 */
public class LoyaltyHowItWorkItemStepsBindingImpl extends LoyaltyHowItWorkItemStepsBinding  {

    /**
     * The step layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 must stay tvStep and index 2 tvStepDetails, matching the constructor casts.
        sViewsWithIds.put(R.id.tv_step, 1);
        sViewsWithIds.put(R.id.tv_step_details, 2);
    }
    private final LinearLayout mboundView0;

    public LoyaltyHowItWorkItemStepsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at index 0 plus two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoyaltyHowItWorkItemStepsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The single dirty bit makes the first rebind run.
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
        // Every variable id is accepted, yet nothing is stored.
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
            // Only resets the dirty state; the layout has no bound expressions.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts fully dirty until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
