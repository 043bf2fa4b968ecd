/*
 * Groups an address subtype and an order type with latitude and longitude doubles for one address,
 * set all at once by the constructor or one by one by the setters.
 */
package com.torlevex.api.model;

public class AddressTypeModel {

    /**
     * The fields have package access, so classes in this package can read or change them without
     * the getters.
     */
    String addressSubType;
    String orderType;
    double lat;
    double lng;

    public AddressTypeModel(String addressSubType, String orderType, double lat, double lng) {
        this.addressSubType = addressSubType;
        this.orderType = orderType;
        this.lat = lat;
        this.lng = lng;
    }

    public String getAddressSubType() {
        return addressSubType;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setAddressSubType(String addressSubType) {
        this.addressSubType = addressSubType;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
