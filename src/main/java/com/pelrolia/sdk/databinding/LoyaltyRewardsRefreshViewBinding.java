package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


/**
 * Base type for the refresh view layout; the concrete bindings are created by ViewDataBinding from
 * the layout ID.
 */
public abstract class LoyaltyRewardsRefreshViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmptyView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatTextView tvRefresh;

  @NonNull
  public final AppCompatTextView tvTitle;

  public LoyaltyRewardsRefreshViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clEmptyView, AppCompatImageView ivEmpty,
      AppCompatTextView tvRefresh, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmptyView = clEmptyView;
    this.ivEmpty = ivEmpty;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LoyaltyRewardsRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the registry is initialized.
    // Passes a null component, so the default binding component of the registry is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LoyaltyRewardsRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout resolves to this binding type through the mapper.
    return (LoyaltyRewardsRefreshViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_rewards_refresh_view, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyRewardsRefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure the registry is initialized.
    // Inflates with no parent, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LoyaltyRewardsRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LoyaltyRewardsRefreshViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_rewards_refresh_view, null, false, component);
  }

  public static LoyaltyRewardsRefreshViewBinding bind(@NonNull View view) {
    // Reading the mapper makes sure the registry is initialized.
    // The view must be the root of loyalty_rewards_refresh_view, since the layout ID is fixed in
    // the overload below.
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyRewardsRefreshViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns whatever ViewDataBinding.bind resolves for this layout, cast to this type.
    return (LoyaltyRewardsRefreshViewBinding)ViewDataBinding.bind(component, view, R.layout.loyalty_rewards_refresh_view);
  }
}
