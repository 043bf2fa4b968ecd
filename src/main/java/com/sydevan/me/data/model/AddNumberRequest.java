/*
 * Request body that Gson maps to the JSON keys phnNo, cCode, country, otpVia and sendOtpVia. The
 * three-argument constructor leaves otpVia and sendOtpVia null, while the five-argument one sets
 * every field.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddNumberRequest {

    @SerializedName("phnNo")
    @Expose
    public String phnNo;
    @SerializedName("cCode")
    @Expose
    public String cCode;
    @SerializedName("country")
    @Expose
    public String country;
    @SerializedName("otpVia")
    @Expose
    public String otpVia;
    @SerializedName("sendOtpVia")
    @Expose
    public String sendOtpVia;

    /**
     * Both constructors take the country code first and the phone number second. With Gson's
     * default settings, the null otp fields left by this constructor are left out of the JSON
     * rather than written as null.
     */
    public AddNumberRequest(String cCode, String phnNo, String country) {
        this.cCode = cCode;
        this.phnNo = phnNo;
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public String getOtpVia() {
        return otpVia;
    }

    public String getPhnNo() {
        return phnNo;
    }


    public String getSendOtpVia() {
        return sendOtpVia;
    }

    public String getcCode() {
        return cCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setOtpVia(String otpVia) {
        this.otpVia = otpVia;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public void setSendOtpVia(String sendOtpVia) {
        this.sendOtpVia = sendOtpVia;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }

    public AddNumberRequest(String cCode, String phnNo, String country, String otpVia, String sendOtpVia) {
        this.cCode = cCode;
        this.phnNo = phnNo;
        this.country = country;
        this.otpVia = otpVia;
        this.sendOtpVia = sendOtpVia;
    }
}
