package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


/**
 * Base type for the shimmer layout, which holds two placeholder rows whose fields differ by a
 * trailing 1.
 */
public abstract class LoyaltyRewardsShimmerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivProductImage;

  @NonNull
  public final AppCompatImageView ivProductImage1;

  @NonNull
  public final RelativeLayout rlRedeemBtn;

  @NonNull
  public final RelativeLayout rlRedeemBtn1;

  @NonNull
  public final AppCompatTextView tvPoints;

  @NonNull
  public final AppCompatTextView tvPoints1;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvProductName1;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  public LoyaltyRewardsShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivProductImage, AppCompatImageView ivProductImage1,
      RelativeLayout rlRedeemBtn, RelativeLayout rlRedeemBtn1, AppCompatTextView tvPoints,
      AppCompatTextView tvPoints1, AppCompatTextView tvProductName,
      AppCompatTextView tvProductName1, View view, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProductImage = ivProductImage;
    this.ivProductImage1 = ivProductImage1;
    this.rlRedeemBtn = rlRedeemBtn;
    this.rlRedeemBtn1 = rlRedeemBtn1;
    this.tvPoints = tvPoints;
    this.tvPoints1 = tvPoints1;
    this.tvProductName = tvProductName;
    this.tvProductName1 = tvProductName1;
    this.view = view;
    this.view1 = view1;
  }

  @NonNull
  public static LoyaltyRewardsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the registry is initialized.
    // Passes a null component, so the default binding component of the registry is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LoyaltyRewardsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout resolves to this binding type through the mapper.
    return (LoyaltyRewardsShimmerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_rewards_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyRewardsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure the registry is initialized.
    // Inflates with no parent, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LoyaltyRewardsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LoyaltyRewardsShimmerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_rewards_shimmer, null, false, component);
  }

  public static LoyaltyRewardsShimmerBinding bind(@NonNull View view) {
    // Reading the mapper makes sure the registry is initialized.
    // The view must be the root of loyalty_rewards_shimmer, since the layout ID is fixed in the
    // overload below.
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyRewardsShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoyaltyRewardsShimmerBinding)ViewDataBinding.bind(component, view, R.layout.loyalty_rewards_shimmer);
  }
}
