/*
 * Orders change-country entries so that the current country's entry comes before the rest. Codes
 * are compared without regard to case.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.countrymanager.model.CountriesData;

import java.util.Comparator;

/** Puts the country with the given code first; the others keep their order. */
public final class CountryCodeComparator implements Comparator<CountriesData> {
    public final String countryCode;

    public CountryCodeComparator(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public int compare(CountriesData first, CountriesData second) {
        // countryCode must be non-null, since equalsIgnoreCase is called on it. An entry whose
        // code is null simply counts as not current.
        boolean firstIsCurrent = countryCode.equalsIgnoreCase(first.getCountry());
        boolean secondIsCurrent = countryCode.equalsIgnoreCase(second.getCountry());
        // The arguments are swapped so that a match sorts first. If only the first matches,
        // Boolean.compare(false, true) gives -1. Two matches or two non-matches give 0, so the
        // other entries keep their order only under a stable sort such as List.sort.
        return Boolean.compare(secondIsCurrent, firstIsCurrent);
    }
}
