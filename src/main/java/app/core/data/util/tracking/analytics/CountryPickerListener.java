package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.CarhopFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.config.CountrySpecificValidation;

/** The country picked in the carhop screen's change-country sheet: the screen switches to it. */
public final class CountryPickerListener implements DialogHelper.CountrySelectionListener {
    public final CarhopFragment fragment;

    public CountryPickerListener(CarhopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountrySelected(CountrySpecificValidation item) {
        fragment.onCountrySelected(item);
    }
}
