/*
 * Click handler for the ketchup checkbox on checkout. It reads the box's new state and reports it
 * to analytics. It then animates and selects the ketchup row, saves the choice in shared
 * preferences, asks the checkout view model to refresh and updates the box's look.
 */
package com.sydevan.me.ui.home.menu.checkout;

import app.core.data.util.tracking.analytics.AnalyticsEvents;

import android.view.View;

import com.sydevan.me.data.preference.PrefManager;

import app.core.data.util.tracking.analytics.AnalyticsLogger;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.PreferenceUtils;

public final class KetchupToggleListener implements View.OnClickListener {
    public final CheckOutFragment fragment;

    public KetchupToggleListener(CheckOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        boolean isChecked = fragment.cbKetchup.isChecked();
        // The third flag is false here, while the cutlery handler passes true for the same calls.
        AnalyticsLogger.logCondimentToggle(isChecked, false, false);
        AnalyticsEvents.sendGoGreenEvent(isChecked, false, false, fragment.cartItems, fragment.cartValidation);

        // When checked, the row goes through CheckoutHelper.animateHide; when unchecked, through
        // animateShow.
        if(isChecked) {
            CheckoutHelper.animateHide(fragment.rlKetchup);
        } else {
            CheckoutHelper.animateShow(fragment.rlKetchup);
        }

        fragment.rlKetchup.setSelected(isChecked);
        PreferenceUtils.putBoolean(PrefManager.getInstance().preferences, "CURRENT_COUNTRY_KETCHUP_ENABLE", isChecked);
        // The refresh is signalled only after the preference is written.
        fragment.checkoutViewModel.refreshEvent.setValue(true);
        CheckOutFragment.updateCheckBox(false, fragment.cbKetchup, isChecked);
    }
}
