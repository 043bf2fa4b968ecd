/*
 * Holds one phone profile entry: country code, country name, phone number and an integer
 * verification flag. All four are given to the constructor and can be replaced by the setters.
 */
package com.sydevan.me.data.model;

public class MultiProfileData {

    private String countryCode;
    private String countryName;
    private String phoneNumber;
    /**
     * Stored as an int, not a boolean; this class gives no meaning to its values and accepts any
     * number.
     */
    private int isPhoneVerified;

    /**
     * Arguments are stored without checks, so null strings pass straight through to the getters.
     */
    public MultiProfileData(String countryCode, String countryName, String phoneNumber, int isPhoneVerified) {
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.phoneNumber = phoneNumber;
        this.isPhoneVerified = isPhoneVerified;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getIsPhoneVerified() {
        return isPhoneVerified;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setIsPhoneVerified(int isPhoneVerified) {
        this.isPhoneVerified = isPhoneVerified;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
