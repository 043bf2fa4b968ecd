/*
 * Holds the fields of an OTP response: email, phone number, country code, full phone number and
 * the OTP's id. Each field is filled from the JSON key named in its annotation, and any key absent
 * from the response leaves its field null.
 */
package com.sydevan.me.data.model.otp;

import com.google.gson.annotations.SerializedName;

public class OtpResponseData {
    @SerializedName("email")
    public String email;
    @SerializedName("phnNo")
    public String phnNo;
    /**
     * The JSON key "otpId" differs in case from the field name, so this annotation is what binds
     * the two.
     */
    @SerializedName("otpId")
    public String otpid;
    @SerializedName("cCode")
    public String cCode;
    @SerializedName("fullPhnNo")
    public String fullPhnNo;

    public String getEmail() {
        return email;
    }

    public String getFullPhnNo() {
        return fullPhnNo;
    }

    public String getOtpid() {
        return otpid;
    }

    public String getPhnNo() {
        return phnNo;
    }

    /**
     * The getter keeps the field's lower-case first letter, so it is getcCode, not getCCode.
     */
    public String getcCode() {
        return cCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullPhnNo(String fullPhnNo) {
        this.fullPhnNo = fullPhnNo;
    }

    public void setOtpid(String otpid) {
        this.otpid = otpid;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }
}
