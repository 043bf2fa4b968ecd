/*
 * Holds direct references to the views of a bottom-sheet layout whose root is a LinearLayout. Both
 * inflate overloads inflate the layout resource and pass its root to bind. bind looks up seventeen
 * child views by id and hands them to the private constructor. If a child is absent, bind stops at
 * the first missing id in its lookup order and throws a NullPointerException naming that resource,
 * so an instance is only built once every lookup has returned a view.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class LoyaltyNoItemAddedCartBottomSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnExploreMenu;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatImageView ivProductImage;

  @NonNull
  public final AppCompatImageView ivThreeLines;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final ShimmerFrameLayout shimmer1;

  @NonNull
  public final AppCompatTextView tvCongratsTitle;

  @NonNull
  public final AppCompatTextView tvFaq;

  @NonNull
  public final AppCompatTextView tvOffer;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvWhatNew;

  @NonNull
  public final View view2;

  /**
   * Private, so bind is the only way to get an instance; the views are stored exactly as bind
   * found them.
   */
  private LoyaltyNoItemAddedCartBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnExploreMenu, @NonNull ConstraintLayout clPrice,
      @NonNull ConstraintLayout clProduct, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatImageView ivCross, @NonNull AppCompatImageView ivProduct,
      @NonNull AppCompatImageView ivProductImage, @NonNull AppCompatImageView ivThreeLines,
      @NonNull LinearLayout llDetails, @NonNull ShimmerFrameLayout shimmer1,
      @NonNull AppCompatTextView tvCongratsTitle, @NonNull AppCompatTextView tvFaq,
      @NonNull AppCompatTextView tvOffer, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvWhatNew,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btnExploreMenu = btnExploreMenu;
    this.clPrice = clPrice;
    this.clProduct = clProduct;
    this.constraintLayout = constraintLayout;
    this.ivCross = ivCross;
    this.ivProduct = ivProduct;
    this.ivProductImage = ivProductImage;
    this.ivThreeLines = ivThreeLines;
    this.llDetails = llDetails;
    this.shimmer1 = shimmer1;
    this.tvCongratsTitle = tvCongratsTitle;
    this.tvFaq = tvFaq;
    this.tvOffer = tvOffer;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvWhatNew = tvWhatNew;
    this.view2 = view2;
  }

  /**
   * Returns the view passed to bind, already cast to LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static LoyaltyNoItemAddedCartBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyNoItemAddedCartBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attachToRoot is always
    // false here. This way inflate returns the layout root, which bind needs; a true flag would
    // return the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.loyalty_no_item_added_cart_bottom_sheet, parent, false);
    // A true flag needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the constructor call casts it, and it must contain
   * every id looked up below.
   */
  @NonNull
  public static LoyaltyNoItemAddedCartBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, which skips the return.
    missingId: {
      id = R.id.btn_explore_menu;
      // findChildViewById searches rootView's descendants. A view found under this id but of
      // another class makes the assignment throw ClassCastException.
      AppCompatButton btnExploreMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnExploreMenu == null) {
        break missingId;
      }

      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.iv_product;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      AppCompatImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_three_lines;
      AppCompatImageView ivThreeLines = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeLines == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.shimmer1;
      ShimmerFrameLayout shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }

      id = R.id.tv_congrats_title;
      AppCompatTextView tvCongratsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratsTitle == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      AppCompatTextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      AppCompatTextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_what_new;
      AppCompatTextView tvWhatNew = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatNew == null) {
        break missingId;
      }

      id = R.id.view2;
      // The last lookup: reaching the constructor call below means all seventeen ids resolved.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new LoyaltyNoItemAddedCartBottomSheetBinding((LinearLayout) rootView, btnExploreMenu,
          clPrice, clProduct, constraintLayout, ivCross, ivProduct, ivProductImage, ivThreeLines,
          llDetails, shimmer1, tvCongratsTitle, tvFaq, tvOffer, tvPrice, tvProductName, tvWhatNew,
          view2);
    }
    // Reached only through a break. Lookup order decides the report: if cl_price and tv_faq are
    // both absent, cl_price is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, which is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
