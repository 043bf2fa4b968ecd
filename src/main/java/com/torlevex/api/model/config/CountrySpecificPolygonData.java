/*
 * Holds one country's names, code and the LatLng points of its polygon, set through the
 * constructor and read or replaced through plain getters and setters. Unlike the other config
 * models beside it, it has no Gson annotations and is not Parcelable, so instances are built in
 * code.
 */
package com.torlevex.api.model.config;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class CountrySpecificPolygonData {
    private String countryName;
    private  String countryFullName;
    private  String countryCode;
    private  String countryShortName;

    public String getCountryShortName() {
        return countryShortName;
    }

    public void setCountryShortName(String countryShortName) {
        this.countryShortName = countryShortName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryFullName(String countryFullName) {
        this.countryFullName = countryFullName;
    }

    public String getCountryFullName() {
        return countryFullName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public List<LatLng> getmListPolygon() {
        return mListPolygon;
    }

    public void setmListPolygon(List<LatLng> mListPolygon) {
        this.mListPolygon = mListPolygon;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Declared after the accessors but set by the constructor. The list is stored by reference, so
     * changes to the caller's list, or to the one returned by getmListPolygon, show through this
     * object.
     */
    private List<LatLng> mListPolygon;

    public CountrySpecificPolygonData(String countryName, String countryFullName, String countryCode, String countryShortName, List<LatLng> listPolygon ) {
        this.countryName = countryName;
        this.countryFullName = countryFullName;
        this.countryCode = countryCode;
        this.countryShortName = countryShortName;
        mListPolygon = listPolygon;
    }

}
