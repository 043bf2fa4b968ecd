/*
 * A list row calls this with its picked code. It reruns CountryChangeBinder.bindSelection, which
 * enables the sheet's done button whenever the code is non-empty.
 */
package app.core.data.util.tracking.analytics;

import java.util.HashMap;

/** Rebinds the change-country sheet to the country that a list row reports as picked. */
public final class CountrySelectionHandler implements CountryPickListener {
    public final LayoutChangeCountryBinding binding;
    public final CountryChangeBinder binder;
    public final String language;
    public final HashMap<String, Integer> styleMap;
    public final boolean setDefaultSelection;
    public final boolean closeBtnAvailable;

    public CountrySelectionHandler(LayoutChangeCountryBinding binding, CountryChangeBinder binder, String language,
                                   HashMap<String, Integer> styleMap, boolean setDefaultSelection, boolean closeBtnAvailable) {
        this.binding = binding;
        this.binder = binder;
        this.language = language;
        this.styleMap = styleMap;
        this.setDefaultSelection = setDefaultSelection;
        this.closeBtnAvailable = closeBtnAvailable;
    }

    @Override
    public void onSelected(String country) {
        // picked is always true from here. A null or empty code leaves the done button disabled.
        // language and styleMap are passed through exactly as they were given to the constructor.
        CountryChangeBinder.bindSelection(binding, language, country, styleMap, true);
    }
}
