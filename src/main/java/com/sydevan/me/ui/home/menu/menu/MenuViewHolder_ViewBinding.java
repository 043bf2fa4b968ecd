/*
 * Binds MenuViewHolder's view fields from an inflated row view by resource id, using Butter
 * Knife's binding utilities, and clears them again on unbind. The constructor looks up each id
 * inside the source view and assigns the result with a checked type. unbind nulls the same fields
 * and forgets the target, so it can succeed only once per binding. Each layout bound with this
 * class must contain every id listed here with the expected view type.
 */
package com.sydevan.me.ui.home.menu.menu;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydevan.me.ui.custonviews.AddToCartView;
import com.sydevan.me.util.SeeMoreTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.kfc.oman.R;

public class MenuViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  public MenuViewHolder target;

  public MenuViewHolder_ViewBinding(MenuViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view is not of
    // the given class; the quoted field description appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
    target.tvLatestPrice = Utils.findRequiredViewAsType(source, R.id.tv_latest_price, "field 'tvLatestPrice'", AppCompatTextView.class);
    target.tvOrignalPrice = Utils.findRequiredViewAsType(source, R.id.tv_orignal_price, "field 'tvOrignalPrice'", AppCompatTextView.class);
    target.ivItemImage = Utils.findRequiredViewAsType(source, R.id.iv_item_image, "field 'ivItemImage'", AppCompatImageView.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'ivFav'", AppCompatCheckBox.class);
    target.tvAddToCart = Utils.findRequiredViewAsType(source, R.id.tv_add_to_cart, "field 'tvAddToCart'", AddToCartView.class);
    target.tvPrevious = Utils.findRequiredViewAsType(source, R.id.tv_previous, "field 'tvPrevious'", AppCompatTextView.class);
    target.tvCustomization = Utils.findRequiredViewAsType(source, R.id.tv_customization, "field 'tvCustomization'", TextView.class);
    // vFadeOver, vHeaderOne and vheaderTwo are bound as plain View, so any view class under those
    // ids is accepted.
    target.vFadeOver = Utils.findRequiredView(source, R.id.v_fade_over, "field 'vFadeOver'");
    target.llEditContainer = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEditContainer'", LinearLayout.class);
    target.llCustumizationEditContainer = Utils.findRequiredViewAsType(source, R.id.ll_customize_edit, "field 'llCustumizationEditContainer'", LinearLayout.class);
    target.tvdots = Utils.findRequiredViewAsType(source, R.id.tv_dots, "field 'tvdots'", AppCompatTextView.class);
    target.tvBevDescription = Utils.findRequiredViewAsType(source, R.id.tv_beverages_description, "field 'tvBevDescription'", SeeMoreTextView.class);
    target.llSpicyContainer = Utils.findRequiredViewAsType(source, R.id.ll_spicy_container, "field 'llSpicyContainer'", FlexboxLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", AppCompatTextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", AppCompatTextView.class);
    target.vHeaderOne = Utils.findRequiredView(source, R.id.v_header_one, "field 'vHeaderOne'");
    target.vheaderTwo = Utils.findRequiredView(source, R.id.v_header_two, "field 'vheaderTwo'");
    target.flTimer = Utils.findRequiredViewAsType(source, R.id.fl_timer, "field 'flTimer'", FrameLayout.class);
    // CountdownTickListener stops this chronometer on expiry and writes the remaining time into
    // tvTimerText instead of into the chronometer itself.
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", Chronometer.class);
    target.tvTimerText = Utils.findRequiredViewAsType(source, R.id.tv_timer_txt, "field 'tvTimerText'", AppCompatTextView.class);
    target.tvLTOTag = Utils.findRequiredViewAsType(source, R.id.tv_Lto_tag, "field 'tvLTOTag'", AppCompatTextView.class);
    // CountdownTickListener shows this overlay when the offer expires and hides it while time
    // remains.
    target.offerNotAvailable = Utils.findRequiredViewAsType(source, R.id.fl_offer_not_available, "field 'offerNotAvailable'", FrameLayout.class);
    target.tvOfferNotAvailable = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvOfferNotAvailable'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MenuViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the holder.
    this.target = null;

    // After this point, every bound field on the holder is null, and code reading them afterwards
    // sees null.
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvLatestPrice = null;
    target.tvOrignalPrice = null;
    target.ivItemImage = null;
    target.ivFav = null;
    target.tvAddToCart = null;
    target.tvPrevious = null;
    target.tvCustomization = null;
    target.vFadeOver = null;
    target.llEditContainer = null;
    target.llCustumizationEditContainer = null;
    target.tvdots = null;
    target.tvBevDescription = null;
    target.llSpicyContainer = null;
    target.tvDiscount = null;
    target.tvCategory = null;
    target.vHeaderOne = null;
    target.vheaderTwo = null;
    target.flTimer = null;
    target.tvTimer = null;
    target.tvTimerText = null;
    target.tvLTOTag = null;
    target.offerNotAvailable = null;
    target.tvOfferNotAvailable = null;
  }
}
