/*
 * Builds the JSON body for a profile created through a social login, with Gson writing fields
 * under their @SerializedName keys. The constructor sets only the contact fields. socialKey and
 * the medium value must be set afterwards through their setters.
 */
package com.torlevex.api.model.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialProfileRequest {

    @Expose
    @SerializedName("phnNo")
    private String phnNo;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("cCode")
    private String cCode;

    @Expose
    @SerializedName("socialKey")
    private String socialKey;

    /**
     * The field is named mdeium, but Gson writes it under the key medium. Its getter and setter
     * keep the field's spelling.
     */
    @Expose
    @SerializedName("medium")
    private String mdeium;

    public SocialProfileRequest(String mobile, String email, String name, String cCode){
        this.phnNo = mobile;
        this.email = email;
        this.name = name;
        this.cCode = cCode;
    }

    public String getEmail() {
        return email;
    }

    public String getMdeium() {
        return mdeium;
    }

    /**
     * getMobile and getPhnNo both read phnNo, and setMobile and setPhnNo both write it, so either
     * name reaches the same value.
     */
    public String getMobile() {
        return phnNo;
    }

    public String getName() {
        return name;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public String getSocialKey() {
        return socialKey;
    }

    public String getcCode() {
        return cCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMdeium(String mdeium) {
        this.mdeium = mdeium;
    }

    public void setMobile(String mobile) {
        this.phnNo = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public void setSocialKey(String socialKey) {
        this.socialKey = socialKey;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }
}
