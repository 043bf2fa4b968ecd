/*
 * Holds a store id, an area id and the addressType, addressSubType and addressVia strings. One
 * constructor sets them all together, and setters can change each one.
 */
package com.torlevex.api.model.address.requestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreRegisterRequest {
    int storeId;
    @SerializedName("areaId")
    private int areaId;
    @SerializedName("addressType")
    @Expose
    private String addressType;
    @SerializedName("addressSubType")
    @Expose
    private String addressSubType;
    @SerializedName("addressVia")
    @Expose
    private String addressVia;

    /**
     * Parameter via fills addressType, place fills addressSubType and the int area fills areaId.
     */
    public StoreRegisterRequest(int storeId, String via, String place, int area, String addressVia) {
        this.storeId = storeId;
        this.addressType = via;
        this.addressSubType = place;
        this.areaId = area;
        this.addressVia = addressVia;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String via) {
        this.addressType = via;
    }

    public String getAddressSubType() {
        return addressSubType;
    }

    public void setAddressSubType(String place) {
        this.addressSubType = place;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int area) {
        this.areaId = area;
    }

    public String getAddressVia() {
        return addressVia;
    }

    public void setAddressVia(String addressVia) {
        this.addressVia = addressVia;
    }
}
