/*
 * Data binding type for loyalty_point_view, exposing a LinearLayout container, a point text view
 * and a vertical line view. Each static factory passes the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The library then creates the concrete
 * subclass, which fills the three final fields through the constructor. Overloads without a
 * binding component pass null for it.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


/**
 * Abstract so that the concrete subclass supplies dirty tracking and binding execution.
 */
public abstract class LoyaltyPointViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clPointView;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final View viewVerticalLine;

  /**
   * The views arrive in order: container, text and line; the concrete subclass takes the container
   * from the root slot.
   */
  public LoyaltyPointViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clPointView, AppCompatTextView tvPoint, View viewVerticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPointView = clPointView;
    this.tvPoint = tvPoint;
    this.viewVerticalLine = viewVerticalLine;
  }

  /**
   * With attachToRoot set to true the root is added to the parent; otherwise the parent only
   * supplies layout params.
   */
  @NonNull
  public static LoyaltyPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading this field makes sure the binding utility class is initialized.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LoyaltyPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LoyaltyPointViewBinding>inflateInternal(inflater, R.layout.loyalty_point_view, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no parent layout params.
   */
  @NonNull
  public static LoyaltyPointViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LoyaltyPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LoyaltyPointViewBinding>inflateInternal(inflater, R.layout.loyalty_point_view, null, false, bindingComponent);
  }

  /**
   * Binds a view that is expected to be the root of an inflated loyalty_point_view layout.
   */
  @NonNull
  public static LoyaltyPointViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static LoyaltyPointViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast narrows the general ViewDataBinding returned by the base bind.
    return (LoyaltyPointViewBinding)bind(bindingComponent, view, R.layout.loyalty_point_view);
  }
}
