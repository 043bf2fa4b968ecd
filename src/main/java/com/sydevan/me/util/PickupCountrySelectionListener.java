/*
 * Handles the two buttons of the pickup change-country sheet and shares a one-slot flag with
 * whoever built the sheet. Each handler sets that flag before dismissing, then records the choice
 * with the tracker under the screen name and the country the sheet was shown for. Only the
 * change-country path then looks up the picked country and hands it on.
 */
package com.sydevan.me.util;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlevex.api.model.config.CountrySpecificValidation;

import java.util.List;

import app.core.data.util.tracking.analytics.CountryBindListener;
import app.core.data.util.tracking.analytics.EventTracker;

/**
 * The buttons of the change-country sheet for pickup in a country not served: either closes the
 * sheet as a choice (so its dismissal is not tracked as Outside) and "change country" hands the
 * supported country picked to the listener.
 */
public final class PickupCountrySelectionListener implements CountryBindListener {
    public final BottomSheetDialog sheet;
    /**
     * Shared with the sheet's creator: slot 0 turns true once either button is used, and nothing
     * here resets it.
     */
    public final boolean[] wasSelected;
    public final String screen;
    public final CountrySpecificValidation countryValidation;
    public final DialogHelper.CountrySelectionListener listener;
    public final List<CountrySpecificValidation> supportedCountries;

    public PickupCountrySelectionListener(BottomSheetDialog sheet, boolean[] wasSelected, String screen,
                                          CountrySpecificValidation countryValidation,
                                          DialogHelper.CountrySelectionListener listener,
                                          List<CountrySpecificValidation> supportedCountries) {
        this.sheet = sheet;
        this.wasSelected = wasSelected;
        this.screen = screen;
        this.countryValidation = countryValidation;
        this.listener = listener;
        this.supportedCountries = supportedCountries;
    }

    @Override
    public void onChangeCountry(String country) {
        // Set before dismiss() so that any dismiss handling that reads the flag already sees that
        // a choice was made.
        wasSelected[0] = true;
        sheet.dismiss();
        EventTracker.trackCountryChange(screen, countryValidation.getCountry(), "Change country");
        CountrySpecificValidation picked = null;
        // A null list or country, or no case-insensitive match, leaves picked null, and null is
        // still passed to the listener; with duplicate country names the last match wins.
        if (supportedCountries != null && country != null) {
            for (CountrySpecificValidation validation : supportedCountries) {
                if (country.equalsIgnoreCase(validation.getCountry())) {
                    picked = validation;
                }
            }
        }
        listener.onCountrySelected(picked);
    }

    @Override
    public void onNotNow() {
        wasSelected[0] = true;
        sheet.dismiss();
        EventTracker.trackCountryChange(screen, countryValidation.getCountry(), "Not now");
    }
}
