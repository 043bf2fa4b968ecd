/*
 * Request body with phone number, country code, email and name, which Gson serializes under the
 * key given in each @SerializedName. Both constructors fill the same four fields, and the longer
 * one also sets createProfileVia. isGuest changes only through its setter or the public field.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileRequest {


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

    @SerializedName("createProfileVia")
    @Expose
    public String createProfileVia;

    /**
     * Primitive, so it defaults to 0 and always appears in Gson output, unlike a null String
     * field, which Gson leaves out by default.
     */
    @SerializedName("isGuest")
    @Expose
    public int isGuest;

    /**
     * Leaves createProfileVia null, so with Gson's default settings that key is absent from the
     * JSON.
     */
    public ProfileRequest(String phnNo, String email, String name, String cCode) {
        this.phnNo = phnNo;
        this.email = email;
        this.name = name;
        this.cCode = cCode;
    }

    public ProfileRequest(String phnNo, String email, String name, String cCode, String createProfileVia) {
        this.phnNo = phnNo;
        this.email = email;
        this.name = name;
        this.cCode = cCode;
        this.createProfileVia = createProfileVia;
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

    public String getCreateProfileVia() {
        return createProfileVia;
    }

    public void setCreateProfileVia(String createProfileVia) {
        this.createProfileVia = createProfileVia;
    }

    public int getIsGuest() {
        return isGuest;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }
}
