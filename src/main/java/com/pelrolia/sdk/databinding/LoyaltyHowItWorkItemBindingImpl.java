/*
 * Fills the item binding from an inflated LinearLayout root: mapBindings collects the root and
 * four id-tagged views into an array, the private constructor casts them into the parent's fields,
 * and invalidateAll then schedules a rebind. The layout has no variables, so executeBindings only
 * clears the dirty flag that invalidateAll set.
 */
package com.pelrolia.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;

import androidx.databinding.DataBindingComponent;

/**
 * An implementation of LoyaltyHowItWorkItemBinding bound to available variables
 * and views.
 */
public class LoyaltyHowItWorkItemBindingImpl extends LoyaltyHowItWorkItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers follow the put order and start at 1, because slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_faq, 1);
        sViewsWithIds.put(R.id.tv_faq_title, 2);
        sViewsWithIds.put(R.id.cb_selector, 3);
        sViewsWithIds.put(R.id.ll_faq_steps, 4);
    }
    private final LinearLayout mboundView0;

    public LoyaltyHowItWorkItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoyaltyHowItWorkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects cbSelector, ivFaq, llFaqSteps, tvFaqTitle in that order, so the slots
        // are taken out of order: 3, 1, 4, 2.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 is enough to make hasPendingBindings return true until the next
                // executeBindings.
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
