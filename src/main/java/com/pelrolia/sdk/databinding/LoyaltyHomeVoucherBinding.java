/*
 * Exposes the four views of the voucher section layout as final fields. Static methods give a
 * binding either by inflating that layout or by wrapping a view already inflated from it. Every
 * inflate overload ends in inflateInternal with the layout id, and bind ends in
 * ViewDataBinding.bind, so the data binding library chooses the concrete binding type.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.sdk.R;


public abstract class LoyaltyHomeVoucherBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvVouchers;
    @NonNull
    public final AppCompatTextView tvViewAll;
    @NonNull
    public final AppCompatTextView tvVoucherTitle;
    @NonNull
    public final View vRedLine;

    /**
     * Subclasses pass in the views they found; the fields are final, so they stay fixed for the
     * binding's life.
     */
    public LoyaltyHomeVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvVouchers, AppCompatTextView tvViewAll, AppCompatTextView tvVoucherTitle, View vRedLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvVouchers = rvVouchers;
        this.tvViewAll = tvViewAll;
        this.tvVoucherTitle = tvVoucherTitle;
        this.vRedLine = vRedLine;
    }

    /**
     * Passing null as the fourth argument selects the four-argument overload with no binding
     * component.
     */
    @NonNull
    public static LoyaltyHomeVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touch the registry so its static setup has run
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static LoyaltyHomeVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        // touch the registry so its static setup has run
        // Calls the overload that takes a component, which inflates with no parent and never
        // attaches.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static LoyaltyHomeVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root, the inflated layout is not attached and gets no layout params from a
        // parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_home_voucher, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LoyaltyHomeVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_home_voucher, root, attachToRoot, component);
    }

    @NonNull
    public static LoyaltyHomeVoucherBinding bind(@NonNull View view) {
        // touch the registry so its static setup has run
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static LoyaltyHomeVoucherBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view must be the root of a loyalty_home_voucher
        // layout.
        return (LoyaltyHomeVoucherBinding)bind(component, view, R.layout.loyalty_home_voucher);
    }
}
