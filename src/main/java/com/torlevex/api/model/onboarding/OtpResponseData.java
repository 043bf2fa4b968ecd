/*
 * Holds the result of an OTP request, namely the OTP id plus email and phone fields, as read from
 * JSON. The object is also passed between Android components as a Parcel. Gson fills the fields by
 * key. The Parcel constructor and writeToParcel keep one field order: otpid, email, fullPhnNo,
 * cCode, phnNo.
 */
package com.torlevex.api.model.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OtpResponseData implements Parcelable {

    /**
     * Gson maps the JSON key otpId onto this field. The getter and setter use the field's otpid
     * spelling, so renaming the field does not change the JSON key.
     */
    @SerializedName("otpId")
    private String otpid;

    @SerializedName("email")
    private String email;

    @SerializedName("fullPhnNo")
    private String fullPhnNo;

    @SerializedName("cCode")
    private String cCode;

    @SerializedName("phnNo")
    private String phnNo;

    /**
     * This is the only declared constructor. It reads five strings in the order writeToParcel
     * writes them, and any mismatch between the two shifts every later field.
     */
    public OtpResponseData(Parcel in) {
        this.otpid = in.readString();
        this.email = in.readString();
        this.fullPhnNo = in.readString();
        this.cCode = in.readString();
        this.phnNo = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild the object from a Parcel through the constructor above.
     */
    public static final Creator<OtpResponseData> CREATOR = new Creator<OtpResponseData>() {
        public OtpResponseData createFromParcel(Parcel parcel) {
            return new OtpResponseData(parcel);
        }

        public OtpResponseData[] newArray(int size) {
            return new OtpResponseData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEmail() {
        return email;
    }

    public String getFullPhnNo() {
        return this.fullPhnNo;
    }

    public String getOtpid() {
        return otpid;
    }

    public String getPhnNo() {
        return phnNo;
    }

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(otpid);
        dest.writeString(email);
        dest.writeString(fullPhnNo);
        dest.writeString(cCode);
        dest.writeString(phnNo);
    }
}
