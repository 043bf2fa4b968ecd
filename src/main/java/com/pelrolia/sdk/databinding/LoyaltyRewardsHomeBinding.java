/*
 * Declares the abstract binding for the rewards home screen. It holds final references to the app
 * bar, toolbar, scroll view, list, text views and the included points header binding, all set once
 * in the constructor. Static inflate and bind factories tie the type to
 * R.layout.loyalty_rewards_home. The overloads without a component pass null, and the deprecated
 * ones call the data binding library directly.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelrolia.sdk.R;


public abstract class LoyaltyRewardsHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout clContainer;

  /**
   * Holds a nested binding, not a view; the header's own views are reached through it.
   */
  @NonNull
  public final LoyaltyRewardsPointsHeaderBinding clLoyaltyRewardsMemberView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatImageView ivKfcLogo;

  @NonNull
  public final AppCompatImageView ivPelroliaBack;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NestedScrollView nsScrollview;

  @NonNull
  public final RecyclerView rvPelroliaHome;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvCallSupport;

  @NonNull
  public final AppCompatTextView tvLoyaltyTerms;

  @NonNull
  public final AppCompatTextView tvTbPoints;

  /**
   * The parameters follow alphabetical field order. A subclass has to pass its views in this same
   * order.
   */
  public LoyaltyRewardsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, CoordinatorLayout clContainer,
      LoyaltyRewardsPointsHeaderBinding clLoyaltyRewardsMemberView,
      CollapsingToolbarLayout collapsingToolbarLayout, AppCompatImageView ivKfcLogo,
      AppCompatImageView ivPelroliaBack, LinearLayout llContainer, NestedScrollView nsScrollview,
      RecyclerView rvPelroliaHome, ConstraintLayout toolbar, AppCompatTextView tvCallSupport,
      AppCompatTextView tvLoyaltyTerms, AppCompatTextView tvTbPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.clContainer = clContainer;
    this.clLoyaltyRewardsMemberView = clLoyaltyRewardsMemberView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivKfcLogo = ivKfcLogo;
    this.ivPelroliaBack = ivPelroliaBack;
    this.llContainer = llContainer;
    this.nsScrollview = nsScrollview;
    this.rvPelroliaHome = rvPelroliaHome;
    this.toolbar = toolbar;
    this.tvCallSupport = tvCallSupport;
    this.tvLoyaltyTerms = tvLoyaltyTerms;
    this.tvTbPoints = tvTbPoints;
  }

  /**
   * Delegates with a null component.
   */
  @NonNull
  public static LoyaltyRewardsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure the registry class is initialized
    return inflate(inflater, null);
  }

  @NonNull
  public static LoyaltyRewardsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LoyaltyRewardsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout params.
    return ViewDataBinding.<LoyaltyRewardsHomeBinding>inflateInternal(inflater, R.layout.loyalty_rewards_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoyaltyRewardsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing.
    return ViewDataBinding.<LoyaltyRewardsHomeBinding>inflateInternal(inflater, R.layout.loyalty_rewards_home, null, false, component);
  }

  /**
   * Wraps an existing view of the home layout rather than inflating a new one.
   */
  public static LoyaltyRewardsHomeBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyRewardsHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from loyalty_rewards_home.
    return (LoyaltyRewardsHomeBinding) ViewDataBinding.bind(component, view, R.layout.loyalty_rewards_home);
  }
}
