package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrolia.sdk.R;


/**
 * Base type for the points header layout; the concrete bindings are created by ViewDataBinding
 * from the layout ID.
 */
public abstract class LoyaltyRewardsPointsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivKfcClubLogo;

  @NonNull
  public final LottieAnimationView ivLoader;

  @NonNull
  public final LinearLayout llRewardsPoints;

  @NonNull
  public final AppCompatTextView tvHowItWorks;

  @NonNull
  public final AppCompatTextView tvRewardsPointsTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  public LoyaltyRewardsPointsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivKfcClubLogo, LottieAnimationView ivLoader,
      LinearLayout llRewardsPoints, AppCompatTextView tvHowItWorks,
      AppCompatTextView tvRewardsPointsTitle, AppCompatTextView tvTitle,
      AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivKfcClubLogo = ivKfcClubLogo;
    this.ivLoader = ivLoader;
    this.llRewardsPoints = llRewardsPoints;
    this.tvHowItWorks = tvHowItWorks;
    this.tvRewardsPointsTitle = tvRewardsPointsTitle;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static LoyaltyRewardsPointsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the registry is initialized.
    // Passes a null component, so the default binding component of the registry is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LoyaltyRewardsPointsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout resolves to this binding type through the mapper; a different
    // root tag would make it fail.
    return (LoyaltyRewardsPointsHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_rewards_points_header, root, attachToRoot, component);
  }

  @NonNull
  public static LoyaltyRewardsPointsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure the registry is initialized.
    // Inflates with no parent, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LoyaltyRewardsPointsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LoyaltyRewardsPointsHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_rewards_points_header, null, false, component);
  }

  public static LoyaltyRewardsPointsHeaderBinding bind(@NonNull View view) {
    // Reading the mapper makes sure the registry is initialized.
    // The view must be the root of loyalty_rewards_points_header, since the layout ID is fixed in
    // the overload below.
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyRewardsPointsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LoyaltyRewardsPointsHeaderBinding)ViewDataBinding.bind(component, view, R.layout.loyalty_rewards_points_header);
  }
}
