/*
 * Data-binding holder for the loyalty_cart_potential_points_view layout, holding a point
 * container, two icons and four text views as final fields. Static factories inflate or bind
 * through ViewDataBinding with this layout id and cast the result. Overloads without a component
 * argument supply null, so every path ends in inflateInternal or the protected bind. The subclass
 * in this document supplies the seven views from its slot array.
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
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


public abstract class LoyaltyCartPotentialPointsViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPointView;

  @NonNull
  public final AppCompatImageView ivEarningInfo;

  @NonNull
  public final AppCompatImageView ivWarning;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvMsg2;

  @NonNull
  public final AppCompatTextView tvMsg3;

  @NonNull
  public final AppCompatTextView tvPoint;

  /**
   * The seven views are stored as given; the subclass passes them from slots 2, 7, 1, 3, 5, 6 and
   * 4, in parameter order.
   */
  public LoyaltyCartPotentialPointsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPointView, AppCompatImageView ivEarningInfo,
      AppCompatImageView ivWarning, AppCompatTextView tvMsg, AppCompatTextView tvMsg2,
      AppCompatTextView tvMsg3, AppCompatTextView tvPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPointView = clPointView;
    this.ivEarningInfo = ivEarningInfo;
    this.ivWarning = ivWarning;
    this.tvMsg = tvMsg;
    this.tvMsg2 = tvMsg2;
    this.tvMsg3 = tvMsg3;
    this.tvPoint = tvPoint;
  }

  @NonNull
  public static LoyaltyCartPotentialPointsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Loads the registry; no default binding component is passed on.
    // Uses a null binding component and inflates without a parent, leaving attachment to the
    // caller.
    return inflate(inflater, null);
  }

  /**
   * Forwards to the four-argument overload with a null component; inflateInternal then handles
   * attachment to parent.
   */
  @NonNull
  public static LoyaltyCartPotentialPointsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static LoyaltyCartPotentialPointsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    return (LoyaltyCartPotentialPointsViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_cart_potential_points_view, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static LoyaltyCartPotentialPointsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Always inflated detached: parent is null and attachToParent is false, so the caller must add
    // the root view itself.
    return (LoyaltyCartPotentialPointsViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_cart_potential_points_view, null, false, dataBindingComponent);
  }

  /**
   * Binds an already inflated view of this layout with no component.
   */
  public static LoyaltyCartPotentialPointsViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyCartPotentialPointsViewBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // Looks the binding up by this layout id and casts it to this type.
    return (LoyaltyCartPotentialPointsViewBinding)bind(dataBindingComponent, view, R.layout.loyalty_cart_potential_points_view);
  }
}
