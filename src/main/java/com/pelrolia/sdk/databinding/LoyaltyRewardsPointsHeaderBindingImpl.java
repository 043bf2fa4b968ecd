/*
 * Concrete data binding for the loyalty_rewards_points_header layout, whose ConstraintLayout root
 * holds seven views with IDs and no binding expressions or variables. A static table maps each
 * view ID to a slot in the array that mapBindings fills. The private constructor hands those slots
 * to the abstract parent in the parent's own parameter order. The dirty-flag methods only track
 * whether a rebind is pending, and construction ends with invalidateAll, so one rebind is
 * requested even though running it just clears the flags.
 */
package com.pelrolia.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrolia.sdk.R;

import androidx.databinding.DataBindingComponent;

public class LoyaltyRewardsPointsHeaderBindingImpl extends LoyaltyRewardsPointsHeaderBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root, so child slots start at 1; the highest slot is 7, which is
        // why the array size passed to mapBindings below is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_kfc_club_logo, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_loader, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_rewards_points_title, 5);
        sViewsWithIds.put(R.id.ll_rewards_points, 6);
        sViewsWithIds.put(R.id.tv_how_it_works, 7);
    }

    /**
     * Starts with every bit set, so the binding reports pending work before its first execution.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public LoyaltyRewardsPointsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 8 entries: the root at index 0 and each
        // child at the index that sViewsWithIds gives for its ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LoyaltyRewardsPointsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is bound. Arguments follow the parent
        // constructor's order, not slot order, so ivLoader comes second from slot 3 and
        // tvHowItWorks fourth from slot 7.
        super(bindingComponent, root, 0,
                (AppCompatImageView) (bindings[1]),
                (LottieAnimationView) (bindings[3]),
                (LinearLayout) (bindings[6]),
                (AppCompatTextView) (bindings[7]),
                (AppCompatTextView) (bindings[5]),
                (AppCompatTextView) (bindings[2]),
                (AppCompatTextView) (bindings[4])
        );
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the root's tag once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding as a tag on the root so the binding can later be looked up from the
        // view.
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
            // A single bit is enough because there are no expressions to track separately.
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
