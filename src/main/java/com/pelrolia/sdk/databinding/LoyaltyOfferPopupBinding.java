/*
 * Holds typed references to the views of the loyalty_offer_popup layout and offers static
 * factories that inflate or bind that layout through the data binding library. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The library then
 * builds the concrete subclass, which looks up the views and passes them into the constructor
 * here. Each field is final and set only once, in that constructor. The overloads without a
 * binding component pass null for it, so callers normally need only the non-deprecated forms.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;


/**
 * Abstract so that a concrete subclass supplies dirty tracking and binding execution; this type
 * only exposes the views.
 */
public abstract class LoyaltyOfferPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnTitle;

  @NonNull
  public final ConstraintLayout clBtnLable;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clPointView;

  @NonNull
  public final ConstraintLayout clRedeemOffer;

  @NonNull
  public final ConstraintLayout clTimerView;

  @NonNull
  public final AppCompatImageView ivBand;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatImageView ivElementLeft;

  @NonNull
  public final AppCompatImageView ivElementRight;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llKfcThreeLines;

  @NonNull
  public final LinearLayout llOfferDetails;

  @NonNull
  public final NestedScrollView nsOfferDetails;

  @NonNull
  public final AppCompatTextView tvErrorDesc;

  @NonNull
  public final AppCompatTextView tvExpiryTimer;

  @NonNull
  public final AppCompatTextView tvLablePoints;

  @NonNull
  public final AppCompatTextView tvOffer;

  @NonNull
  public final AppCompatTextView tvOfferDetailsLabel;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvRewardsPoints;

  @NonNull
  public final AppCompatTextView tvTimerLabel;

  @NonNull
  public final AppCompatTextView tvTimerLabel1;

  @NonNull
  public final AppCompatTextView tvTimerValue;

  @NonNull
  public final AppCompatTextView tvViewMore;

  @NonNull
  public final View viewLine;

  /**
   * Views arrive by position and many share a type, so the parameter order must match the
   * subclass's call exactly, or views of the same type are silently swapped.
   */
  public LoyaltyOfferPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnTitle, ConstraintLayout clBtnLable, ConstraintLayout clMain,
      ConstraintLayout clPointView, ConstraintLayout clRedeemOffer, ConstraintLayout clTimerView,
      AppCompatImageView ivBand, AppCompatImageView ivCross, AppCompatImageView ivElementLeft,
      AppCompatImageView ivElementRight, AppCompatImageView ivProduct, LinearLayout llContainer,
      LinearLayout llKfcThreeLines, LinearLayout llOfferDetails, NestedScrollView nsOfferDetails,
      AppCompatTextView tvErrorDesc, AppCompatTextView tvExpiryTimer,
      AppCompatTextView tvLablePoints, AppCompatTextView tvOffer,
      AppCompatTextView tvOfferDetailsLabel, AppCompatTextView tvProductName,
      AppCompatTextView tvRewardsPoints, AppCompatTextView tvTimerLabel,
      AppCompatTextView tvTimerLabel1, AppCompatTextView tvTimerValue,
      AppCompatTextView tvViewMore, View viewLine) {
    // The local field count is the number of observable fields the base class tracks; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTitle = btnTitle;
    this.clBtnLable = clBtnLable;
    this.clMain = clMain;
    this.clPointView = clPointView;
    this.clRedeemOffer = clRedeemOffer;
    this.clTimerView = clTimerView;
    this.ivBand = ivBand;
    this.ivCross = ivCross;
    this.ivElementLeft = ivElementLeft;
    this.ivElementRight = ivElementRight;
    this.ivProduct = ivProduct;
    this.llContainer = llContainer;
    this.llKfcThreeLines = llKfcThreeLines;
    this.llOfferDetails = llOfferDetails;
    this.nsOfferDetails = nsOfferDetails;
    this.tvErrorDesc = tvErrorDesc;
    this.tvExpiryTimer = tvExpiryTimer;
    this.tvLablePoints = tvLablePoints;
    this.tvOffer = tvOffer;
    this.tvOfferDetailsLabel = tvOfferDetailsLabel;
    this.tvProductName = tvProductName;
    this.tvRewardsPoints = tvRewardsPoints;
    this.tvTimerLabel = tvTimerLabel;
    this.tvTimerLabel1 = tvTimerLabel1;
    this.tvTimerValue = tvTimerValue;
    this.tvViewMore = tvViewMore;
    this.viewLine = viewLine;
  }

  /**
   * Inflates under the given parent; when attachToRoot is false the parent only supplies layout
   * params and the root stays detached.
   */
  @NonNull
  public static LoyaltyOfferPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading this field makes sure the binding utility class is initialized.
    // Passing null selects the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Lets the caller choose the binding component, and returns the concrete binding built for
   * loyalty_offer_popup.
   */
  @Deprecated
  @NonNull
  public static LoyaltyOfferPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LoyaltyOfferPopupBinding>inflateInternal(inflater, R.layout.loyalty_offer_popup, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static LoyaltyOfferPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LoyaltyOfferPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LoyaltyOfferPopupBinding>inflateInternal(inflater, R.layout.loyalty_offer_popup, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated; it is expected to be the root of a loyalty_offer_popup
   * layout.
   */
  @NonNull
  public static LoyaltyOfferPopupBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static LoyaltyOfferPopupBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (LoyaltyOfferPopupBinding)bind(bindingComponent, view, R.layout.loyalty_offer_popup);
  }
}
