/*
 * Builds the JSON body for creating a profile, with Gson writing each field under its
 * @SerializedName key. The two constructors differ only in whether they set createProfileVia and
 * isWhatsapp. isGuest is set only through its setter. Int fields that are never assigned still go
 * out as 0, because Gson writes primitive fields.
 */
package com.torlevex.api.model.onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileRequest {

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
    @SerializedName("createProfileVia")
    private String createProfileVia;

    @Expose
    @SerializedName("isGuest")
    private int isGuest;

    @Expose
    @SerializedName("isWhatsapp")
    private int isWhatsapp;

    /**
     * isGuest is not a parameter here, so it stays 0 until setIsGuest is called.
     */
    public ProfileRequest(String mobile, String email, String name, String cCode, String createProfileVia, int isWhatsapp){
        this.phnNo = mobile;
        this.email = email;
        this.name = name;
        this.cCode = cCode;
        this.createProfileVia = createProfileVia;
        this.isWhatsapp = isWhatsapp;
    }

    /**
     * Leaves createProfileVia null and both isWhatsapp and isGuest at 0. Call the setters to send
     * other values.
     */
    public ProfileRequest(String mobile, String email, String name, String cCode){
        this.phnNo = mobile;
        this.email = email;
        this.name = name;
        this.cCode = cCode;
    }

    public String getCreateProfileVia() {
        return createProfileVia;
    }

    public String getEmail() {
        return email;
    }

    public int getIsGuest() {
        return isGuest;
    }

    public String getName() {
        return name;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public String getcCode() {
        return cCode;
    }

    public void setCreateProfileVia(String createProfileVia) {
        this.createProfileVia = createProfileVia;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    public void setIsWhatsapp(int isWhatsapp) {
        this.isWhatsapp = isWhatsapp;
    }

    public int getIsWhatsapp() {
        return isWhatsapp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }
}
