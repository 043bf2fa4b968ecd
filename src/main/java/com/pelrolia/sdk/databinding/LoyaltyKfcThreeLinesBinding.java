/*
 * Wraps a layout whose two id-tagged elements are plain View instances, exposed as vMiddleBox and
 * viewBox. Static inflate and bind helpers each resolve to a ViewDataBinding call on that one
 * layout id.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


public abstract class LoyaltyKfcThreeLinesBinding extends ViewDataBinding {
  public final View vMiddleBox;

  public final View viewBox;

  public LoyaltyKfcThreeLinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vMiddleBox, View viewBox) {
    // Both fields are typed as View, so callers that need a specific widget type must cast them.
    super(_bindingComponent, _root, _localFieldCount);
    this.vMiddleBox = vMiddleBox;
    this.viewBox = viewBox;
  }

  public static LoyaltyKfcThreeLinesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the registry class is loaded
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LoyaltyKfcThreeLinesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LoyaltyKfcThreeLinesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_kfc_three_lines, root, attachToRoot, component);
  }

  public static LoyaltyKfcThreeLinesBinding inflate(LayoutInflater inflater) {
    // Calls the deprecated two-argument overload with null, which gives an unattached view tree
    // with no parent for layout parameters.
    return inflate(inflater, null);
  }

  @Deprecated
  public static LoyaltyKfcThreeLinesBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LoyaltyKfcThreeLinesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_kfc_three_lines, null, false, component);
  }

  public static LoyaltyKfcThreeLinesBinding bind(View view) {
    // Delegates with a null component to the overload that looks up the binding for this layout id
    // and casts it to this type.
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyKfcThreeLinesBinding bind(View view, Object component) {
    return (LoyaltyKfcThreeLinesBinding)bind(component, view, R.layout.loyalty_kfc_three_lines);
  }
}
