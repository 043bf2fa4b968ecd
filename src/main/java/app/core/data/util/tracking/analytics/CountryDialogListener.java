/*
 * Passes a country picked in the pickup screen's non-serviceable sheet straight to the fragment.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.config.CountrySpecificValidation;

/** The pickup screen's non-serviceable sheet: the country picked there is loaded. */
public final class CountryDialogListener implements DialogHelper.CountrySelectionListener {
    public final DeliveryPickupFragment fragment;

    public CountryDialogListener(DeliveryPickupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountrySelected(CountrySpecificValidation country) {
        // The picked validation reaches DeliveryPickupFragment.onCountrySelected unchanged. This
        // listener holds no state besides the fragment it was built with.
        fragment.onCountrySelected(country);
    }
}
