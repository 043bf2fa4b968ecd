package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.geocoder.GeoCoderAddress;

/** The geocode of the location screen's map centre; kind 1: its address and country decide what the screen shows. */
public final class CountryResolvedCallback implements LiveDataObserver {
    public final LocationFragment fragment;
    public final CountrySpecificValidation validation;
    public final int kind;

    public CountryResolvedCallback(LocationFragment fragment, CountrySpecificValidation validation, int kind) {
        this.fragment = fragment;
        this.validation = validation;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1) {
            LocationFragment.onCountryResolved(fragment, validation, LocationInfo.from((GeoCoderAddress) value));
        }
    }
}
