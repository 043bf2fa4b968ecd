package com.sydevan.me.ui.home.location.dinein;

import android.location.Location;

import com.sydevan.gms.map.LatLng;
import com.sydevan.me.App;
import com.sydevan.me.ui.custonviews.autocomplete.KFCAutoCompleteView;
import com.kfc.oman.R;
import com.torlevex.api.model.address.NearestStore;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;

import app.core.data.util.tracking.analytics.LiveDataObserver;
import shared.Localizer;

/**
 * Handles the nearest-store lookup for a device location, filling the city and store pickers or
 * showing an error message.
 */
public final class NearestStoreObserver implements LiveDataObserver {

    public final DineInFragment fragment;
    /**
     * Kept so the logged events carry the coordinates that were looked up.
     */
    public final Location location;

    public NearestStoreObserver(DineInFragment fragment, Location location) {
        this.fragment = fragment;
        this.location = location;
    }

    @Override // app.core.data.util.tracking.analytics.LiveDataObserver
    public final void onChanged(Object obj) {
        String message;
        Event event = (Event) obj;
        int defaultState = DineInFragment.DEFAULT_STATE;
        DineInFragment dineInFragment = this.fragment;
        Location location = this.location;
        // Progress is hidden for every outcome, including null or already handled events.
        dineInFragment.hideProgress();
        // An event already handled is skipped, so one result is not applied twice.
        if (event != null && !event.isAlreadyHandled()) {
            Result result = (Result) event.getData();
            if (result.isSuccessful()) {
                NearestStore nearestStore = (NearestStore) result.getData();
                if (nearestStore != null) {
                    // Views may be gone after unbind, so each picker is null-checked before use.
                    KFCAutoCompleteView cityView = dineInFragment.etCityAuto;
                    if (cityView != null) {
                        cityView.setSelectedId(nearestStore.getCityId());
                    }
                    KFCAutoCompleteView storeView = dineInFragment.etStoreAuto;
                    if (storeView != null) {
                        storeView.setSelectedId(nearestStore.getAreaId());
                    }
                    // A location outside any serviced city or area is reported as not serviceable
                    if (dineInFragment.checkServiceability && (nearestStore.getCityId() == 0 || nearestStore.getAreaId() == 0)) {
                        dineInFragment.showNoStoreDialog();
                        dineInFragment.pickupViewModel.logLocationEvent(5, "IsNotServiceable", true, new LatLng(location.getLatitude(), location.getLongitude()), "DineIn");
                    }
                    // Set even when the location was reported not serviceable.
                    dineInFragment.storeSource = "UseMyLocation";
                } else {
                    // Here the store is null, and result.getData() is that same store, so the
                    // server message branch does not run and the generic text is shown.
                    if (result.getData() != null) {
                        message = result.getMsg();
                    } else {
                        Localizer.LocalizerFactory localizerFactory = Localizer.factory;
                        message = localizerFactory.from(App.appContext).getString(R.string.txt_something_went_wrong);
                    }
                    dineInFragment.showMessage(message);
                    dineInFragment.pickupViewModel.logLocationEvent(5, "IsNotServiceable", true, new LatLng(location.getLatitude(), location.getLongitude()), "DineIn");
                }
            } else {
                // On failure the server message is shown only when data is present, otherwise the
                // generic text is shown.
                if (result.getData() != null) {
                    dineInFragment.showMessage(result.getMsg());
                    return;
                }
                Localizer.LocalizerFactory localizerFactory = Localizer.factory;
                dineInFragment.showMessage(localizerFactory.from(App.appContext).getString(R.string.txt_something_went_wrong));
            }
        }
    }
}
