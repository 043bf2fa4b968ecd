/*
 * Groups two nested message objects read from JSON: one under "VALIDATION" and one under "ERROR".
 * It passes them between components as a Parcelable. The parcel constructor and writeToParcel both
 * handle vALIDATION first and otherErrorMsg second, each as a nested Parcelable.
 */
package com.sydevan.me.data.model;

import com.torlevex.api.model.config.VALIDATION;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorMessages implements Parcelable {

    @SerializedName("VALIDATION")
    @Expose
    public VALIDATION vALIDATION;
    @SerializedName("ERROR")
    public OtherErrorMsg otherErrorMsg;

    /**
     * Each readParcelable gets its own type's class loader so the nested CREATOR can be found. The
     * order must match writeToParcel.
     */
    public ErrorMessages(Parcel in) {
        vALIDATION = in.readParcelable(VALIDATION.class.getClassLoader());
        otherErrorMsg = in.readParcelable(OtherErrorMsg.class.getClassLoader());
    }

    public static final Creator<ErrorMessages> CREATOR = new Creator<ErrorMessages>() {
        @Override
        public ErrorMessages createFromParcel(Parcel in) {
            return new ErrorMessages(in);
        }

        @Override
        public ErrorMessages[] newArray(int size) {
            return new ErrorMessages[size];
        }
    };

    public OtherErrorMsg getOtherErrorMsg() {
        return otherErrorMsg;
    }

    public VALIDATION getVALIDATION() {
        return vALIDATION;
    }

    public void setOtherErrorMsg(OtherErrorMsg otherErrorMsg) {
        this.otherErrorMsg = otherErrorMsg;
    }

    public void setVALIDATION(VALIDATION vALIDATION) {
        this.vALIDATION = vALIDATION;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name, so the read side can rebuild the right
        // type.
        dest.writeParcelable(vALIDATION, flags);
        dest.writeParcelable(otherErrorMsg, flags);
    }
}
