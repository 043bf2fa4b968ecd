/*
 * Abstract data-binding class for an item layout that exposes one text view. Every static inflate
 * and bind overload ends in one of two library calls, inflateInternal or bind with this layout's
 * id, and casts the result to this type. The concrete subclass finds the view and supplies it
 * through the constructor.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


public abstract class LoyaltyOfferDetailsItemBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view the subclass found in the layout.
     */
    public final AppCompatTextView tvDetail;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; it is forwarded
     * unchanged to ViewDataBinding.
     */
    public LoyaltyOfferDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvDetail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDetail = tvDetail;
    }

    @NonNull
    public static LoyaltyOfferDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the binding util class is initialized
        // A null component makes the inflation use the default binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static LoyaltyOfferDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout id being registered with a binding of this type.
        return (LoyaltyOfferDetailsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_offer_details_item, root, attachToRoot, component);
    }

    @NonNull
    public static LoyaltyOfferDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure the binding util class is initialized
        return inflate(inflater, null);
    }

    /**
     * Always inflates with no parent and unattached, whatever component is given.
     */
    @Deprecated
    @NonNull
    public static LoyaltyOfferDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LoyaltyOfferDetailsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_offer_details_item, null, false, component);
    }


    @NonNull
    public static LoyaltyOfferDetailsItemBinding bind(@NonNull View view) {
        // reading the mapper makes sure the binding util class is initialized
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static LoyaltyOfferDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against the same layout id that inflate uses, so the view
        // must come from that layout.
        return (LoyaltyOfferDetailsItemBinding) bind(component, view, R.layout.loyalty_offer_details_item);
    }
}
