package com.sydevan.me.ui.home.location.addlocation;

import com.torlevex.api.model.config.CountrySpecificValidation;

import app.core.data.util.tracking.analytics.LiveDataObserver;

/**
 * The carhop screen's answer to a country switch (kind 0): it hands the updated user, or null, to
 * {@link com.sydevan.me.ui.home.location.addlocation.LiveDataObserver}'s carhop case, which saves the country and loads its stores.
 */
public final class CountrySwitchObserver implements LiveDataObserver {
    public final com.sydevan.me.ui.home.location.addlocation.LiveDataObserver observer;

    public CountrySwitchObserver(int kind, CarhopFragment fragment, CountrySpecificValidation country) {
        observer = new com.sydevan.me.ui.home.location.addlocation.LiveDataObserver(kind, fragment, country);
    }

    @Override
    public void onChanged(Object value) {
        observer.onChanged(value);
    }
}
