/*
 * Binds a layout that includes loyalty_home_offer_empty_view, loyalty_rewards_refresh_view and two
 * copies of loyalty_rewards_shimmer, each as a nested binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings act on this binding first and then on the four nested
 * ones, so one call covers the whole tree. The two nested bindings held in the parent's fields are
 * also watched as local fields, and a whole-binding change in either sets its own dirty bit.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.BR;
import com.pelrolia.sdk.R;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class LoyaltyHomeOfferBindingImpl extends LoyaltyHomeOfferBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are thirteen slots: 0 is the root, 1 to 3 are the LinearLayouts holding includes,
        // 4 to 7 are the included bindings, and 8 to 12 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        String[] includedLayouts0 = {"loyalty_home_offer_empty_view"};
        // Inside the view in slot 1, the included loyalty_home_offer_empty_view is bound into slot
        // 4. In the same way, slot 2's refresh view goes into slot 5.
        sIncludes.setIncludes(1, includedLayouts0, new int[]{4}, new int[]{R.layout.loyalty_home_offer_empty_view});
        String[] includedLayouts1 = {"loyalty_rewards_refresh_view"};
        sIncludes.setIncludes(2, includedLayouts1, new int[]{5}, new int[]{R.layout.loyalty_rewards_refresh_view});
        String[] includedLayouts2 = {"loyalty_rewards_shimmer", "loyalty_rewards_shimmer"};
        // The same layout is included twice in slot 3's container, so it gets two slots, 6 and 7,
        // and two separate bindings.
        sIncludes.setIncludes(3, includedLayouts2, new int[]{6,7}, new int[]{R.layout.loyalty_rewards_shimmer, R.layout.loyalty_rewards_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_kfc_club, 8);
        sViewsWithIds.put(R.id.v_red_line, 9);
        sViewsWithIds.put(R.id.tv_view_all, 10);
        sViewsWithIds.put(R.id.rv_rewards_offer, 11);
        sViewsWithIds.put(R.id.shimmer, 12);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.LinearLayout mboundView3;
    private final com.pelrolia.sdk.databinding.LoyaltyRewardsShimmerBinding mboundView31;
    private final com.pelrolia.sdk.databinding.LoyaltyRewardsShimmerBinding mboundView32;

    public LoyaltyHomeOfferBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LoyaltyHomeOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers includeApiError and includeError. The arguments follow
        // the parent's parameter order; for example, slot 5 goes first as includeApiError, while
        // R.id.tv_view_all, mapped to slot 10, lands in tvViewAll.
        super(bindingComponent, root, 2
            , (com.pelrolia.sdk.databinding.LoyaltyRewardsRefreshViewBinding) bindings[5]
            , (com.pelrolia.sdk.databinding.LoyaltyHomeOfferEmptyViewBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[9]
            );
        // Makes this binding the container of the nested one, so a rebind that the nested binding
        // requests is carried out through this binding.
        setContainedBinding(this.includeApiError);
        setContainedBinding(this.includeError);
        this.llApiError.setTag(null);
        this.llError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // The parent does not expose the two shimmer bindings, so they are kept here and
        // registered as contained like the other includes.
        this.mboundView31 = (com.pelrolia.sdk.databinding.LoyaltyRewardsShimmerBinding) bindings[6];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (com.pelrolia.sdk.databinding.LoyaltyRewardsShimmerBinding) bindings[7];
        setContainedBinding(this.mboundView32);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested bindings must be marked dirty here because executeBindings below only runs
        // their pending work.
        includeError.invalidateAll();
        includeApiError.invalidateAll();
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A nested binding with pending work counts as pending here even when this binding's own
        // flags are clear.
        if (includeError.hasPendingBindings()) {
            return true;
        }
        if (includeApiError.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that any LiveData in the nested layouts is observed against the
        // same lifecycle.
        includeError.setLifecycleOwner(lifecycleOwner);
        includeApiError.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includeApiError and local field 1 is includeError. Any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeApiError((com.pelrolia.sdk.databinding.LoyaltyRewardsRefreshViewBinding) object, fieldId);
            case 1 :
                return onChangeIncludeError((com.pelrolia.sdk.databinding.LoyaltyHomeOfferEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeApiError(com.pelrolia.sdk.databinding.LoyaltyRewardsRefreshViewBinding IncludeApiError, int fieldId) {
        // Only a whole-binding change (BR._all) sets the bit. A change to a single field of the
        // nested binding returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeError(com.pelrolia.sdk.databinding.LoyaltyHomeOfferEmptyViewBinding IncludeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // Runs each nested binding's pending work now, in this order, instead of waiting for a
        // separate pass.
        executeBindingsOn(includeError);
        executeBindingsOn(includeApiError);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
    }
    // bit 0x1: includeApiError changed, bit 0x2: includeError changed, bit 0x4: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
