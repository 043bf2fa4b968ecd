/*
 * Abstract data-binding class for an item layout that exposes ten views: a container, three
 * images, three text views, a layout around the redeem label and two plain views. The static
 * inflate and bind overloads forward to the library's inflateInternal or bind with this layout's
 * id and cast the result. The concrete subclass locates the views and passes them to the
 * constructor, which stores each in a public final field for callers to read.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


public abstract class LoyaltyOfferItemViewBinding extends ViewDataBinding {

    public final ConstraintLayout clMain;
    public final AppCompatImageView ivProductImage;
    public final AppCompatImageView ivRedeemEnd;
    public final AppCompatImageView ivTag;
    public final RelativeLayout rlRedeemBtn;
    public final AppCompatTextView tvPoints;
    public final AppCompatTextView tvProductName;
    public final AppCompatTextView tvRedeemNow;
    public final View vOverlay;
    /**
     * Holds the constructor argument viewItem; the field and parameter names differ.
     */
    public final View view;

    /**
     * Parameters are in alphabetical field order, clMain first and viewItem last. The subclass
     * matches this order by choosing array slots, so reordering the parameters means changing its
     * call as well.
     */
    public LoyaltyOfferItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clMain
        , AppCompatImageView ivProductImage
        , AppCompatImageView ivRedeemEnd
        , AppCompatImageView ivTag
        , RelativeLayout rlRedeemBtn
        , AppCompatTextView tvPoints
        , AppCompatTextView tvProductName
        , AppCompatTextView tvRedeemNow
        , View vOverlay
        , View viewItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMain = clMain;
        this.ivProductImage = ivProductImage;
        this.ivRedeemEnd = ivRedeemEnd;
        this.ivTag = ivTag;
        this.rlRedeemBtn = rlRedeemBtn;
        this.tvPoints = tvPoints;
        this.tvProductName = tvProductName;
        this.tvRedeemNow = tvRedeemNow;
        this.vOverlay = vOverlay;
        this.view = viewItem;
    }

    @NonNull
    public static LoyaltyOfferItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the binding util class is initialized
        // Passes a null component so the default binding component is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static LoyaltyOfferItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout id being registered with a binding of this class.
        return (LoyaltyOfferItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_offer_item_view, root, attachToRoot, component);
    }

    @NonNull
    public static LoyaltyOfferItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure the binding util class is initialized
        // Inflates without a parent, so root layout params in the XML are not resolved against a
        // container.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static LoyaltyOfferItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument overload with a null root and attachToRoot false.
        return (LoyaltyOfferItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_offer_item_view, null, false, component);
    }


    @NonNull
    public static LoyaltyOfferItemViewBinding bind(@NonNull View view) {
        // reading the mapper makes sure the binding util class is initialized
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static LoyaltyOfferItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the view against this layout's id, so it should be the root of this layout.
        return (LoyaltyOfferItemViewBinding) bind(component, view, R.layout.loyalty_offer_item_view);
    }
}
