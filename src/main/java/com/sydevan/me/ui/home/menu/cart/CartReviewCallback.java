/*
 * Handles the two buttons of the review-cart dialog. Both act only while the fragment has a
 * context and its view-cart layout exists. They record whether the review was dismissed, drop the
 * dialog reference, reset the review state, log the choice and hide progress.
 */
package com.sydevan.me.ui.home.menu.cart;

import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.cartModel.CartValidationResModel;

import app.core.data.util.tracking.analytics.CartViewModel;

public final class CartReviewCallback implements DialogHelper.DialogActionListener {
    public final CartFragment fragment;

    public CartReviewCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositive() {
        // If either check fails, nothing happens, and progress is not hidden either.
        if (fragment.getContext() != null && fragment.clViewCart != null) {
            fragment.reviewDismissed = true;
            fragment.reviewCartDialog = null;
            CartFragment.resetReviewState(fragment);
            CartViewModel.trackReviewCart("Click", "Dismiss", CartFragment.getMenuConfigId(fragment));
            fragment.hideProgress();
        }
    }

    @Override
    public final void onNegative() {
        if (fragment.getContext() != null && fragment.clViewCart != null) {
            fragment.reviewDismissed = false;
            fragment.reviewCartDialog = null;
            CartFragment.resetReviewState(fragment);
            CartViewModel.trackReviewCart("Click", "ReviewCart", CartFragment.getMenuConfigId(fragment));
            // The edit-cart screen opens only when the validation response has items and
            // hasSuccessErrCode reports false for them; otherwise only progress is hidden.
            if (fragment.cartValidation != null && fragment.cartValidation.getItems() != null) {
                CartValidationResModel k2 = fragment.cartValidation;
                if (!fragment.cartViewModel.hasSuccessErrCode(k2.getItems()))
                    fragment.host.openEditCart(k2);
            }
            fragment.hideProgress();
        }
    }
}
