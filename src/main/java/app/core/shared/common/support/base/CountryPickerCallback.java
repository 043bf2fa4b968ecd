package app.core.shared.common.support.base;

import com.torlevex.countrymanager.model.CountriesData;

/** What the change-country sheet's done button reports: the country picked (null if none). */
public interface CountryPickerCallback {
    void onCountrySelected(CountriesData country);

    void dismiss();
}
