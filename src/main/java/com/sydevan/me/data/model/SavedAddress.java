/*
 * Groups a delivery type with an Address, a Store, a long time value and a confirmed geocoder
 * Location, all in public fields with getters and setters. It has no constructor logic, so every
 * field starts null or 0 until set.
 */
package com.sydevan.me.data.model;

import com.sydevan.me.data.db.entity.Address;

public class SavedAddress {
    public int deliveryType;
    public Address address;
    public Store store;

    public long time;
    public com.torlevex.api.model.geocoder.Location confirmedLocation;

    public Address getAddress() {
        return address;
    }

    public com.torlevex.api.model.geocoder.Location getConfirmedLocation() {
        return confirmedLocation;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public Store getStore() {
        return store;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setConfirmedLocation(com.torlevex.api.model.geocoder.Location confirmedLocation) {
        this.confirmedLocation = confirmedLocation;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
