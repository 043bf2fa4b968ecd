package com.sydevan.me.util;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlevex.api.model.config.CountrySpecificValidation;

import java.util.List;

import app.core.data.util.tracking.analytics.CountryBindListener;

/**
 * The buttons of the map store screen's change-country sheet: "change country" closes the sheet
 * and hands the supported country picked to the listener, "not now" only closes it. hasCartItems
 * is whether the cart held items when the sheet was built (the sheet then warns that it goes).
 */
public final class CountryChangeListener implements CountryBindListener {
    public final BottomSheetDialog sheet;
    public final boolean hasCartItems;
    public final DialogHelper.CountrySelectionListener listener;
    public final List<CountrySpecificValidation> countries;

    public CountryChangeListener(BottomSheetDialog sheet, boolean hasCartItems,
                                 DialogHelper.CountrySelectionListener listener,
                                 List<CountrySpecificValidation> countries) {
        this.sheet = sheet;
        this.hasCartItems = hasCartItems;
        this.listener = listener;
        this.countries = countries;
    }

    @Override
    public void onChangeCountry(String country) {
        sheet.dismiss();
        CountrySpecificValidation picked = null;
        if (countries != null && country != null) {
            for (CountrySpecificValidation validation : countries) {
                if (country.equalsIgnoreCase(validation.getCountry())) {
                    picked = validation;
                }
            }
        }
        listener.onCountrySelected(picked);
    }

    @Override
    public void onNotNow() {
        sheet.dismiss();
    }
}
