/*
 * Abstract data binding for the loyalty_store_is_not_available_dialog layout, exposing eleven of
 * its views as public final fields. A concrete subclass locates the views and passes them to the
 * constructor, which forwards the binding component, root and local field count to
 * ViewDataBinding. The static factories either inflate the layout or bind an existing root through
 * ViewDataBinding, then cast the result to this type. Each non-deprecated overload delegates to a
 * deprecated one with a null component.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


/**
 * Subclasses must supply non-null views for every field, as the annotations require.
 */
public abstract class LoyaltyStoreIsNotAvailableDialogBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and stay fixed for the life of the
   * binding.
   */
  @NonNull
  public final ConstraintLayout clImageContainer;

  /**
   * Typed LinearLayout despite its prefix, so callers get LinearLayout methods on it.
   */
  @NonNull
  public final LinearLayout clMsg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFailureCross;

  @NonNull
  public final AppCompatImageView ivTerms;

  @NonNull
  public final AppCompatImageView ivThreeLines;

  @NonNull
  public final AppCompatTextView tvGotIt;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvOops;

  @NonNull
  public final AppCompatTextView tvRevertPreviousSelection;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * Called by a concrete subclass once it has found the views; _localFieldCount tells
   * ViewDataBinding how many observable fields the binding watches.
   */
  public LoyaltyStoreIsNotAvailableDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clImageContainer, LinearLayout clMsg,
      AppCompatImageView ivClose, AppCompatImageView ivFailureCross, AppCompatImageView ivTerms,
      AppCompatImageView ivThreeLines, AppCompatTextView tvGotIt, AppCompatTextView tvMsg,
      AppCompatTextView tvOops, AppCompatTextView tvRevertPreviousSelection,
      AppCompatTextView tvSubTitle) {
    // The superclass must be set up first, as Java requires, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clImageContainer = clImageContainer;
    this.clMsg = clMsg;
    this.ivClose = ivClose;
    this.ivFailureCross = ivFailureCross;
    this.ivTerms = ivTerms;
    this.ivThreeLines = ivThreeLines;
    this.tvGotIt = tvGotIt;
    this.tvMsg = tvMsg;
    this.tvOops = tvOops;
    this.tvRevertPreviousSelection = tvRevertPreviousSelection;
    this.tvSubTitle = tvSubTitle;
  }

  @NonNull
  public static LoyaltyStoreIsNotAvailableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the registry is initialized.
    // Passes a null component, so the default binding component of the registry is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The cast holds only when the registry maps this layout ID to a subclass of this type.
   */
  @NonNull
  @Deprecated
  public static LoyaltyStoreIsNotAvailableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true adds the inflated root to root; when it is false, root only
    // supplies LayoutParams.
    return (LoyaltyStoreIsNotAvailableDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_store_is_not_available_dialog, root, attachToRoot, component);
  }

  /**
   * Ends up calling inflateInternal with a null parent, false and a null component.
   */
  @NonNull
  public static LoyaltyStoreIsNotAvailableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure the registry is initialized.
    // Inflates with no parent, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null);
  }

  /**
   * The null parent and false flag mean the inflated root is returned unattached.
   */
  @NonNull
  @Deprecated
  public static LoyaltyStoreIsNotAvailableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LoyaltyStoreIsNotAvailableDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_store_is_not_available_dialog, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using a null component.
   */
  public static LoyaltyStoreIsNotAvailableDialogBinding bind(@NonNull View view) {
    // Reading the mapper makes sure the registry is initialized.
    // The view must be the root of loyalty_store_is_not_available_dialog, since the layout ID is
    // fixed in the overload below.
    return bind(view, null);
  }

  /**
   * The layout ID is fixed here, so a view inflated from any other layout cannot be bound through
   * this method.
   */
  @Deprecated
  public static LoyaltyStoreIsNotAvailableDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the concrete binding class for the fixed layout ID, and the cast
    // narrows that result to this type.
    return (LoyaltyStoreIsNotAvailableDialogBinding)ViewDataBinding.bind(component, view, R.layout.loyalty_store_is_not_available_dialog);
  }
}
