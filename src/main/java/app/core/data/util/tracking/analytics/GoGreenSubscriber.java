package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.profile.addnumber.AddNumberFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.config.CountrySpecificValidation;

/** The country picked in the add-number screen's country sheet becomes its selected country. */
public final class GoGreenSubscriber implements DialogHelper.CountrySelectionListener {
    public final AddNumberFragment fragment;

    public GoGreenSubscriber(AddNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCountrySelected(CountrySpecificValidation item) {
        fragment.applyCountry(item);
    }
}
