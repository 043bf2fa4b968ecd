/*
 * Exposes the five views of the loyalty_home_offer_empty_view layout: a ConstraintLayout, an image
 * view and three text views. It also has overloads that inflate that layout or bind an existing
 * view of it. Each overload without a component forwards null to its deprecated twin, which calls
 * inflateInternal or bind with this layout's resource id. LoyaltyHomeOfferBindingImpl holds one of
 * these as a nested binding.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


public abstract class LoyaltyHomeOfferEmptyViewBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clEmptyView;
    public final androidx.appcompat.widget.AppCompatImageView ivEmpty;
    public final androidx.appcompat.widget.AppCompatTextView tvExploreMenu;
    public final androidx.appcompat.widget.AppCompatTextView tvMsg;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    public LoyaltyHomeOfferEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clEmptyView
        , androidx.appcompat.widget.AppCompatImageView ivEmpty
        , androidx.appcompat.widget.AppCompatTextView tvExploreMenu
        , androidx.appcompat.widget.AppCompatTextView tvMsg
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        // The fields are final, so each view reference stays fixed for the life of the binding.
        // The subclass supplies the views already cast to these types.
        super(_bindingComponent, _root, _localFieldCount);
        this.clEmptyView = clEmptyView;
        this.ivEmpty = ivEmpty;
        this.tvExploreMenu = tvExploreMenu;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }
    public static LoyaltyHomeOfferEmptyViewBinding inflate(LayoutInflater inflater) {
        // reading the shared mapper makes sure it is initialized
        return inflate(inflater, null);
    }
    @Deprecated
    public static LoyaltyHomeOfferEmptyViewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Without a parent the inflated view is detached, and LayoutInflater does not apply the
        // layout params declared on the XML root.
        return (LoyaltyHomeOfferEmptyViewBinding)inflateInternal(inflater, R.layout.loyalty_home_offer_empty_view, null, false, bindingComponent);
    }
    public static LoyaltyHomeOfferEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the shared mapper makes sure it is initialized
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static LoyaltyHomeOfferEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true the view is added to root, but the return value is still the
        // binding for this layout.
        return (LoyaltyHomeOfferEmptyViewBinding)inflateInternal(inflater, R.layout.loyalty_home_offer_empty_view, root, attachToRoot, bindingComponent);
    }
    public static LoyaltyHomeOfferEmptyViewBinding bind(View view) {
        // reading the shared mapper makes sure it is initialized
        return bind(view, null);
    }
    @Deprecated
    public static LoyaltyHomeOfferEmptyViewBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (LoyaltyHomeOfferEmptyViewBinding)bind(component, view, R.layout.loyalty_home_offer_empty_view);
    }
}
