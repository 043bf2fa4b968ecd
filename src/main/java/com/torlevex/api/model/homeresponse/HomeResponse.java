/*
 * Top-level home response that Gson fills from JSON: country, language, version, two menu ids, an
 * update stamp and, under the key data, the list of HomeJsonData widgets. Unlike the widget
 * classes, it is not Parcelable and defines no equals or hashCode.
 */
package com.torlevex.api.model.homeresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeResponse {

    @SerializedName("country")
    private String country;
    @SerializedName("language")
    private String language;
    @SerializedName("version")
    private String version;
    @SerializedName("menuId")
    private int menuId;
    @SerializedName("updatedAt")
    private long updatedAt;
    /**
     * Read from the JSON key data rather than a key named after the field. It stays null when that
     * key is absent, so callers must check before iterating.
     */
    @SerializedName("data")
    private List<HomeJsonData> homeWidgets = null;
    @SerializedName("menuTempId")
    private int menuTempId;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getMenuId() {
        return menuId;
    }

    public int getMenuTempId() {
        return menuTempId;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }


    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public List<HomeJsonData> getHomeWidgets() {
        return homeWidgets;
    }

    public void setHomeWidgets(List<HomeJsonData> homeWidgets) {
        this.homeWidgets = homeWidgets;
    }
}
