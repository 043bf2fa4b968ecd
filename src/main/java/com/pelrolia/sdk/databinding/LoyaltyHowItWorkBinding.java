/*
 * Exposes the close icon and FAQ list of the how-it-works layout as final fields. Static factories
 * inflate that layout or wrap a view already inflated from it. Every path ends in inflateInternal
 * or ViewDataBinding.bind with the same layout id, so the data binding library chooses the
 * concrete binding.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.sdk.R;


public abstract class LoyaltyHowItWorkBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final RecyclerView rvFaq;

    /**
     * The two views are stored as given and never reassigned.
     */
    public LoyaltyHowItWorkBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivClose, RecyclerView rvFaq) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rvFaq = rvFaq;
    }

    /**
     * Delegates to the four-argument overload with a null component.
     */
    @NonNull
    public static LoyaltyHowItWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touch the registry so its static setup has run
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static LoyaltyHowItWorkBinding inflate(@NonNull LayoutInflater inflater) {
        // touch the registry so its static setup has run
        // Inflates with no parent and never attaches; the caller attaches the root.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static LoyaltyHowItWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_how_it_work, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LoyaltyHowItWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root provides layout params and, when attachToRoot is true, becomes the parent of the
        // inflated tree.
        return ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_how_it_work, root, attachToRoot, component);
    }

    @NonNull
    public static LoyaltyHowItWorkBinding bind(@NonNull View view) {
        // touch the registry so its static setup has run
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static LoyaltyHowItWorkBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of a loyalty_how_it_work layout.
        return (LoyaltyHowItWorkBinding)bind(component, view, R.layout.loyalty_how_it_work);
    }
}
