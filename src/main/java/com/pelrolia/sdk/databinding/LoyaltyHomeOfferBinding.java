/*
 * Declares the views that the loyalty_home_offer layout exposes, along with the factory methods
 * that inflate or bind it. Each overload without a component forwards null to its deprecated twin,
 * and that twin calls inflateInternal or bind with the same layout resource. The concrete subclass
 * chosen by the data binding library fills the final fields through the constructor. Two of those
 * fields are nested bindings of included layouts rather than plain views, so their views are
 * reached through them.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


public abstract class LoyaltyHomeOfferBinding extends ViewDataBinding {
    /**
     * This is the nested binding of the included refresh layout. The subclass registers it as a
     * contained binding, so invalidation and the lifecycle owner reach it too.
     */
    public final com.pelrolia.sdk.databinding.LoyaltyRewardsRefreshViewBinding includeApiError;
    public final com.pelrolia.sdk.databinding.LoyaltyHomeOfferEmptyViewBinding includeError;
    public final android.widget.LinearLayout llApiError;
    public final android.widget.LinearLayout llError;
    public final androidx.recyclerview.widget.RecyclerView rvRewardsOffer;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmer;
    public final androidx.appcompat.widget.AppCompatTextView tvKfcClub;
    public final androidx.appcompat.widget.AppCompatTextView tvViewAll;
    public final View vRedLine;

    public LoyaltyHomeOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelrolia.sdk.databinding.LoyaltyRewardsRefreshViewBinding includeApiError
        , com.pelrolia.sdk.databinding.LoyaltyHomeOfferEmptyViewBinding includeError
        , android.widget.LinearLayout llApiError
        , android.widget.LinearLayout llError
        , androidx.recyclerview.widget.RecyclerView rvRewardsOffer
        , com.facebook.shimmer.ShimmerFrameLayout shimmer
        , androidx.appcompat.widget.AppCompatTextView tvKfcClub
        , androidx.appcompat.widget.AppCompatTextView tvViewAll
        , View vRedLine
    ) {
        // _localFieldCount sizes the table of observed fields. The subclass passes 2, one for each
        // nested binding it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeApiError = includeApiError;
        this.includeError = includeError;
        this.llApiError = llApiError;
        this.llError = llError;
        this.rvRewardsOffer = rvRewardsOffer;
        this.shimmer = shimmer;
        this.tvKfcClub = tvKfcClub;
        this.tvViewAll = tvViewAll;
        this.vRedLine = vRedLine;
    }
    public static LoyaltyHomeOfferBinding inflate(LayoutInflater inflater) {
        // reading the shared mapper makes sure it is initialized
        return inflate(inflater, null);
    }
    @Deprecated
    public static LoyaltyHomeOfferBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false yields a detached view, and LayoutInflater then
        // ignores the layout params declared on the XML root.
        return (LoyaltyHomeOfferBinding)inflateInternal(inflater, R.layout.loyalty_home_offer, null, false, bindingComponent);
    }
    public static LoyaltyHomeOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the shared mapper makes sure it is initialized
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static LoyaltyHomeOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true the view is added to root, but the return value is still the
        // binding for this layout.
        return (LoyaltyHomeOfferBinding)inflateInternal(inflater, R.layout.loyalty_home_offer, root, attachToRoot, bindingComponent);
    }
    public static LoyaltyHomeOfferBinding bind(View view) {
        // reading the shared mapper makes sure it is initialized
        return bind(view, null);
    }
    @Deprecated
    public static LoyaltyHomeOfferBinding bind(View view, Object component) {
        // Builds a binding over a view that was already inflated from this layout, without
        // inflating anything new.
        return (LoyaltyHomeOfferBinding)bind(component, view, R.layout.loyalty_home_offer);
    }
}
