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


/**
 * Abstract binding for the rewards history section; the Impl subclass supplies the views found by
 * mapBindings.
 */
public abstract class LoyaltyHomeRewardsHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvRewardsHistory;
    @NonNull
    public final AppCompatTextView tvHistory;
    @NonNull
    public final AppCompatTextView tvViewAll;
    @NonNull
    public final View vRedLine;

    public LoyaltyHomeRewardsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvRewardsHistory, AppCompatTextView tvHistory, AppCompatTextView tvViewAll, View vRedLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRewardsHistory = rvRewardsHistory;
        this.tvHistory = tvHistory;
        this.tvViewAll = tvViewAll;
        this.vRedLine = vRedLine;
    }

    /**
     * Inflates through the deprecated overload with a null component, so the default component is
     * used.
     */
    @NonNull
    public static LoyaltyHomeRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touch the registry so its static setup has run
        // Passing null selects the four-argument overload, which takes the component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static LoyaltyHomeRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // touch the registry so its static setup has run
        // Inflates without a parent and never attaches, so the caller has to add the root itself.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static LoyaltyHomeRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_home_rewards_history, null, false, component);
    }

    /**
     * Both inflate paths end here, so a change to the layout id must be made in both deprecated
     * methods.
     */
    @Deprecated
    @NonNull
    public static LoyaltyHomeRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_home_rewards_history, root, attachToRoot, component);
    }

    /**
     * Fails if the view was not inflated from loyalty_home_rewards_history, because the cast below
     * needs this binding type.
     */
    @NonNull
    public static LoyaltyHomeRewardsHistoryBinding bind(@NonNull View view) {
        // touch the registry so its static setup has run
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static LoyaltyHomeRewardsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the layout id resolves to this binding class.
        return (LoyaltyHomeRewardsHistoryBinding)bind(component, view, R.layout.loyalty_home_rewards_history);
    }
}
