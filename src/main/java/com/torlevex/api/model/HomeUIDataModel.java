/*
 * Holds a reply made of a type, a list of HomeJsonData entries, a message and a status code read
 * from JSON. Alongside these it holds menu ids and language, country, last-modified and etag
 * strings, which have no annotations of their own.
 */
package com.torlevex.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.homeresponse.HomeJsonData;

import java.util.List;

public class HomeUIDataModel {

    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Each element is a HomeJsonData entry parsed from the "data" array; the list is null when the
     * key is absent.
     */
    @Expose
    @SerializedName("data")
    private List<HomeJsonData> data;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * statusCode is a primitive, so it reads 0 when the JSON lacks it.
     */
    @Expose
    @SerializedName("statusCode")
    private int statusCode;
    private int menuId;
    private int menuTempId;
    private String language;
    private String country;
    private String lastModified;
    private String etag;


    public String getCountry() {
        return country;
    }

    public List<HomeJsonData> getData() {
        return data;
    }

    public String getEtag() {
        return etag;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastModified() {
        return lastModified;
    }

    public int getMenuId() {
        return menuId;
    }

    public int getMenuTempId() {
        return menuTempId;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setData(List<HomeJsonData> data) {
        this.data = data;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
