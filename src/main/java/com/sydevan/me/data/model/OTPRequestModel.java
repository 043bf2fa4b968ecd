/*
 * Request body for sending an OTP, with the phone number, country code, country, email and
 * delivery options that Gson writes under the shown keys. It also implements Parcelable so a
 * filled request can move between Android components. The Parcel constructor must read the seven
 * strings in exactly the order writeToParcel writes them.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPRequestModel implements Parcelable {
  @SerializedName("phnNo")
  @Expose
  public String phnNo;
  @SerializedName("cCode")
  @Expose
  public String cCode;
  @SerializedName("country")
  @Expose
  public String country;

  @SerializedName("email")
  @Expose
  public String email;

  @SerializedName("otpVia")
  @Expose
  public String otpVia;

  @SerializedName("sendOtpVia")
  @Expose
  public String sendOtpVia;

  @SerializedName("otpId")
  @Expose
  public String otpId;

  public OTPRequestModel() {
  }

  /**
   * Sets every field except email, which stays null until setEmail is called. The parameter order
   * puts country before otpVia.
   */
  public OTPRequestModel(String phnNo, String cCode, String country, String otpVia, String sendOtpVia, String otpId) {
    this.cCode = cCode;
    this.phnNo = phnNo;
    this.country = country;
    this.otpVia = otpVia;
    this.sendOtpVia = sendOtpVia;
    this.otpId = otpId;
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

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes in the order phnNo, cCode, email, otpVia, country, sendOtpVia, otpId, which differs
   * from the order the fields are declared in. The Parcel constructor mirrors this order, so
   * changing only one side swaps values between fields.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(phnNo);
    parcel.writeString(cCode);
    parcel.writeString(email);
    parcel.writeString(otpVia);
    parcel.writeString(country);
    parcel.writeString(sendOtpVia);
    parcel.writeString(otpId);
  }

  public static final Parcelable.Creator<OTPRequestModel> CREATOR = new Parcelable.Creator<OTPRequestModel>() {
    @Override
    public OTPRequestModel createFromParcel(Parcel in) {
      return new OTPRequestModel(in);
    }

    @Override
    public OTPRequestModel[] newArray(int size) {
      return new OTPRequestModel[size];
    }
  };

  /**
   * Reads the strings in the write order. A null written for any field, such as an unset email, is
   * read back as null.
   */
  public OTPRequestModel(Parcel in) {
    phnNo = in.readString();
    cCode = in.readString();
    email = in.readString();
    otpVia = in.readString();
    country = in.readString();
    sendOtpVia = in.readString();
    otpId = in.readString();

  }

}
