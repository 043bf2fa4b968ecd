/*
 * Carries an OTP request that Gson sends to the server as JSON, and passes it between Android
 * components as a Parcel. A caller fills it through one of the constructors or through the
 * setters. Gson writes each exposed field under its @SerializedName key. The Parcel constructor
 * and writeToParcel must keep one shared field order.
 */
package com.torlevex.api.model.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPRequestModel implements Parcelable {

    @Expose
    @SerializedName("phnNo")
    private String phnNo;

    @Expose
    @SerializedName("cCode")
    private String cCode;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("otpVia")
    private String otpVia;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("sendOtpVia")
    private String sendOtpVia;

    @Expose
    @SerializedName("otpId")
    private String otpId;

    /**
     * Sent to the server in JSON and carried through the Parcel after otpId.
     */
    @Expose
    @SerializedName("isWhatsapp")
    private int isWhatsapp;


    /**
     * Leaves every String null and isWhatsapp at 0, so the setters must fill the fields
     * afterwards.
     */
    public OTPRequestModel(){}

    /**
     * Leaves email null and isWhatsapp at 0. Upper-cases country, so a null country throws
     * NullPointerException; for example, "ae" is stored as "AE".
     */
    public OTPRequestModel(String number, String cCode, String country, String otpVia, String sendOtpVia, String otpId){
        this.cCode = cCode;
        this.phnNo = number;
        this.country = country.toUpperCase();
        this.otpVia = otpVia;
        this.sendOtpVia = sendOtpVia;
        this.otpId = otpId;
    }

    /**
     * Unlike the six-argument constructor, stores country exactly as given, so "ae" stays "ae" and
     * a null country is accepted. email is still left null.
     */
    public OTPRequestModel(String number, String cCode, String country, String otpVia, String sendOtpVia, String otpId, int isWhatsapp){
        this.cCode = cCode;
        this.phnNo = number;
        this.country = country;
        this.otpVia = otpVia;
        this.sendOtpVia = sendOtpVia;
        this.otpId = otpId;
        this.isWhatsapp = isWhatsapp;
    }

    /**
     * Reads in the same order writeToParcel writes: phnNo, cCode, email, otpVia, country,
     * sendOtpVia, otpId, isWhatsapp.
     */
    public OTPRequestModel(Parcel in) {
        this.phnNo = in.readString();
        this.cCode = in.readString();
        this.email = in.readString();
        this.otpVia = in.readString();
        this.country = in.readString();
        this.sendOtpVia = in.readString();
        this.otpId = in.readString();
        this.isWhatsapp = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild the request from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<OTPRequestModel> CREATOR = new Parcelable.Creator<OTPRequestModel>() {
        public OTPRequestModel createFromParcel(Parcel parcel) {
            return new OTPRequestModel(parcel);
        }

        public OTPRequestModel[] newArray(int size) {
            return new OTPRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getOtpId() {
        return otpId;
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

    public void setIsWhatsapp(int isWhatsapp) {
        this.isWhatsapp = isWhatsapp;
    }

    /**
     * Stores the value as given, without the upper-casing that the six-argument constructor
     * applies.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOtpId(String otpId) {
        this.otpId = otpId;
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

    public int getIsWhatsapp() {
        return this.isWhatsapp;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString( this.phnNo);
        dest.writeString(this.cCode);
        dest.writeString(this.email);
        dest.writeString(this.otpVia);
        dest.writeString(this.country);
        dest.writeString(this.sendOtpVia);
        dest.writeString(this.otpId);
        // writeInt keeps all 32 bits, so any int value of isWhatsapp round-trips, not only 0 and
        // 1.
        dest.writeInt(this.isWhatsapp);
    }
}
