/*
 * Holds the user record nested under data in AddNumberResponse, mapped field by field from JSON by
 * Gson. Values are plain strings and boxed integers with no checks or conversions, so whatever the
 * server sends, including null for a missing key, is exactly what the getters return.
 */
package com.sydevan.me.data.model.addnumber;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("userId")
    @Expose
    public String userId;
    @SerializedName("language")
    @Expose
    public String language;
    @SerializedName("country")
    @Expose
    public String country;
    @SerializedName("brand")
    @Expose
    public String brand;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("phnNo")
    @Expose
    public String phnNo;
    @SerializedName("email")
    @Expose
    public String email;
    /**
     * isGuest and the other flag-like fields are Integer rather than boolean, so they accept JSON
     * numbers; a JSON true or false under these keys makes Gson fail the whole parse.
     */
    @SerializedName("isGuest")
    @Expose
    public Integer isGuest;
    @SerializedName("medium")
    @Expose
    public String medium;
    @SerializedName("emailVerified")
    @Expose
    public Integer emailVerified;
    @SerializedName("phnVerified")
    @Expose
    public Integer phnVerified;
    @SerializedName("profileStep")
    @Expose
    public Integer profileStep;
    /**
     * Because otp is an Integer, a quoted value such as "0123" is parsed to 123 and its leading
     * zero is lost.
     */
    @SerializedName("otp")
    @Expose
    public Integer otp;
    /**
     * otpExpAt also maps to Integer; a number outside the int range or with a fraction, such as
     * 1.5, makes Gson throw instead of truncating.
     */
    @SerializedName("otpExpAt")
    @Expose
    public Integer otpExpAt;
    @SerializedName("socialKey")
    @Expose
    public String socialKey;
    @SerializedName("deleteUserId")
    @Expose
    public String deleteUserId;
    /**
     * Gson sets fields directly, so the key cCode is bound to this field and the accessor names
     * getCCode and setCCode have no effect on the JSON key.
     */
    @SerializedName("cCode")
    @Expose
    public String cCode;
    /**
     * fullPhnNo is stored as received; nothing here joins cCode and phnNo, so the three values are
     * kept exactly as the server sent them.
     */
    @SerializedName("fullPhnNo")
    @Expose
    public String fullPhnNo;

    public String getBrand() {
        return brand;
    }

    public String getCCode() {
        return cCode;
    }

    public String getCountry() {
        return country;
    }

    public String getDeleteUserId() {
        return deleteUserId;
    }

    public String getEmail() {
        return email;
    }

    public Integer getEmailVerified() {
        return emailVerified;
    }

    public String getFullPhnNo() {
        return fullPhnNo;
    }

    public Integer getIsGuest() {
        return isGuest;
    }

    public String getLanguage() {
        return language;
    }

    public String getMedium() {
        return medium;
    }

    public String getName() {
        return name;
    }

    public Integer getOtp() {
        return otp;
    }

    public Integer getOtpExpAt() {
        return otpExpAt;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public Integer getPhnVerified() {
        return phnVerified;
    }

    public Integer getProfileStep() {
        return profileStep;
    }

    public String getSocialKey() {
        return socialKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCCode(String cCode) {
        this.cCode = cCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeleteUserId(String deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerified(Integer emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setFullPhnNo(String fullPhnNo) {
        this.fullPhnNo = fullPhnNo;
    }

    public void setIsGuest(Integer isGuest) {
        this.isGuest = isGuest;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtp(Integer otp) {
        this.otp = otp;
    }

    public void setOtpExpAt(Integer otpExpAt) {
        this.otpExpAt = otpExpAt;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public void setPhnVerified(Integer phnVerified) {
        this.phnVerified = phnVerified;
    }

    public void setProfileStep(Integer profileStep) {
        this.profileStep = profileStep;
    }

    public void setSocialKey(String socialKey) {
        this.socialKey = socialKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
