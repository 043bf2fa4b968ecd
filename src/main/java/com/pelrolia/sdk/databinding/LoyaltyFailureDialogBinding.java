/*
 * Data-binding holder for the loyalty_failure_dialog layout, exposing an image container, three
 * icons and five text views as final fields. Each static factory resolves to
 * ViewDataBinding.inflateInternal or the protected bind with this layout id. It forwards a
 * component when one is given and null otherwise, and casts what the library returns to this type.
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


public abstract class LoyaltyFailureDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFailureCross;

  @NonNull
  public final AppCompatImageView ivThreeLines;

  @NonNull
  public final AppCompatTextView tvGotIt;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvOops;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTerms;

  /**
   * All nine views are stored once and never reassigned; _localFieldCount is handed to the base
   * class unchanged.
   */
  public LoyaltyFailureDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clImageContainer, AppCompatImageView ivClose,
      AppCompatImageView ivFailureCross, AppCompatImageView ivThreeLines, AppCompatTextView tvGotIt,
      AppCompatTextView tvMsg, AppCompatTextView tvOops, AppCompatTextView tvSubTitle,
      AppCompatTextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clImageContainer = clImageContainer;
    this.ivClose = ivClose;
    this.ivFailureCross = ivFailureCross;
    this.ivThreeLines = ivThreeLines;
    this.tvGotIt = tvGotIt;
    this.tvMsg = tvMsg;
    this.tvOops = tvOops;
    this.tvSubTitle = tvSubTitle;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public static LoyaltyFailureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Loads the registry; no default binding component is passed on.
    // Uses a null binding component and no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static LoyaltyFailureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies a null component to the four-argument overload.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static LoyaltyFailureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // With attachToParent true, the inflated root is added to parent; with false, parent only
    // shapes the layout params.
    return (LoyaltyFailureDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_failure_dialog, parent, attachToParent, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static LoyaltyFailureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Inflates with no parent and no attachment, whatever the component.
    return (LoyaltyFailureDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_failure_dialog, null, false, dataBindingComponent);
  }

  public static LoyaltyFailureDialogBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout; the component is null.
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyFailureDialogBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // Asks the library for the binding matching this layout id on the view, and casts it to this
    // type.
    return (LoyaltyFailureDialogBinding)bind(dataBindingComponent, view, R.layout.loyalty_failure_dialog);
  }
}
