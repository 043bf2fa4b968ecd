/*
 * Exposes the four views of the loyalty_how_it_work_item layout (a check box, an image view, a
 * LinearLayout and a text view) as public final fields. Static inflate and bind helpers all pass
 * R.layout.loyalty_how_it_work_item to ViewDataBinding and cast the result to this type. Callers
 * either inflate a new view tree or wrap an existing one, and a concrete subclass fills the fields
 * from that tree.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


public abstract class LoyaltyHowItWorkItemBinding extends ViewDataBinding {
  public final AppCompatCheckBox cbSelector;

  public final AppCompatImageView ivFaq;

  public final LinearLayout llFaqSteps;

  public final AppCompatTextView tvFaqTitle;

  public LoyaltyHowItWorkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbSelector, AppCompatImageView ivFaq, LinearLayout llFaqSteps,
      AppCompatTextView tvFaqTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelector = cbSelector;
    this.ivFaq = ivFaq;
    this.llFaqSteps = llFaqSteps;
    this.tvFaqTitle = tvFaqTitle;
  }

  public static LoyaltyHowItWorkItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the registry class is loaded
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LoyaltyHowItWorkItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root, if non-null,
    // only supplies layout parameters.
    return (LoyaltyHowItWorkItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_how_it_work_item, root, attachToRoot, component);
  }

  public static LoyaltyHowItWorkItemBinding inflate(LayoutInflater inflater) {
    // Resolves to the two-argument overload with a null component, so the view is inflated with no
    // parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static LoyaltyHowItWorkItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LoyaltyHowItWorkItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_how_it_work_item, null, false, component);
  }

  public static LoyaltyHowItWorkItemBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyHowItWorkItemBinding bind(View view, Object component) {
    return (LoyaltyHowItWorkItemBinding)bind(component, view, R.layout.loyalty_how_it_work_item);
  }
}
