package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.dinein.DineInFragment;
import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.config.CountrySpecificValidation;

/**
 * The country picked in a screen's change-country sheet: kind 2 the dine-in screen, kind 3 the
 * saved-address screen switches to it.
 */
public final class CountryChangeListener implements DialogHelper.CountrySelectionListener {
    public final Object fragment;
    public final int kind;

    public CountryChangeListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCountrySelected(CountrySpecificValidation item) {
        if (kind == 2) {
            ((DineInFragment) fragment).switchCountry(item);
        } else if (kind == 3) {
            ((SavedAddressFragment) fragment).switchCountry(item);
        }
    }
}
