package com.sydevan.me.ui.home.location.dinein;

import android.location.Location;

import com.sydevan.gms.map.LatLng;
import com.sydevan.me.App;
import com.kfc.oman.R;
import com.torlevex.api.model.address.NearestStore;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;

import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.LiveDataObserver;

public final class NearestStoreObserver implements LiveDataObserver {
    public final Location location;
    public final DineInFragment fragment;

    public NearestStoreObserver(DineInFragment dineInFragment, Location location) {
        fragment = dineInFragment;
        this.location = location;
    }

    @Override
    public final void onChanged(Object obj) {
        Result storeModelResult;
        NearestStore item = null;
        Event event = (Event) obj;
        // Progress is hidden before the null and handled checks, so a stale or repeated event
        // still clears the spinner.
        fragment.hideProgress();
        if (event == null || event.isAlreadyHandled()) {
            return;
        }
        // Assumes event data is a Result; a null payload here would throw on isSuccessful.
        storeModelResult = (Result) event.getData();
        boolean successful = storeModelResult.isSuccessful();
        if (successful) {
            item = (NearestStore) storeModelResult.getData();
            // A successful result with no store falls through to the message and the
            // not-serviceable tracking below.
            if (item != null) {
                if (fragment.etCityAuto != null) {
                    fragment.etCityAuto.selectById(item.getCityId());
                }
                if (fragment.etStoreAuto != null) {
                    fragment.etStoreAuto.selectById(item.getAreaId());
                }
                // A zero city or area id counts as no serviceable store, but only when
                // the user asked for the location; the fields are still selected with those ids first.
                if (fragment.isLocationRequested && (item.getCityId() == 0 || item.getAreaId() == 0)) {
                    fragment.showNoStoreDialog();
                    fragment.pickupViewModel.reverseGeocode(
                            5,
                            "IsNotServiceable",
                            true,
                            new LatLng(location.getLatitude(), location.getLongitude()),
                            "DineIn");

                }
                // Marks the selection as coming from device location; set even when the no-store
                // dialog was shown.
                fragment.storeSource = "UseMyLocation";
                return;
            }
        }
        // A result with a server message shows that message; without one a generic localized
        // error is shown.
        if (storeModelResult.getMsg() != null) {
            fragment.showMessage(storeModelResult.getMsg());
        } else {
            fragment.showMessage(Localizer.Companion
                    .getInstance(App.appContext).getString(R.string.txt_something_went_wrong));
        }
        // Only a successful lookup without a store is tracked as not serviceable
        if (successful) {
            fragment.pickupViewModel.reverseGeocode(
                    5,
                    "IsNotServiceable",
                    true,
                    new LatLng(location.getLatitude(), location.getLongitude()),
                    "DineIn");
        }

    }
}
