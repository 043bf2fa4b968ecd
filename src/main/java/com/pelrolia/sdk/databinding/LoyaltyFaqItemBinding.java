package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


/**
 * Abstract base whose factories go through the shared mapper, which picks the concrete Impl for
 * R.layout.loyalty_faq_item.
 */
public abstract class LoyaltyFaqItemBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView tvDetail;

    public LoyaltyFaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvDetail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDetail = tvDetail;
    }
    public static LoyaltyFaqItemBinding inflate(LayoutInflater inflater) {
        // reading the shared mapper makes sure it is initialized
        // The null component makes the deprecated overload use the default binding component.
        return inflate(inflater, null);
    }
    @Deprecated
    public static LoyaltyFaqItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent, root layout params are not applied.
        return (LoyaltyFaqItemBinding)inflateInternal(inflater, R.layout.loyalty_faq_item, null, false, bindingComponent);
    }
    public static LoyaltyFaqItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the shared mapper makes sure it is initialized
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static LoyaltyFaqItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true, the view is added to root before the binding returns.
        return (LoyaltyFaqItemBinding)inflateInternal(inflater, R.layout.loyalty_faq_item, root, attachToRoot, bindingComponent);
    }
    public static LoyaltyFaqItemBinding bind(View view) {
        // reading the shared mapper makes sure it is initialized
        return bind(view, null);
    }
    @Deprecated
    public static LoyaltyFaqItemBinding bind(View view, Object component) {
        // This fails if the view was not inflated from R.layout.loyalty_faq_item.
        return (LoyaltyFaqItemBinding)bind(component, view, R.layout.loyalty_faq_item);
    }
}
