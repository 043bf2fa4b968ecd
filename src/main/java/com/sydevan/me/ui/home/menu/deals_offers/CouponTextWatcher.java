package com.sydevan.me.ui.home.menu.deals_offers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The typed coupon code: the clear icon shows and apply is enabled only while there is text, and a
 * previous "not valid" message goes once the code changes.
 */
public final class CouponTextWatcher implements TextWatcher {
    public final DealsAndOffersFragment fragment;

    public CouponTextWatcher(DealsAndOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean hasText = s != null && s.toString().trim().length() > 0;
        fragment.ivClearCouponCode.setVisibility(hasText ? View.VISIBLE : View.GONE);
        fragment.tvApply.setEnabled(hasText || fragment.getCouponApplied());
        if (!fragment.getCouponApplied()) fragment.tvCouponInvalid.setVisibility(View.INVISIBLE);
    }
}
