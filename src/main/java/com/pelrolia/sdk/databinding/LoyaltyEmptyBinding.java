/*
 * Data-binding holder for the loyalty_empty layout, whose single exposed view is the LinearLayout
 * container. The static inflate and bind overloads pass this layout id, plus a component or null,
 * to ViewDataBinding and cast the result. The subclass in this document supplies the container
 * from slot 0.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


public abstract class LoyaltyEmptyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  /**
   * _localFieldCount is forwarded to the base class; the subclass here passes 0, and its
   * onFieldChange always returns false.
   */
  public LoyaltyEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
  }

  @NonNull
  public static LoyaltyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Loads the registry; no default binding component is passed on.
    // Passes a null binding component and no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static LoyaltyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Three-argument form; a null component is added before reaching inflateInternal.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static LoyaltyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    return (LoyaltyEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_empty, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static LoyaltyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Parent is fixed to null and attachment to false.
    return (LoyaltyEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_empty, null, false, dataBindingComponent);
  }

  public static LoyaltyEmptyBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyEmptyBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    return (LoyaltyEmptyBinding)bind(dataBindingComponent, view, R.layout.loyalty_empty);
  }
}
