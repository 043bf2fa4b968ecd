/*
 * Bundles an address entity, a confirmed geocoder location, a delivery type code, a store and a
 * long time value into one mutable holder, with no annotations or Parcel support. Every field
 * stays null or zero until its setter runs, and the getters return the stored references as they
 * are.
 */
package com.torlevex.api.model;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.geocoder.Location;

public class SavedAddress {

    private Address address;
    private Location confirmedLocation;
    private int deliveryType;
    private Store store;
    /**
     * Stored as given; the class neither sets nor checks its unit or range.
     */
    private long time;

    public Address getAddress() {
        return address;
    }

    public Location getConfirmedLocation() {
        return confirmedLocation;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public Store getStore() {
        return store;
    }

    public long getTime() {
        return time;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setConfirmedLocation(Location confirmedLocation) {
        this.confirmedLocation = confirmedLocation;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
