package com.sydevan.me.ui.home.location.addlocation;

import com.torlevex.api.model.config.CountrySpecificValidation;

import app.core.data.util.tracking.analytics.LiveDataObserver;

/**
 * The pickup screen's answer to a country switch (kind 0): it hands the updated user, or null, to
 * {@link MultiActionObserver}'s country case, which saves the country and loads its stores.
 */
public final class CountryStoresObserver implements LiveDataObserver {
    public final MultiActionObserver observer;

    public CountryStoresObserver(int kind, DeliveryPickupFragment fragment, CountrySpecificValidation country) {
        observer = new MultiActionObserver(kind, fragment, country);
    }

    @Override
    public void onChanged(Object value) {
        observer.onChanged(value);
    }
}
