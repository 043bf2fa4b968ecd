/*
 * Holds the result of a location check: a menu id and store from JSON, a temporary menu id and a
 * home version string, plus menuChangeType, which has no Gson annotation and starts at -1.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationValidator {

    @Expose
    @SerializedName("menuId")
    public int menuId;
    @Expose
    @SerializedName("store")
    public Store store;

    @SerializedName("menuTempId")
    public int menuTempId;

    @SerializedName("home_version")
    public String homeVersion;

    /**
     * Returns -1 from getMenuChangeType until something assigns another value.
     */
    public int menuChangeType = -1;


    public String getHomeVersion() {
        return homeVersion;
    }


    public void setHomeVersion(String homeVersion) {
        this.homeVersion = homeVersion;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public int getMenuTempId() {
        return menuTempId;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public int getMenuChangeType() {
        return menuChangeType;
    }

    public void setMenuChangeType(int menuChangeType) {
        this.menuChangeType = menuChangeType;
    }
}
