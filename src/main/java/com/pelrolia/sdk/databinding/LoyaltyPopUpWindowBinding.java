/*
 * Data binding type for loyalty_pop_up_window, exposing its single item text view. Its static
 * factories hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * library builds the concrete subclass, which passes the found text view into the constructor.
 * Overloads without a binding component pass null for it.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


/**
 * Abstract so that a concrete subclass supplies dirty tracking and binding execution; this type
 * holds only the view.
 */
public abstract class LoyaltyPopUpWindowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvItem;

  /**
   * The local field count sets how many observable fields the base class tracks.
   */
  public LoyaltyPopUpWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  /**
   * When attachToRoot is true the root is added to the parent; otherwise the parent only supplies
   * layout params.
   */
  @NonNull
  public static LoyaltyPopUpWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading this field makes sure the binding utility class is initialized.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LoyaltyPopUpWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LoyaltyPopUpWindowBinding>inflateInternal(inflater, R.layout.loyalty_pop_up_window, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static LoyaltyPopUpWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LoyaltyPopUpWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LoyaltyPopUpWindowBinding>inflateInternal(inflater, R.layout.loyalty_pop_up_window, null, false, bindingComponent);
  }

  /**
   * Binds a view that is expected to be the root of an inflated loyalty_pop_up_window layout.
   */
  @NonNull
  public static LoyaltyPopUpWindowBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static LoyaltyPopUpWindowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast narrows the general ViewDataBinding returned by the base bind.
    return (LoyaltyPopUpWindowBinding)bind(bindingComponent, view, R.layout.loyalty_pop_up_window);
  }
}
