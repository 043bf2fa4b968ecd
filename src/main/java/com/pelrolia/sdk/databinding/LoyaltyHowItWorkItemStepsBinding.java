/*
 * Holds the two text views of the loyalty_how_it_work_item_steps layout as public final fields.
 * Static inflate and bind helpers pass that layout id to ViewDataBinding and cast the result back
 * to this type. Callers either inflate a fresh view tree or wrap one that is already inflated
 * through bind, and both routes end in a concrete subclass that fills the fields.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


public abstract class LoyaltyHowItWorkItemStepsBinding extends ViewDataBinding {
  public final AppCompatTextView tvStep;

  public final AppCompatTextView tvStepDetails;

  public LoyaltyHowItWorkItemStepsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvStep, AppCompatTextView tvStepDetails) {
    // The subclass passes its view references after mapping them, so both fields are set once and
    // never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStep = tvStep;
    this.tvStepDetails = tvStepDetails;
  }

  public static LoyaltyHowItWorkItemStepsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the registry class is loaded
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LoyaltyHowItWorkItemStepsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LoyaltyHowItWorkItemStepsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_how_it_work_item_steps, root, attachToRoot, component);
  }

  public static LoyaltyHowItWorkItemStepsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static LoyaltyHowItWorkItemStepsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LoyaltyHowItWorkItemStepsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_how_it_work_item_steps, null, false, component);
  }

  public static LoyaltyHowItWorkItemStepsBinding bind(View view) {
    // Passes a null component, which then reaches the static ViewDataBinding.bind together with
    // the layout id.
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyHowItWorkItemStepsBinding bind(View view,
      Object component) {
    return (LoyaltyHowItWorkItemStepsBinding)bind(component, view, R.layout.loyalty_how_it_work_item_steps);
  }
}
