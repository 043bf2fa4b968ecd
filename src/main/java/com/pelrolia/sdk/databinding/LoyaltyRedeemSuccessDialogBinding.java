/*
 * Declares the view fields of the redeem-success dialog layout and the static entry points that
 * inflate or bind R.layout.loyalty_redeem_success_dialog. An implementation resolves the views and
 * passes them to the constructor, which only stores them, so every field is fixed once the binding
 * is built. The three-argument inflate, the one-argument inflate and the one-argument bind each
 * pass a null component to the deprecated overloads. Those overloads hand the layout id to
 * ViewDataBinding for the actual inflation or lookup and cast the result to this type.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrolia.sdk.R;


public abstract class LoyaltyRedeemSuccessDialogBinding extends ViewDataBinding {
  /**
   * Although marked NonNull, clImageContainer, clTimerView, cvCopy, ivClose, tvTimerLabel and
   * tvTimerValue are given null by the Sw600dp implementation, so code that can run against that
   * variant has to check them.
   */
  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final ConstraintLayout clTimerView;

  @NonNull
  public final CardView cvCopy;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivConfetti;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView tvCouponCode;

  @NonNull
  public final AppCompatTextView tvGotIt;

  @NonNull
  public final AppCompatTextView tvSuccessMsg;

  @NonNull
  public final AppCompatTextView tvTimerLabel;

  @NonNull
  public final AppCompatTextView tvTimerValue;

  @NonNull
  public final AppCompatTextView tvWoohoo;

  @NonNull
  public final View vEnd;

  @NonNull
  public final View vMiddleBox;

  @NonNull
  public final View vStart;

  /**
   * Each implementation casts slots of its bindings array into these positions, so its argument
   * order must match this parameter order. A mismatch would put a view in the wrong field, or
   * throw ClassCastException where the types differ.
   */
  public LoyaltyRedeemSuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clImageContainer, ConstraintLayout clTimerView, CardView cvCopy,
      AppCompatImageView ivClose, AppCompatImageView ivConfetti, AppCompatImageView ivCopy,
      LottieAnimationView lottieView, AppCompatTextView tvCouponCode, AppCompatTextView tvGotIt,
      AppCompatTextView tvSuccessMsg, AppCompatTextView tvTimerLabel, AppCompatTextView tvTimerValue,
      AppCompatTextView tvWoohoo, View vEnd, View vMiddleBox, View vStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clImageContainer = clImageContainer;
    this.clTimerView = clTimerView;
    this.cvCopy = cvCopy;
    this.ivClose = ivClose;
    this.ivConfetti = ivConfetti;
    this.ivCopy = ivCopy;
    this.lottieView = lottieView;
    this.tvCouponCode = tvCouponCode;
    this.tvGotIt = tvGotIt;
    this.tvSuccessMsg = tvSuccessMsg;
    this.tvTimerLabel = tvTimerLabel;
    this.tvTimerValue = tvTimerValue;
    this.tvWoohoo = tvWoohoo;
    this.vEnd = vEnd;
    this.vMiddleBox = vMiddleBox;
    this.vStart = vStart;
  }

  public static LoyaltyRedeemSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The mapper is read only so that the registry's class is loaded before inflation; the local
    // variable itself is never used.
    // A null component selects the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static LoyaltyRedeemSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is not attached and its layout params are not
    // resolved against a container.
    return inflate(inflater, null);
  }

  public static LoyaltyRedeemSuccessDialogBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyRedeemSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root. The
    // returned binding still wraps the layout's own root view.
    return ViewDataBinding.<LoyaltyRedeemSuccessDialogBinding>inflateInternal(inflater, R.layout.loyalty_redeem_success_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static LoyaltyRedeemSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoyaltyRedeemSuccessDialogBinding>inflateInternal(inflater, R.layout.loyalty_redeem_success_dialog, null, false, component);
  }

  @Deprecated
  public static LoyaltyRedeemSuccessDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's static bind, which resolves the binding for this
    // layout id.
    return (LoyaltyRedeemSuccessDialogBinding)bind(component, view, R.layout.loyalty_redeem_success_dialog);
  }
}
