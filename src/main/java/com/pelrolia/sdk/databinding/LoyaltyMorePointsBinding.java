/*
 * Exposes two image views and a message text view from the loyalty_more_points layout as public
 * final fields. Static inflate and bind helpers hand that layout id to ViewDataBinding. Every
 * overload without a component argument passes null, so the deprecated variants do the actual
 * work.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


public abstract class LoyaltyMorePointsBinding extends ViewDataBinding {
  public final AppCompatImageView ivArrowRight;

  public final AppCompatImageView ivWarning;

  public final AppCompatTextView tvMsg;

  /**
   * A subclass must hand in the mapped views in this parameter order: ivArrowRight, ivWarning,
   * tvMsg.
   */
  public LoyaltyMorePointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivArrowRight, AppCompatImageView ivWarning, AppCompatTextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
    this.ivWarning = ivWarning;
    this.tvMsg = tvMsg;
  }

  public static LoyaltyMorePointsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the registry class is loaded
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LoyaltyMorePointsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the binding created for the freshly inflated tree, cast to this type; attachToRoot
    // decides whether root also becomes its parent.
    return (LoyaltyMorePointsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_more_points, root, attachToRoot, component);
  }

  public static LoyaltyMorePointsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static LoyaltyMorePointsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LoyaltyMorePointsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_more_points, null, false, component);
  }

  public static LoyaltyMorePointsBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyMorePointsBinding bind(View view, Object component) {
    // Looks up the binding for an existing view using this layout id.
    return (LoyaltyMorePointsBinding)bind(component, view, R.layout.loyalty_more_points);
  }
}
