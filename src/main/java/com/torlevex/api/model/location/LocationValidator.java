/*
 * Gson-mapped holder for a store, two menu ids and a home version string, plus one extra int that
 * callers can set through setMenuChangeType.
 */
package com.torlevex.api.model.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.address.Store;

public class LocationValidator {
    @SerializedName("store")
    @Expose
    private Store store;

    @SerializedName("menuId")
    @Expose
    private int menuId;

    @SerializedName("menuTempId")
    private int menuTempId;

    @SerializedName("home_version")
    private String homeVersion;

    public String getHomeVersion() {
        return homeVersion;
    }

    public void setHomeVersion(String homeVersion) {
        this.homeVersion = homeVersion;
    }

    /**
     * Starts at -1. Gson creates this class through its no-argument constructor, so parsed
     * instances keep -1 unless the JSON has a menuChangeType key or the setter runs.
     */
    private int menuChangeType = -1;

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public int getMenuTempId() {
        return menuTempId;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public void setMenuChangeType(int menuChangeType) {
        this.menuChangeType = menuChangeType;
    }

    public int getMenuChangeType() {
        return menuChangeType;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

}
