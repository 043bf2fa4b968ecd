/*
 * Reacts to the saved-card switch on checkout for the currently selected card. Turning it on
 * records 0 for the card's token, saves the preference and continues lightning pay; turning it off
 * records 1, shows a loader and asks the presenter to update the preference. With no selected card
 * either direction does nothing.
 */
package app.core.data.util.tracking.analytics;

import android.widget.CompoundButton;

import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;

import java.util.HashMap;

public final class SavedCardToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final CheckOutFragment fragment;

    public SavedCardToggleListener(CheckOutFragment checkOutFragment) {
        this.fragment = checkOutFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        HashMap<String, Integer> map = fragment.blockedCardTokens;
        if (isChecked) {
            // The map is updated before the preference is saved, so the fragment's view of the
            // card changes even if saving later fails.
            if (fragment.selectedCard != null) {
                map.put(fragment.selectedCard.getToken(), 0);
                fragment.presenter.getClass();
                CheckOutViewModel.saveCardPreference(fragment.selectedCard.getToken(), fragment.paymentOption, 0);
                fragment.handleLightningPay("SelectedCard", null, false, null);
                return;
            }
            return;
        }
        // Unlike the checked branch, the change goes through the presenter, so the loader is shown
        // first.
        if (fragment.selectedCard != null) {
            fragment.showLoader();
            map.put(fragment.selectedCard.getToken(), 1);
            // Set before the presenter call, so the step is already 8 when the update's reply
            // comes back.
            fragment.checkoutStep = 8;
            fragment.presenter.updateCardPreference(0, fragment.selectedCard.getToken());
        }
    }
}
