/*
 * Concrete binding for the item layout with a LinearLayout root and ten child views. The static
 * table gives each id a slot from 1 to 10, mapBindings fills an eleven-entry array from it, and
 * the private constructor passes the slots to the superclass in that class's parameter order. No
 * variables are declared, so the dirty flag only records whether executeBindings has run since the
 * last invalidation.
 */
package com.pelrolia.sdk.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class LoyaltyOfferItemViewBindingImpl extends LoyaltyOfferItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of this table, not the order of the superclass fields;
        // slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.cl_main, 1);
        sViewsWithIds.put(R.id.iv_product_image, 2);
        sViewsWithIds.put(R.id.iv_tag, 3);
        sViewsWithIds.put(R.id.tv_product_name, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.tv_points, 6);
        sViewsWithIds.put(R.id.rl_redeem_btn, 7);
        sViewsWithIds.put(R.id.tv_redeem_now, 8);
        sViewsWithIds.put(R.id.iv_redeem_end, 9);
        sViewsWithIds.put(R.id.v_overlay, 10);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LoyaltyOfferItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the ten id slots plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LoyaltyOfferItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is matched to its slot. For example, ivRedeemEnd gets bindings[9] because
        // iv_redeem_end was put at 9, and the last argument, bindings[5], is the view with id
        // view.
        super(bindingComponent, root, 0
              , (ConstraintLayout) bindings[1]
              , (AppCompatImageView) bindings[2]
              , (AppCompatImageView) bindings[9]
              , (AppCompatImageView) bindings[3]
              , (RelativeLayout) bindings[7]
              , (AppCompatTextView) bindings[6]
              , (AppCompatTextView) bindings[4]
              , (AppCompatTextView) bindings[8]
              , (View) bindings[10]
              , (View) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so one pass of executeBindings follows
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag, which ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

}
