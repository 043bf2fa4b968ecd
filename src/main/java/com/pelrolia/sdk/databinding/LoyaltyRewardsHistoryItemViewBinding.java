/*
 * Declares the abstract binding for one rewards history list item. It holds final references to
 * two images and six text views, which a subclass supplies through the constructor. Static inflate
 * and bind factories tie the type to R.layout.loyalty_rewards_history_item_view, and every
 * overload ends in the data binding library's inflateInternal or bind.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


public abstract class LoyaltyRewardsHistoryItemViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDots;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final AppCompatTextView tvExpiryLable;

  @NonNull
  public final AppCompatTextView tvRewardDate;

  @NonNull
  public final AppCompatTextView tvRewardTitle;

  @NonNull
  public final AppCompatTextView tvRewardsExpiry;

  @NonNull
  public final AppCompatTextView tvRewardsPoints;

  @NonNull
  public final AppCompatTextView tvRewardsStatus;

  /**
   * The parameters are in alphabetical field order. A subclass must pass its views in exactly this
   * order, or each field ends up holding the wrong view.
   */
  public LoyaltyRewardsHistoryItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivDots, AppCompatImageView ivStar,
      AppCompatTextView tvExpiryLable, AppCompatTextView tvRewardDate,
      AppCompatTextView tvRewardTitle, AppCompatTextView tvRewardsExpiry,
      AppCompatTextView tvRewardsPoints, AppCompatTextView tvRewardsStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDots = ivDots;
    this.ivStar = ivStar;
    this.tvExpiryLable = tvExpiryLable;
    this.tvRewardDate = tvRewardDate;
    this.tvRewardTitle = tvRewardTitle;
    this.tvRewardsExpiry = tvRewardsExpiry;
    this.tvRewardsPoints = tvRewardsPoints;
    this.tvRewardsStatus = tvRewardsStatus;
  }

  @NonNull
  public static LoyaltyRewardsHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure the registry class is initialized
    // Passing a null component makes the default binding component apply.
    return inflate(inflater, null);
  }

  @NonNull
  public static LoyaltyRewardsHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component, so the three-argument overload and the deprecated
    // four-argument one behave the same.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LoyaltyRewardsHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<LoyaltyRewardsHistoryItemViewBinding>inflateInternal(inflater, R.layout.loyalty_rewards_history_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoyaltyRewardsHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params apply and nothing is attached.
    return ViewDataBinding.<LoyaltyRewardsHistoryItemViewBinding>inflateInternal(inflater, R.layout.loyalty_rewards_history_item_view, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static LoyaltyRewardsHistoryItemViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyRewardsHistoryItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view was inflated from the item layout.
    return (LoyaltyRewardsHistoryItemViewBinding)bind(component, view, R.layout.loyalty_rewards_history_item_view);
  }
}
