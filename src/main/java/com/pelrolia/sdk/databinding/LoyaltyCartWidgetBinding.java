/*
 * View-binding holder for the loyalty_cart_widget layout, keeping its ConstraintLayout root
 * privately and five child views as public fields. Both inflate overloads inflate detached and
 * then call bind. bind looks each child up by id and fails fast with the resource name of the
 * first one that is absent. The binding holds no state beyond these references.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrolia.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class LoyaltyCartWidgetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPelroliaUser;

  @NonNull
  public final ConstraintLayout clNonPelroliaUser;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final AppCompatTextView tvExplore;

  private LoyaltyCartWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPelroliaUser, @NonNull ConstraintLayout clNonPelroliaUser,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivStar,
      @NonNull AppCompatTextView tvExplore) {
    this.rootView = rootView;
    this.clPelroliaUser = clPelroliaUser;
    this.clNonPelroliaUser = clNonPelroliaUser;
    this.ivArrow = ivArrow;
    this.ivStar = ivStar;
    this.tvExplore = tvExplore;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCartWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCartWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; attachment, if
    // asked for, happens in the next step, and then parent must not be null.
    View root = inflater.inflate(R.layout.loyalty_cart_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyCartWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_pelrolia_user;
      // Lookups run in field order and stop at the first null, so later views are not searched
      // once one is missing.
      ConstraintLayout clPelroliaUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPelroliaUser == null) {
        break missingId;
      }

      id = R.id.cl_non_pelrolia_user;
      ConstraintLayout clNonPelroliaUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNonPelroliaUser == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_star;
      AppCompatImageView ivStar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_explore;
      AppCompatTextView tvExplore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type fails with
      // ClassCastException.
      return new LoyaltyCartWidgetBinding((ConstraintLayout) rootView, clPelroliaUser,
          clNonPelroliaUser, ivArrow, ivStar, tvExplore);
    }
    // For example, if only iv_star is missing, id still holds R.id.iv_star here, and its resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
