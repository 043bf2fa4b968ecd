/*
 * Holds typed references to the four views with ids in the loyalty_voucher_empty_item layout, and
 * offers static factories that inflate that layout or bind an already inflated view. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id,
 * and those calls return the binding registered for that resource.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


public abstract class LoyaltyVoucherEmptyItemBinding extends ViewDataBinding {
    public final ConstraintLayout cvMainContainer;
    public final AppCompatImageView ivBanner;
    public final AppCompatImageView ivScrollDown;
    public final AppCompatTextView tvUnlockReward;

    /**
     * The subclass resolves the views and passes them in. _localFieldCount sizes the parent's
     * table of observed fields.
     */
    public LoyaltyVoucherEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout cvMainContainer
            , AppCompatImageView ivBanner
            , AppCompatImageView ivScrollDown
            , AppCompatTextView tvUnlockReward
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvMainContainer = cvMainContainer;
        this.ivBanner = ivBanner;
        this.ivScrollDown = ivScrollDown;
        this.tvUnlockReward = tvUnlockReward;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With it false, root only
     * supplies layout params, and a null root supplies none.
     */
    public static LoyaltyVoucherEmptyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the shared mapper makes sure it is initialized
        // A null component routes to the default binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LoyaltyVoucherEmptyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_voucher_empty_item, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the inflated root is not attached and gets no parent layout params.
     */
    public static LoyaltyVoucherEmptyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static LoyaltyVoucherEmptyItemBinding inflate(LayoutInflater inflater, Object component) {
        // The null parent and false attach flag are fixed here, whatever component is passed.
        return ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_voucher_empty_item, null, false, component);
    }

    /**
     * The view passed in is expected to be the root of a loyalty_voucher_empty_item layout,
     * because the lookup is keyed by that resource id.
     */
    public static LoyaltyVoucherEmptyItemBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static LoyaltyVoucherEmptyItemBinding bind(View view, Object component) {
        // ViewDataBinding.bind returns a generic binding, and the cast narrows it to this layout's
        // type.
        return (LoyaltyVoucherEmptyItemBinding) ViewDataBinding.bind(component, view, R.layout.loyalty_voucher_empty_item);
    }
}
