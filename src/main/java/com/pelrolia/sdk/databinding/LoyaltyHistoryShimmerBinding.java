package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


/**
 * This layout has no view with an id, so the binding exposes no view fields, only the inflate and
 * bind factories.
 */
public abstract class LoyaltyHistoryShimmerBinding extends ViewDataBinding {
    public LoyaltyHistoryShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static LoyaltyHistoryShimmerBinding inflate(LayoutInflater inflater) {
        // reading the shared mapper makes sure it is initialized
        // The null component falls back to the default binding component.
        return inflate(inflater, null);
    }
    @Deprecated
    public static LoyaltyHistoryShimmerBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent given, the root's layout params are not applied.
        return (LoyaltyHistoryShimmerBinding)inflateInternal(inflater, R.layout.loyalty_history_shimmer, null, false, bindingComponent);
    }
    public static LoyaltyHistoryShimmerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the shared mapper makes sure it is initialized
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static LoyaltyHistoryShimmerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root.
        return (LoyaltyHistoryShimmerBinding)inflateInternal(inflater, R.layout.loyalty_history_shimmer, root, attachToRoot, bindingComponent);
    }
    public static LoyaltyHistoryShimmerBinding bind(View view) {
        // reading the shared mapper makes sure it is initialized
        return bind(view, null);
    }
    @Deprecated
    public static LoyaltyHistoryShimmerBinding bind(View view, Object component) {
        // This fails unless the view came from R.layout.loyalty_history_shimmer.
        return (LoyaltyHistoryShimmerBinding)bind(component, view, R.layout.loyalty_history_shimmer);
    }
}
