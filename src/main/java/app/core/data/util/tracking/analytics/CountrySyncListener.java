package app.core.data.util.tracking.analytics;

import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.torlevex.api.model.config.CountrySpecificValidation;

/**
 * The server's answer to a country switch; kind 0: the location screen's picked country (source is where it was
 * picked). On success the flag, the no-result texts and the map follow the new country and the menu is reloaded.
 */
public final class CountrySyncListener implements LiveDataObserver {
    public final LocationFragment fragment;
    public final CountrySpecificValidation validation;
    public final String source;
    public final int kind;

    public CountrySyncListener(LocationFragment fragment, CountrySpecificValidation validation, String source, int kind) {
        this.fragment = fragment;
        this.validation = validation;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object model) {
        fragment.hideProgress();
        fragment.viewModel.trackCountryChange(false, fragment.viewModel.getSelectedCountry(), validation.getCountry(), source, "Confirm");
        if (model != null) {
            PrefManager.setCountry(validation.getCountry());
            fragment.showNoResultsText();
            fragment.setLoadingCountryFlag(true);
            fragment.host.reloadMenu();
        } else {
            fragment.showMessage(fragment.getString(R.string.txt_something_went_wrong));
        }
    }
}
