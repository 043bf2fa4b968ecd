/*
 * Request body with phone number, email, name and country code from the constructor, plus a medium
 * and a social key set afterwards through setters. Gson serializes each field under the key given
 * in its @SerializedName.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialProfileRequest {


    @SerializedName("phnNo")
    @Expose
    public String phnNo;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("cCode")
    @Expose
    public String cCode;


    /**
     * The Java field is spelled mdeium, but Gson reads and writes it under the key medium.
     */
    @SerializedName("medium")
    @Expose
    public String mdeium;

    @SerializedName("socialKey")
    @Expose
    public String socialKey;

    /**
     * Leaves mdeium and socialKey null until their setters run. Under Gson's default settings,
     * null fields are left out of the JSON.
     */
    public SocialProfileRequest(String phnNo, String email, String name, String cCode) {
        this.phnNo = phnNo;
        this.email = email;
        this.name = name;
        this.cCode = cCode;
    }


    public String getcCode() {
        return cCode;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public String getMdeium() {
        return mdeium;
    }

    public void setMdeium(String mdeium) {
        this.mdeium = mdeium;
    }

    /**
     * getMobile and setMobile are another name for phnNo: setMobile("123") makes getPhnNo return
     * "123".
     */
    public String getMobile() {
        return phnNo;
    }

    public void setMobile(String mobile) {
        this.phnNo = mobile;
    }


    public String getSocialKey() {
        return socialKey;
    }

    public void setSocialKey(String socialKey) {
        this.socialKey = socialKey;
    }
}
