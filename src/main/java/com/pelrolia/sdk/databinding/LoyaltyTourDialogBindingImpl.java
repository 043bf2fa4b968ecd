/*
 * Supplies the concrete binding for the tour dialog layout. A static id table gives the eleven
 * id-bearing views slots 1 to 11. The public constructor gathers those views into a 12-slot array
 * and passes each one, cast to its widget type, to the base constructor. With no variables,
 * rebinding is only a dirty-flag handshake: invalidateAll marks work as pending and schedules a
 * rebind, executeBindings clears the mark, and hasPendingBindings reports it.
 */
package com.pelrolia.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;

import androidx.databinding.DataBindingComponent;

public class LoyaltyTourDialogBindingImpl extends LoyaltyTourDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the table starts at 1; the highest slot, 11, sets the array size
        // of 12 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.cl_banner, 2);
        sViewsWithIds.put(R.id.pv_video, 3);
        sViewsWithIds.put(R.id.iv_banner, 4);
        sViewsWithIds.put(R.id.ns_tour_list, 5);
        sViewsWithIds.put(R.id.ll_tour_details, 6);
        sViewsWithIds.put(R.id.cl_checkbox, 7);
        sViewsWithIds.put(R.id.cb_terms, 8);
        sViewsWithIds.put(R.id.tv_terms, 9);
        sViewsWithIds.put(R.id.shimmer1, 10);
        sViewsWithIds.put(R.id.tv_become_member, 11);
    }

    public LoyaltyTourDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and fills the 12 slots from the ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoyaltyTourDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example,
        // cbTerms comes first but uses slot 8 because R.id.cb_terms maps to 8, and
        // clImageContainer uses slot 0, the root itself.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the root's layout tag and records this binding on the root, so a later bind of
        // the same view returns it.
        this.clImageContainer.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with a single pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending.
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
        // There is nothing to evaluate, so clearing the flags completes the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
