package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.config.CountrySpecificValidation;

/** The location screen's "outside this country" sheet: confirming switches the app to the country the map points to. */
public final class CountrySelectCallback implements DialogHelper.DialogActionListener {
    public final LocationFragment fragment;
    public final CountrySpecificValidation validation;

    public CountrySelectCallback(LocationFragment fragment, CountrySpecificValidation validation) {
        this.fragment = fragment;
        this.validation = validation;
    }

    @Override
    public void onPositive() {
        fragment.switchCountry(validation, "ChangeCountryOnLocation");
    }

    @Override
    public void onNegative() {
    }
}
