package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelrolia.sdk.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding that gives access to the views in loyalty_rewards_item_details.xml.
 */
public final class LoyaltyRewardsItemDetailsBinding {
  /**
   * Root view of the layout.
   */
  private final LinearLayout rootView;

  /**
   * View of ic_tax_info.
   */
  public final AppCompatImageView icTaxInfo;

  /**
   * View of tv_item_amount.
   */
  public final AppCompatTextView tvItemAmount;

  /**
   * View of tv_item_info.
   */
  public final AppCompatTextView tvItemInfo;

  /**
   * Initialize the bindings from a View.
   *
   * @param view The root of the view data to bind from.  This cannot be {@code null}.
   * @return An instantiated binding class for the View provided.
   */
  public static LoyaltyRewardsItemDetailsBinding bind(@NonNull View view) {
    // Holds the ID being looked up, so that after a failed lookup the exception can name the view
    // that was missing.
    int id;
    // Each lookup breaks out of this block on the first missing view, so later IDs are never
    // looked up once one fails.
    missingId: {
      id = R.id.ic_tax_info;
      AppCompatImageView icTaxInfo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (icTaxInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_amount;
      AppCompatTextView tvItemAmount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_info;
      AppCompatTextView tvItemInfo = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvItemInfo == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new LoyaltyRewardsItemDetailsBinding((LinearLayout) view, icTaxInfo, tvItemAmount, tvItemInfo);
    }
    // Reached only through a break, so id is always the ID of the first view that was not found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate loyalty_rewards_item_details without a parent and bind its views.
   *
   * @param inflater The LayoutInflater used to inflate the View and resolve bindings.
   * This cannot be {@code null}.
   * @return The newly created view along with its bindings.
   */
  @NonNull
  public static LoyaltyRewardsItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate loyalty_rewards_item_details and bind its views.
   *
   * @param inflater The LayoutInflater used to inflate the View and resolve bindings.
   * This cannot be {@code null}.
   * @param parent Optional view to be the parent of the generated hierarchy (if {@code attachToParent} is {@code true}),
   * or else simply an object that provides a set of LayoutParams values for root of the returned
   * hierarchy (if {@code attachToParent} is {@code false}.)
   * @param attachToParent Whether the inflated hierarchy should be attached to
   * the {@code parent} parameter.
   * @return The newly created view along with its bindings.
   */
  @NonNull
  public static LoyaltyRewardsItemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so the returned view is always the
    // inflated root and never the parent; this lets bind receive the layout's own root.
    View view = inflater.inflate(R.layout.loyalty_rewards_item_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private constructor, use {@link LoyaltyRewardsItemDetailsBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  private LoyaltyRewardsItemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icTaxInfo, @NonNull AppCompatTextView tvItemAmount,
      @NonNull AppCompatTextView tvItemInfo) {
    this.rootView = rootView;
    this.icTaxInfo = icTaxInfo;
    this.tvItemAmount = tvItemAmount;
    this.tvItemInfo = tvItemInfo;
  }
}
