/*
 * Data binding type for loyalty_pager_item that exposes its single banner image view. Its static
 * factories call ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * library builds the concrete subclass, which finds the image and passes it to the constructor.
 * Overloads without a binding component pass null for it.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


/**
 * Abstract so that the concrete subclass supplies dirty tracking; this type holds only the view.
 */
public abstract class LoyaltyPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBanner;

  /**
   * The local field count tells the base class how many observable fields to track; the concrete
   * subclass passes 0.
   */
  public LoyaltyPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  /**
   * When attachToRoot is true the inflated root is added to the parent; otherwise the parent only
   * supplies layout params.
   */
  @NonNull
  public static LoyaltyPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading this field makes sure the binding utility class is initialized.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LoyaltyPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LoyaltyPagerItemBinding>inflateInternal(inflater, R.layout.loyalty_pager_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static LoyaltyPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LoyaltyPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LoyaltyPagerItemBinding>inflateInternal(inflater, R.layout.loyalty_pager_item, null, false, bindingComponent);
  }

  /**
   * Binds a view that is expected to be the root of an inflated loyalty_pager_item layout.
   */
  @NonNull
  public static LoyaltyPagerItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static LoyaltyPagerItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast narrows the general ViewDataBinding returned by the base bind.
    return (LoyaltyPagerItemBinding)bind(bindingComponent, view, R.layout.loyalty_pager_item);
  }
}
