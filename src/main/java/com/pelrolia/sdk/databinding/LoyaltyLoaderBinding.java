/*
 * Gives typed access to the loader layout's single Lottie animation view. Static inflate and bind
 * helpers each pass R.layout.loyalty_loader to ViewDataBinding and cast the returned binding to
 * this type.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrolia.sdk.R;


public abstract class LoyaltyLoaderBinding extends ViewDataBinding {
  public final LottieAnimationView ivLoader;

  /**
   * ivLoader is supplied by the concrete subclass once it has found the view in the inflated tree.
   */
  public LoyaltyLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView ivLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoader = ivLoader;
  }

  public static LoyaltyLoaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the registry class is loaded
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LoyaltyLoaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // component is forwarded unchanged; the three-argument overload always supplies null here.
    return (LoyaltyLoaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_loader, root, attachToRoot, component);
  }

  public static LoyaltyLoaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static LoyaltyLoaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LoyaltyLoaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_loader, null, false, component);
  }

  public static LoyaltyLoaderBinding bind(View view) {
    // Same pattern for an existing view: the null component is forwarded, and the layout id
    // decides what is looked up.
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyLoaderBinding bind(View view, Object component) {
    return (LoyaltyLoaderBinding)bind(component, view, R.layout.loyalty_loader);
  }
}
