/*
 * Gson-filled trio of area, city and store ids. Because they are primitive ints, any key missing
 * from the JSON leaves its id at 0, so a real 0 cannot be told apart from an absent value.
 */
package com.torlevex.api.model.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NearestStore {


    @Expose
    @SerializedName("areaId")
    private int areaId;

    @Expose
    @SerializedName("cityId")
    private int cityId;

    @Expose
    @SerializedName("storeId")
    private int storeId;

    public int getAreaId() {
        return areaId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
