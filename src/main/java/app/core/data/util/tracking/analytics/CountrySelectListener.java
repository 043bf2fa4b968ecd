/*
 * Country-sheet listener chosen by kind. Only kind 4 acts: it hands the picked country to
 * DeliveryPickupFragment.onCountrySelected. Every other kind ignores the pick.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.config.CountrySpecificValidation;

/** A screen's country sheet; kind 4: the country picked on the pickup screen is loaded. */
public final class CountrySelectListener implements DialogHelper.CountrySelectionListener {
    /**
     * target is untyped and is cast only when kind is 4, so for that kind it must be a
     * DeliveryPickupFragment.
     */
    public final Object target;
    public final int kind;

    public CountrySelectListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCountrySelected(CountrySpecificValidation country) {
        if (kind == 4) {
            ((DeliveryPickupFragment) target).onCountrySelected(country);
        }
    }
}
