/*
 * Finds a change-country entry by a linear scan, matching codes without regard to case.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.countrymanager.model.CountriesData;

import java.util.List;

/** Finds a country of the change-country list by its code. */
public final class CountryFinder {
    private CountryFinder() {
    }

    public static CountriesData findCountry(List<CountriesData> countries, String country) {
        // A null list or a null code returns null, the same as no match, so callers must check the
        // result.
        if (countries == null || country == null) {
            return null;
        }
        // If codes repeat, the first match in list order wins.
        for (CountriesData data : countries) {
            if (country.equalsIgnoreCase(data.getCountry())) {
                return data;
            }
        }
        return null;
    }
}
