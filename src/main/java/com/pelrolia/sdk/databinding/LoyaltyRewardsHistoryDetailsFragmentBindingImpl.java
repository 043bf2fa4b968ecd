/*
 * Connects a rewards history screen layout to its views and to the child bindings of its included
 * layouts. The two static tables give every include slot and every view with an id a fixed index
 * in the array that mapBindings fills from the root view. The constructor passes those entries to
 * the parent class, registers each included binding as a child, and then marks everything dirty.
 * Dirty state lives in mDirtyFlags: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it and then runs each child in turn. onFieldChange turns change events
 * from three observed children into separate flag bits.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrolia.sdk.BR;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class LoyaltyRewardsHistoryDetailsFragmentBindingImpl extends LoyaltyRewardsHistoryDetailsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 24 matches the array length passed to mapBindings. Slots 1 to 4 are the
        // containers that hold includes, and the included bindings themselves land at indices 5 to
        // 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The header included under container 1 goes to index 5, which the constructor casts to
        // LoyaltyRewardsPointsHeaderBinding.
        sIncludes.setIncludes(1,
            new String[] {"loyalty_rewards_points_header"}, 
            new int[] {5},
            new int[] {com.pelrolia.sdk.R.layout.loyalty_rewards_points_header});
        sIncludes.setIncludes(2,
            new String[] {"loyalty_home_offer_empty_view"}, 
            new int[] {6},
            new int[] {com.pelrolia.sdk.R.layout.loyalty_home_offer_empty_view});
        sIncludes.setIncludes(3,
            new String[] {"loyalty_rewards_refresh_view"}, 
            new int[] {7},
            new int[] {com.pelrolia.sdk.R.layout.loyalty_rewards_refresh_view});
        // Container 4 includes the same shimmer layout three times. Each copy gets its own index
        // (8, 9 and 10), so each becomes a separate binding held in mboundView41, mboundView42 and
        // mboundView43.
        sIncludes.setIncludes(4,
            new String[] {"loyalty_history_shimmer", "loyalty_history_shimmer", "loyalty_history_shimmer"}, 
            new int[] {8, 9, 10},
            new int[] {com.pelrolia.sdk.R.layout.loyalty_history_shimmer,
                com.pelrolia.sdk.R.layout.loyalty_history_shimmer,
                com.pelrolia.sdk.R.layout.loyalty_history_shimmer});
        // Views that have ids but no expressions get indices 11 to 23. Each index must match the
        // cast in the private constructor; for example, rv_rewards_history at 22 is cast to
        // RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrolia.sdk.R.id.appbar_layout, 11);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.collapsing_toolbar_layout, 12);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.toolbar, 13);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.iv_pelrolia_back, 14);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.iv_kfc_logo, 15);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.iv_call_support, 16);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.ns_scrollview, 17);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.tb_offers, 18);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.view_one, 19);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.tv_expiry_msg, 20);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.view_two, 21);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.rv_rewards_history, 22);
        sViewsWithIds.put(com.pelrolia.sdk.R.id.shimmer, 23);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The root (index 0) and the shimmer container (index 4) are kept here because the parent
     * class has no field for them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * All three shimmer bindings share one layout but are separate objects. Each one must be
     * registered, invalidated, given the lifecycle owner and executed on its own.
     */
    @NonNull
    private final com.pelrolia.sdk.databinding.LoyaltyHistoryShimmerBinding mboundView41;
    @NonNull
    private final com.pelrolia.sdk.databinding.LoyaltyHistoryShimmerBinding mboundView42;
    @NonNull
    private final com.pelrolia.sdk.databinding.LoyaltyHistoryShimmerBinding mboundView43;

    /**
     * Walks the view tree once to fill a 24-entry array, then hands that array to the private
     * constructor.
     */
    public LoyaltyRewardsHistoryDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LoyaltyRewardsHistoryDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields and matches cases 0 to 2 in
        // onFieldChange. Entries must follow the parent constructor's parameter order, or fields
        // receive views of the wrong type.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.pelrolia.sdk.databinding.LoyaltyRewardsPointsHeaderBinding) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (com.pelrolia.sdk.databinding.LoyaltyRewardsRefreshViewBinding) bindings[7]
            , (com.pelrolia.sdk.databinding.LoyaltyHomeOfferEmptyViewBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[23]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            );
        // Registers each included binding as contained, which ties it to this binding as its
        // parent.
        setContainedBinding(this.clLoyaltyRewardsMemberView);
        setContainedBinding(this.includeApiError);
        setContainedBinding(this.includeError);
        // Clears the tags that were used to locate these views during mapping, now that the views
        // are held in fields.
        this.llApiError.setTag(null);
        this.llContainer.setTag(null);
        this.llError.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (com.pelrolia.sdk.databinding.LoyaltyHistoryShimmerBinding) bindings[8];
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (com.pelrolia.sdk.databinding.LoyaltyHistoryShimmerBinding) bindings[9];
        setContainedBinding(this.mboundView42);
        this.mboundView43 = (com.pelrolia.sdk.databinding.LoyaltyHistoryShimmerBinding) bindings[10];
        setContainedBinding(this.mboundView43);
        // Stores this binding on the root view so that a later bind on the same view finds it.
        setRootTag(root);
        // Marks everything dirty as the last step, so the first pass runs executeBindings on all
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L is bit 3, which the flag map labels null. It keeps this binding dirty even
                // when no child has reported a change.
                mDirtyFlags = 0x8L;
        }
        // Each child keeps its own flags, so it has to be invalidated separately.
        clLoyaltyRewardsMemberView.invalidateAll();
        includeError.invalidateAll();
        includeApiError.invalidateAll();
        mboundView41.invalidateAll();
        mboundView42.invalidateAll();
        mboundView43.invalidateAll();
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
        if (includeError.hasPendingBindings()) {
            return true;
        }
        if (includeApiError.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView42.hasPendingBindings()) {
            return true;
        }
        if (mboundView43.hasPendingBindings()) {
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
        includeError.setLifecycleOwner(lifecycleOwner);
        includeApiError.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView42.setLifecycleOwner(lifecycleOwner);
        mboundView43.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeApiError((com.pelrolia.sdk.databinding.LoyaltyRewardsRefreshViewBinding) object, fieldId);
            case 1 :
                return onChangeClLoyaltyRewardsMemberView((com.pelrolia.sdk.databinding.LoyaltyRewardsPointsHeaderBinding) object, fieldId);
            case 2 :
                return onChangeIncludeError((com.pelrolia.sdk.databinding.LoyaltyHomeOfferEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeApiError(com.pelrolia.sdk.databinding.LoyaltyRewardsRefreshViewBinding IncludeApiError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClLoyaltyRewardsMemberView(com.pelrolia.sdk.databinding.LoyaltyRewardsPointsHeaderBinding ClLoyaltyRewardsMemberView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeError(com.pelrolia.sdk.databinding.LoyaltyHomeOfferEmptyViewBinding IncludeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        executeBindingsOn(includeError);
        executeBindingsOn(includeApiError);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView42);
        executeBindingsOn(mboundView43);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeApiError
        flag 1 (0x2L): clLoyaltyRewardsMemberView
        flag 2 (0x4L): includeError
        flag 3 (0x8L): null
    flag mapping end*/
}
