/*
 * Request body for verifying an OTP. It carries the code, its id, the country, and the guest and
 * verify-later values, plus an optional address id and type.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPVerificationRequestModel {

  @SerializedName("isGuest")
  public int isGuest;

  @SerializedName("country")
  @Expose
  public String country;

  @SerializedName("otp")
  @Expose
  public String otp;

  /**
   * Because verifyLater is an int, it is always written, unlike the String fields, which are
   * dropped when null.
   */
  @SerializedName("verifyLater")
  @Expose
  public int verifyLater;

  @SerializedName("otpId")
  @Expose
  public String otpId;

  @SerializedName("verifyOtpVia")
  public String verifyOtpVia;

  @SerializedName("addressId")
  public String addressId;

  @SerializedName("addressType")
  public String addressType;

  /**
   * Sets six fields. addressId and addressType stay null until their setters run, and Gson by
   * default skips null fields when it serializes.
   */
  public OTPVerificationRequestModel(String otp, int isGuest,
      String country, int verifyLater, String otpId, String verifyOtpVia) {

    this.otp = otp;
    this.isGuest = isGuest;
    this.country = country;
    this.verifyLater = verifyLater;
    this.otpId = otpId;
    this.verifyOtpVia = verifyOtpVia;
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
