/*
 * Data-binding holder for the loyalty_banner_pager layout, exposing its indicator, placeholder
 * image, container and pager as final fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the protected bind with this layout id, and casts the
 * library's result to this type. The subclass in this document fills the fields from its view
 * slots. Overloads that take a component pass it through, and the others pass null.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrolia.sdk.R;
import com.pelrolia.sdk.presentation.pelrolia_home.cicleindicator.CircleIndicator;


public abstract class LoyaltyBannerPagerBinding extends ViewDataBinding {
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Each view is assigned once here; _localFieldCount goes to the base class, and the subclass in
   * this document passes 0.
   */
  public LoyaltyBannerPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator indicator, AppCompatImageView ivPlaceholder, LinearLayout llContainer,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.ivPlaceholder = ivPlaceholder;
    this.llContainer = llContainer;
    this.viewpager = viewpager;
  }

  @NonNull
  public static LoyaltyBannerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Loads the registry; no default binding component is passed on.
    // Calls the two-argument overload with a null component, which inflates with no parent and no
    // attachment.
    return inflate(inflater, null);
  }

  /**
   * Inflates through the four-argument overload with a null component, so parent and
   * attachToParent reach inflateInternal unchanged.
   */
  @NonNull
  public static LoyaltyBannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static LoyaltyBannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    return (LoyaltyBannerPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_banner_pager, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static LoyaltyBannerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return (LoyaltyBannerPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_banner_pager, null, false, dataBindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout, with a null component.
   */
  public static LoyaltyBannerPagerBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyBannerPagerBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // Passes this layout id so the library builds the binding that matches it for the given view.
    return (LoyaltyBannerPagerBinding)bind(dataBindingComponent, view, R.layout.loyalty_banner_pager);
  }
}
