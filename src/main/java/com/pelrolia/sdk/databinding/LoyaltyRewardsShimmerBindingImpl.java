/*
 * Concrete data binding for loyalty_rewards_shimmer, a LinearLayout root with two parallel sets of
 * five views: an image, a name, a plain view, a points text and a redeem container. IDs ending in
 * an underscore form the second set and are exposed through the parent's fields ending in 1. With
 * no expressions or variables, the dirty flags only record whether a rebind is pending.
 */
package com.pelrolia.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;

import androidx.databinding.DataBindingComponent;

public class LoyaltyRewardsShimmerBindingImpl extends LoyaltyRewardsShimmerBinding {

    /**
     * Null because no layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The first set takes slots 1 to 5 and the twin set, with trailing-underscore IDs, takes
        // slots 6 to 10 in the same order; the two ranges must stay in step when the layout
        // changes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_product_image, 1);
        sViewsWithIds.put(R.id.tv_product_name, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.tv_points, 4);
        sViewsWithIds.put(R.id.rl_redeem_btn, 5);
        sViewsWithIds.put(R.id.iv_product_image_, 6);
        sViewsWithIds.put(R.id.tv_product_name_, 7);
        sViewsWithIds.put(R.id.view_, 8);
        sViewsWithIds.put(R.id.tv_points_, 9);
        sViewsWithIds.put(R.id.rl_redeem_btn_, 10);
    }

    /**
     * All bits set, so the binding counts as pending until its first execution.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public LoyaltyRewardsShimmerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is root slot 0 plus ten children; this count must stay above the largest slot in the
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LoyaltyRewardsShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order puts each first-set view next to its twin: ivProductImage from slot
        // 1, then ivProductImage1 from slot 6, and so on, with view and view1 last from slots 3
        // and 8.
        super(bindingComponent, root, 0,
                (AppCompatImageView) (bindings[1]),
                (AppCompatImageView) (bindings[6]),
                (RelativeLayout) (bindings[5]),
                (RelativeLayout) (bindings[10]),
                (AppCompatTextView) (bindings[4]),
                (AppCompatTextView) (bindings[9]),
                (AppCompatTextView) (bindings[2]),
                (AppCompatTextView) (bindings[7]),
                (View) (bindings[3]),
                (View) (bindings[8])
        );
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root's tag after mapping; the next line registers this binding as the root's
        // tag.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Requests the first rebind, and executing it only resets the flags.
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
            // One bit suffices; any nonzero value makes hasPendingBindings report true.
            mDirtyFlags = 1L;
        }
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
