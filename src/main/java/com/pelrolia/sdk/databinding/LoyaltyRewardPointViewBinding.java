/*
 * Declares the three views of the reward-point layout and the static entry points that inflate or
 * bind R.layout.loyalty_reward_point_view. The constructor only stores the views an implementation
 * passes in. The non-deprecated inflate and bind overloads pass a null component to the deprecated
 * ones. Those hand this layout's id to ViewDataBinding and cast the result.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


public abstract class LoyaltyRewardPointViewBinding extends ViewDataBinding {
  /**
   * In LoyaltyRewardPointViewBindingImpl this field holds the root LinearLayout from slot 0.
   */
  @NonNull
  public final LinearLayout clPointView;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final View viewVerticalLine;

  public LoyaltyRewardPointViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clPointView, AppCompatTextView tvPoint,
      View viewVerticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPointView = clPointView;
    this.tvPoint = tvPoint;
    this.viewVerticalLine = viewVerticalLine;
  }

  public static LoyaltyRewardPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The unused mapper read only forces the registry to load before inflating.
    // Delegates with a null component, meaning the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static LoyaltyRewardPointViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the view is returned detached.
    return inflate(inflater, null);
  }

  public static LoyaltyRewardPointViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyRewardPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding wraps the layout's root, even when attachToRoot adds that root to root.
    return ViewDataBinding.<LoyaltyRewardPointViewBinding>inflateInternal(inflater, R.layout.loyalty_reward_point_view, root, attachToRoot, component);
  }

  @Deprecated
  public static LoyaltyRewardPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoyaltyRewardPointViewBinding>inflateInternal(inflater, R.layout.loyalty_reward_point_view, null, false, component);
  }

  @Deprecated
  public static LoyaltyRewardPointViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts ViewDataBinding's result for this layout id to this type.
    return (LoyaltyRewardPointViewBinding)bind(component, view, R.layout.loyalty_reward_point_view);
  }
}
