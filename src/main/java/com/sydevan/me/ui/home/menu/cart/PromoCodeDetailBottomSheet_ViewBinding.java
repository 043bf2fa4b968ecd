/*
 * Binds the promo-code detail sheet to its layout. The constructor finds four views by id, stores
 * them on the sheet and puts debounced listeners on the close icon and the coupon code text, each
 * passing the click to the sheet's onViewClicked. unbind clears the sheet's fields and those
 * listeners, and can run only once.
 */
package com.sydevan.me.ui.home.menu.cart;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class PromoCodeDetailBottomSheet_ViewBinding implements Unbinder {
  public PromoCodeDetailBottomSheet sheet;

  public View crossView;

  public View couponCodeView;

  public PromoCodeDetailBottomSheet_ViewBinding(final PromoCodeDetailBottomSheet sheet, View source) {
    this.sheet = sheet;

    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout without
    // these views breaks at bind time.
    view = Utils.findRequiredView(source, R.id.iv_cross, "field 'ivCross' and method 'onViewClicked'");
    sheet.ivCross = Utils.castView(view, R.id.iv_cross, "field 'ivCross'", AppCompatImageView.class);
    crossView = view;
    view.setOnClickListener(new CrossClickListener(sheet));
    view = Utils.findRequiredView(source, R.id.tv_coupon_code, "field 'tvCouponCode' and method 'onViewClicked'");
    sheet.tvCouponCode = Utils.castView(view, R.id.tv_coupon_code, "field 'tvCouponCode'", AppCompatTextView.class);
    couponCodeView = view;
    view.setOnClickListener(new CouponCodeClickListener(sheet));
    sheet.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", AppCompatTextView.class);
    sheet.wvPromoTerms = Utils.findRequiredViewAsType(source, R.id.wv_promo_terms, "field 'wvPromoTerms'", WebView.class);
  }

  @Override
  public final void unbind() {
    PromoCodeDetailBottomSheet target = sheet;
    // A second call finds sheet already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    sheet = null;

    target.ivCross = null;
    target.tvCouponCode = null;
    target.tvCouponDesc = null;
    target.wvPromoTerms = null;

    // The two clickable views are kept only so that their listeners can be removed here.
    crossView.setOnClickListener(null);
    crossView = null;
    couponCodeView.setOnClickListener(null);
    couponCodeView = null;
  }
}
