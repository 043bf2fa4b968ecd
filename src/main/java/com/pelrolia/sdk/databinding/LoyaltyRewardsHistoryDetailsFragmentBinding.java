/*
 * Declares the views of the rewards-history details screen and the static entry points that
 * inflate or bind R.layout.loyalty_rewards_history_details_fragment. The views include three
 * nested bindings for included layouts. The constructor only stores what an implementation passes
 * in, so each field is fixed once built. Six fields are Nullable and must be checked before use:
 * the included header, refresh and empty-state bindings, the two error containers and the shimmer.
 * The non-deprecated inflate and bind overloads pass a null component to the deprecated ones,
 * which hand this layout's id to ViewDataBinding and cast the result.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelrolia.sdk.R;


public abstract class LoyaltyRewardsHistoryDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * A nested binding for an included layout, so its views are reached through its own fields
   * rather than through this class.
   */
  @Nullable
  public final LoyaltyRewardsPointsHeaderBinding clLoyaltyRewardsMemberView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @Nullable
  public final LoyaltyRewardsRefreshViewBinding includeApiError;

  @Nullable
  public final LoyaltyHomeOfferEmptyViewBinding includeError;

  @NonNull
  public final AppCompatImageView ivCallSupport;

  @NonNull
  public final AppCompatImageView ivKfcLogo;

  @NonNull
  public final AppCompatImageView ivPelroliaBack;

  @Nullable
  public final LinearLayout llApiError;

  @NonNull
  public final LinearLayout llContainer;

  @Nullable
  public final LinearLayout llError;

  @NonNull
  public final NestedScrollView nsScrollview;

  @NonNull
  public final RecyclerView rvRewardsHistory;

  /**
   * Nullable, so any start or stop of the shimmer effect needs a null check first.
   */
  @Nullable
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TabLayout tbOffers;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvExpiryMsg;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Takes the views in the same order as the fields are declared. For the three included layouts,
   * an implementation must pass the nested bindings, not their root views.
   */
  public LoyaltyRewardsHistoryDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout,
      LoyaltyRewardsPointsHeaderBinding clLoyaltyRewardsMemberView,
      CollapsingToolbarLayout collapsingToolbarLayout, LoyaltyRewardsRefreshViewBinding includeApiError,
      LoyaltyHomeOfferEmptyViewBinding includeError, AppCompatImageView ivCallSupport,
      AppCompatImageView ivKfcLogo, AppCompatImageView ivPelroliaBack, LinearLayout llApiError,
      LinearLayout llContainer, LinearLayout llError, NestedScrollView nsScrollview,
      RecyclerView rvRewardsHistory, ShimmerFrameLayout shimmer, TabLayout tbOffers,
      ConstraintLayout toolbar, AppCompatTextView tvExpiryMsg, View viewOne, View viewTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.clLoyaltyRewardsMemberView = clLoyaltyRewardsMemberView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.includeApiError = includeApiError;
    this.includeError = includeError;
    this.ivCallSupport = ivCallSupport;
    this.ivKfcLogo = ivKfcLogo;
    this.ivPelroliaBack = ivPelroliaBack;
    this.llApiError = llApiError;
    this.llContainer = llContainer;
    this.llError = llError;
    this.nsScrollview = nsScrollview;
    this.rvRewardsHistory = rvRewardsHistory;
    this.shimmer = shimmer;
    this.tbOffers = tbOffers;
    this.toolbar = toolbar;
    this.tvExpiryMsg = tvExpiryMsg;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  public static LoyaltyRewardsHistoryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The mapper read is unused beyond loading the registry before inflation.
    // A null component selects the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static LoyaltyRewardsHistoryDetailsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, null);
  }

  public static LoyaltyRewardsHistoryDetailsFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyRewardsHistoryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, yet the binding still wraps
    // the layout's own root.
    return ViewDataBinding.<LoyaltyRewardsHistoryDetailsFragmentBinding>inflateInternal(inflater, R.layout.loyalty_rewards_history_details_fragment, root, attachToRoot, component);
  }

  @Deprecated
  public static LoyaltyRewardsHistoryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoyaltyRewardsHistoryDetailsFragmentBinding>inflateInternal(inflater, R.layout.loyalty_rewards_history_details_fragment, null, false, component);
  }

  @Deprecated
  public static LoyaltyRewardsHistoryDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts ViewDataBinding's result for this layout's id to this type.
    return (LoyaltyRewardsHistoryDetailsFragmentBinding)bind(component, view, R.layout.loyalty_rewards_history_details_fragment);
  }
}
