/*
 * Handles the surprise-coupon choices on the cart screen. Applying stores the deal on the
 * fragment, applies its code, refreshes the cart, scrolls to the coupon row, reloads validation
 * and logs the click. Postponing clears the fragment's pending flag, saves the current time in
 * preferences and logs the choice with the coupon from the validation response given at
 * construction.
 */
package com.sydevan.me.ui.home.menu.cart;

import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.data.model.ApplyCoupon;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.ICartItem;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.promotions.Deal;

import app.core.data.util.tracking.analytics.CartViewModel;

import java.util.List;
import java.util.Objects;

public final class CartCouponCallback implements DialogHelper.StyleMarker {
    public final CartFragment fragment;
    public final CartValidationResModel validationModel;

    public CartCouponCallback(CartFragment fragment, CartValidationResModel validationModel) {
        this.fragment = fragment;
        this.validationModel = validationModel;
    }

    public final void onCouponApplied(Deal deal) {
        fragment.selectedDeal = deal;
        fragment.applyCouponCode(deal.getCouponCode());
        fragment.refreshCart();

        // Find the apply-coupon row and scroll to it
        List<ICartItem> cartItems = fragment.cartAdapter.getCurrentList();
        // Stays 0 if the list has no ApplyCoupon row, and rows at index 0 or 1 are not scrolled
        // to; a coupon row at index 4 scrolls to 4.
        int position = 0;
        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i) instanceof ApplyCoupon) {
                position = i;
                break;
            }
        }
        if (position > 1) {
            RecyclerView.LayoutManager rvChecklayoutManager = fragment.rvCart.getLayoutManager();
            Objects.requireNonNull(rvChecklayoutManager).smoothScrollToPosition(fragment.rvCart, null, position);
            // The flag is set before notifying the row just above the coupon row (index 3 in that
            // example), so that row's rebind sees it.
            fragment.cartAdapter.exploreMenuPending = true;
            fragment.cartAdapter.notifyItemChanged(position - 1);
        }
        // Rebuilds the rows with the fragment's current cart state.
        fragment.reloadCartValidation();
        CartViewModel.trackSurpriseCouponClick(deal.getRuleName(), deal.getCouponCode(), "ClickedonApply");
    }

    public final void onApplyLater() {
        fragment.surpriseCouponPending = false;
        // Remember when the surprise coupon was postponed
        PrefManager.getInstance().preferences.edit()
                .putLong("SUSRPRISE_COUPON_APPLY_LATER", System.currentTimeMillis()).apply();
        // Logs the surprise coupon of the response passed at construction, not any deal chosen
        // later.
        CartViewModel.trackSurpriseCouponClick(validationModel.getSurpriseCoupon().getRuleName(), validationModel.getSurpriseCoupon().getCouponCode(), "ClickedonNoThanks");
    }
}
