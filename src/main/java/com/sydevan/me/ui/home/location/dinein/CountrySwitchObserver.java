package com.sydevan.me.ui.home.location.dinein;

import com.torlevex.api.model.config.CountrySpecificValidation;

import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.LiveDataObserver;

/**
 * The dine-in screen's answer to a country switch: it hands the updated user, or null, to
 * {@link CountryChangeObserver} of the same kind, which saves the country and loads its stores.
 */
public final class CountrySwitchObserver implements LiveDataObserver {
    public final CountryChangeObserver observer;

    public CountrySwitchObserver(BaseFragment target, CountrySpecificValidation validation, int type) {
        observer = new CountryChangeObserver(target, validation, type);
    }

    @Override
    public void onChanged(Object value) {
        observer.onChanged(value);
    }
}
