/*
 * Connects the rewards home layout to its views and to the points header it includes. The two
 * static tables fix an index for each include slot and each view with an id, and mapBindings fills
 * a 13-entry array from the root. The constructor passes that array to the parent and registers
 * the header as a child. mDirtyFlags uses bit 1 for full invalidation and bit 0 for header
 * changes. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on
 * this binding and then on the header.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrolia.sdk.BR;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class LoyaltyRewardsHomeBindingImpl extends LoyaltyRewardsHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (llContainer) holds the include, and the header binding goes to index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1,
            new String[] {"loyalty_rewards_points_header"}, 
            new int[] {2},
            new int[] {com.pelrolia.sdk.R.layout.loyalty_rewards_points_header});
        // Views with ids take indices 3 to 12, so with the root at 0 the array needs 13 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrolia.sdk.R.id.appbar_layout, 3);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.collapsing_toolbar_layout, 4);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.toolbar, 5);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.iv_pelrolia_back, 6);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.iv_kfc_logo, 7);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.tv_tb_points, 8);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.ns_scrollview, 9);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.rv_pelrolia_home, 10);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.tv_loyalty_terms, 11);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.tv_call_support, 12);
    }

    public LoyaltyRewardsHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once, then hands the filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LoyaltyRewardsHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the header, which is observed as local field 0.
        // bindings[0] is the CoordinatorLayout root, passed as clContainer.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.pelrolia.sdk.databinding.LoyaltyRewardsPointsHeaderBinding) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the mapping tags on the root and the include container.
        this.clContainer.setTag(null);
        // Registers the header as a contained child of this binding.
        setContainedBinding(this.clLoyaltyRewardsMemberView);
        this.llContainer.setTag(null);
        // Stores this binding on the root so that a later bind on the view finds it.
        setRootTag(root);
        // Marks everything dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is bit 1, the general flag; the header is invalidated separately because
                // its flags are its own.
                mDirtyFlags = 0x2L;
        }
        clLoyaltyRewardsMemberView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clLoyaltyRewardsMemberView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        clLoyaltyRewardsMemberView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClLoyaltyRewardsMemberView((com.pelrolia.sdk.databinding.LoyaltyRewardsPointsHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClLoyaltyRewardsMemberView(com.pelrolia.sdk.databinding.LoyaltyRewardsPointsHeaderBinding ClLoyaltyRewardsMemberView, int fieldId) {
        // Only an _all event marks the header dirty, setting bit 0x1 and returning true; other
        // field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(clLoyaltyRewardsMemberView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clLoyaltyRewardsMemberView
        flag 1 (0x2L): null
    flag mapping end*/
}
