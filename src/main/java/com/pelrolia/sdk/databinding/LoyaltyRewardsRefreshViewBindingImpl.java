/*
 * Concrete data binding for loyalty_rewards_refresh_view, whose RelativeLayout root holds four
 * views with IDs and no variables or expressions. The views are mapped once at construction
 * through a static table from ID to slot and passed to the abstract parent. A single dirty flag is
 * set by invalidateAll and cleared by executeBindings, and hasPendingBindings reads it.
 */
package com.pelrolia.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;

import androidx.databinding.DataBindingComponent;

public class LoyaltyRewardsRefreshViewBindingImpl extends LoyaltyRewardsRefreshViewBinding {

    /**
     * Null because no layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root. tv_title takes slot 3 and tv_refresh slot 4, but the parent takes
        // tvRefresh before tvTitle, so the constructor passes slot 4 before slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_empty_view, 1);
        sViewsWithIds.put(R.id.iv_empty, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_refresh, 4);
    }

    /**
     * -1L sets every bit, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public LoyaltyRewardsRefreshViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 is one root slot plus four child slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LoyaltyRewardsRefreshViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable data is watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0,
                (ConstraintLayout) (bindings[1]),
                (AppCompatImageView) (bindings[2]),
                (AppCompatTextView) (bindings[4]),
                (AppCompatTextView) (bindings[3])
        );
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root so
        // it can be found from the view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Clears the dirty flags; this layout has no binding expressions to evaluate.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns {@code true} while any dirty flag is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Marks all expressions as invalid and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Asks the library to run the pending bindings, which here only resets the flag.
        requestRebind();
    }

    /**
     * No observable fields are bound, so no change is ever reported.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This layout declares no variables; every call reports success.
     */
    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        return true;
    }
}
