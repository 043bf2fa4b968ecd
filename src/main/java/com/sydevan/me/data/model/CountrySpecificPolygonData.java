/*
 * Pairs a country's four identifying strings with a list of LatLng points, filled in through the
 * constructor or setters. It is neither Gson-annotated nor Parcelable, so it is built only in
 * code.
 */
package com.sydevan.me.data.model;

import com.sydevan.gms.map.LatLng;

import java.util.List;

public class CountrySpecificPolygonData {
    public String countryName, countryFullName, countryCode, countryShortName;
    /**
     * Stores the list reference it is given, so later changes the caller makes to that list show
     * up here.
     */
    public List<LatLng> mListPolygon;

    /**
     * Assigns every field directly with no checks, so null arguments are kept as null.
     */
    public CountrySpecificPolygonData(String countryName, String countryFullName,
                                      String countryCode, String countryShortName,
                                      List<LatLng> listPolygon) {
        this.countryName = countryName;
        this.countryFullName = countryFullName;
        this.countryCode = countryCode;
        this.countryShortName = countryShortName;
        this.mListPolygon = listPolygon;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryFullName() {
        return countryFullName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryShortName() {
        return countryShortName;
    }

    public List<LatLng> getmListPolygon() {
        return mListPolygon;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryFullName(String countryFullName) {
        this.countryFullName = countryFullName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryShortName(String countryShortName) {
        this.countryShortName = countryShortName;
    }

    public void setmListPolygon(List<LatLng> mListPolygon) {
        this.mListPolygon = mListPolygon;
    }
}
