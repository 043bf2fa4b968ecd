/*
 * Builds the JSON body sent to verify an OTP, with Gson mapping each field to its @SerializedName
 * key. Three constructors cover three cases: the plain one, one with a marketing consent flag, and
 * one with an address id and type. Each constructor upper-cases country, so country must not be
 * null. Fields that the chosen constructor does not take keep null, 0 or false until a setter
 * changes them.
 */
package com.torlevex.api.model.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPVerificationRequestModel {

    @Expose
    @SerializedName("otp")
    private String otp;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("verifyLater")
    private int verifyLater;

    @Expose
    @SerializedName("otpId")
    private String otpId;

    @SerializedName("isGuest")
    private int isGuest;

    @SerializedName("addressId")
    private String addressId;

    @SerializedName("addressType")
    private String addressType;

    @SerializedName("verifyOtpVia")
    private String verifyOtpVia;

    /**
     * Only a setter-free field here; only the seven-argument constructor assigns it, otherwise it
     * stays false unless set by reflection or deserialization.
     */
    @Expose
    @SerializedName("enableMarketingConsent")
    private boolean enableMarketingConsent;

    /**
     * Leaves addressId and addressType null and enableMarketingConsent false. For example, a
     * country of "ae" is stored as "AE".
     */
    public OTPVerificationRequestModel(String otp, int isGuest, String country, int verifyLater, String otpId, String verifyOtpVia){
        this.otp = otp;
        this.isGuest = isGuest;
        this.country = country.toUpperCase();
        this.verifyLater = verifyLater;
        this.otpId = otpId;
        this.verifyOtpVia = verifyOtpVia;
    }

    /**
     * Builds the same object as the six-argument one and also stores enableMarketingConsent;
     * a null argument is stored as false.
     */
    public OTPVerificationRequestModel(String otp, int isGuest, String country, int verifyLater, String otpId, String verifyOtpVia, Boolean enableMarketingConsent){
        this.otp = otp;
        this.isGuest = isGuest;
        this.country = country.toUpperCase();
        this.verifyLater = verifyLater;
        this.otpId = otpId;
        this.verifyOtpVia = verifyOtpVia;
        // Boolean.TRUE.equals turns a null argument into false rather than throwing during
        // unboxing.
        this.enableMarketingConsent = Boolean.TRUE.equals(enableMarketingConsent);
    }

    /**
     * Sets the two address fields, but enableMarketingConsent keeps its default of false.
     */
    public OTPVerificationRequestModel(String otp, int isGuest, String country, int verifyLater, String otpId, String verifyOtpVia, String addressId, String addressType){
        this.country = country.toUpperCase();
        this.otp = otp;
        this.otpId = otpId;
        this.isGuest = isGuest;
        this.verifyLater = verifyLater;
        this.verifyOtpVia = verifyOtpVia;
        this.addressId = addressId;
        this.addressType = addressType;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getCountry() {
        return country;
    }

    public int getIsGuest() {
        return isGuest;
    }

    public String getOtp() {
        return otp;
    }

    public String getOtpId() {
        return otpId;
    }

    public int getVerifyLater() {
        return verifyLater;
    }

    public String getVerifyOtpVia() {
        return verifyOtpVia;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    /**
     * Stores country without upper-casing, unlike all three constructors.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpId(String otpId) {
        this.otpId = otpId;
    }

    public void setVerifyLater(int verifyLater) {
        this.verifyLater = verifyLater;
    }

    public void setVerifyOtpVia(String verifyOtpVia) {
        this.verifyOtpVia = verifyOtpVia;
    }
}
