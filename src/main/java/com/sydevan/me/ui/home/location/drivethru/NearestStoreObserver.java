/*
 * Handles the result of a nearest-store lookup for one location. It fills the city and store
 * pickers from the returned ids. It flags an unserviceable spot by showing an error and starting a
 * reverse geocode. It shows a message when the lookup fails or returns no store. The geocode uses
 * the location captured at construction.
 */
package com.sydevan.me.ui.home.location.drivethru;

import android.location.Location;

import com.sydevan.gms.map.LatLng;
import com.sydevan.me.App;
import com.sydevan.me.ui.custonviews.autocomplete.KFCAutoCompleteView;
import com.kfc.oman.R;
import com.torlevex.api.model.address.NearestStore;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;

import app.core.data.util.tracking.analytics.LiveDataObserver;
import app.core.data.util.tracking.analytics.Localizer;

public final class NearestStoreObserver implements LiveDataObserver {
    public final Location location;
    public final DriveThruFragment fragment;

    public NearestStoreObserver(DriveThruFragment fragment, Location location) {
        this.fragment = fragment;
        this.location = location;
    }

    @Override
    public void onChanged(Object o) {
        final Event<Result<NearestStore>> event = (Event<Result<NearestStore>>) o;
        final DriveThruFragment fragment = this.fragment;
        // Progress is hidden first, so it also ends when the event is null or was already handled.
        fragment.hideProgress();
        // An event already marked as handled is skipped, and no picker or message is touched.
        if (event != null && !event.isAlreadyHandled()) {
            final Result<NearestStore> result = event.getData();
            if (result.isSuccessful()) {
                final NearestStore nearestStore = result.getData();
                final Location location = this.location;
                if (nearestStore != null) {
                    // Each picker is filled only if it exists, so a null view just skips its
                    // selection.
                    if (fragment.etCityAuto != null) {
                        fragment.etCityAuto.selectById(nearestStore.getCityId());
                    }
                    if (fragment.etStoreAuto != null) {
                        fragment.etStoreAuto.selectById(nearestStore.getAreaId());
                    }
                    // A city or area id of 0 counts as no serviceable store, and the check runs
                    // only when the lookup came from the current location.
                    if (fragment.usingCurrentLocation && (nearestStore.getCityId() == 0 || nearestStore.getAreaId() == 0)) {
                        fragment.showNoStoreError();
                        fragment.viewModel.reverseGeocode(5, "IsNotServiceable", true,
                                new LatLng(location.getLatitude(), location.getLongitude()), "DriveThru");
                    }
                    // Set whenever a store comes back, even one flagged as unserviceable.
                    fragment.selectionSource = "UseMyLocation";
                } else {
                    // A successful call with no store shows the server message or a generic
                    // fallback, then reverse geocodes the location.
                    if (result.getMsg() != null) {
                        fragment.showMessage(result.getMsg());
                    } else {
                        fragment.showMessage(Localizer.getInstance(App.appContext).getString(R.string.txt_something_went_wrong));
                    }
                    fragment.viewModel.reverseGeocode(5, "IsNotServiceable", true,
                            new LatLng(location.getLatitude(), location.getLongitude()), "DriveThru");
                }
            } else {
                // A failed call only shows a message and starts no reverse geocode.
                if (result.getMsg() != null) {
                    fragment.showMessage(result.getMsg());
                } else {
                    fragment.showMessage(Localizer.getInstance(App.appContext)
                            .getString(R.string.txt_something_went_wrong));
                }
            }
        }
    }
}
