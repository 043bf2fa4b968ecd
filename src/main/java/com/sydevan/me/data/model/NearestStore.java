/*
 * Carries an area, city and store id as plain ints that Gson maps from the keys areaId, cityId and
 * storeId. A key absent from the JSON leaves its field at 0.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NearestStore {

  @SerializedName("areaId")
  @Expose
  public int areaId;

  @SerializedName("cityId")
  @Expose
  public int cityId;

  @SerializedName("storeId")
  @Expose
  public int storeId;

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
