/*
 * Passes each received location to the fragment's host, together with how many addresses the
 * fragment holds at the moment the location arrives. If the fragment's address list has not been
 * set yet, the count is 0. The host field must already be set, which onAttach does.
 */
package com.sydevan.me.ui.home.profile.myaddresses;

import android.location.Location;

import com.torlevex.api.db.entity.address.Address;

import java.util.List;

import app.core.data.util.tracking.analytics.LocationListener;

public final class AddressLocationListener implements LocationListener {
    public final MyAddressesFragment fragment;

    public AddressLocationListener(MyAddressesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLocationReceived(Location location) {
        MyAddressesFragment fragment = this.fragment;
        MyAddressesFragment.AddressesHost host = fragment.host;
        List<Address> addresses = fragment.addresses;
        host.onLocationResult(addresses != null ? addresses.size() : 0, location);
    }
}
