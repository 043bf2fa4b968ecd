/*
 * Holds the values of a store register request. The constructor sets all five together, and Gson
 * turns them into JSON, using the @SerializedName keys where those are given.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreRegisterRequest {
    @Expose
    @SerializedName("addressType")
    public String addressType;
    @Expose
    @SerializedName("addressSubType")
    public String addressSubType;
    public int storeId;
    @SerializedName("areaId")
    public int areaId;
    @Expose
    @SerializedName("addressVia")
    public String addressVia;

    public StoreRegisterRequest(int storeId, String addressType, String addressSubType, int areaId, String addressVia) {
        this.storeId = storeId;
        this.addressType = addressType;
        this.addressSubType = addressSubType;
        this.areaId = areaId;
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

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getAddressSubType() {
        return addressSubType;
    }

    public void setAddressSubType(String addressSubType) {
        this.addressSubType = addressSubType;
    }

    public int getAreaId() {
        return areaId;
    }

    /**
     * The parameter is named area, but it is stored in areaId.
     */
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
