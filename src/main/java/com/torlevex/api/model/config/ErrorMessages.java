/*
 * Groups three nested message sets from the VALIDATION, ERROR and POPUP JSON keys and passes them
 * through a Parcel as nested Parcelables. Each nested object writes its own content, so this class
 * only fixes the order in which the three appear.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorMessages implements Parcelable {
    @SerializedName("VALIDATION")
    @Expose
    private VALIDATION vALIDATION;
    @SerializedName("ERROR")
    private OtherErrorMsg otherErrorMsg;
    @SerializedName("POPUP")
    private PopUpMessage popUpMessage;

    /**
     * The order must match writeToParcel: validation, then the other errors, then the popup. Each
     * read uses the expected type's class loader and returns null where a null was written. The
     * casts restate that type.
     */
    public ErrorMessages(Parcel in) {
        vALIDATION = (VALIDATION) in.readParcelable(VALIDATION.class.getClassLoader());
        otherErrorMsg = (OtherErrorMsg) in.readParcelable(OtherErrorMsg.class.getClassLoader());
        popUpMessage = (PopUpMessage) in.readParcelable(PopUpMessage.class.getClassLoader());
    }

    /**
     * Rebuilds ErrorMessages objects from a Parcel through the Parcel constructor.
     */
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

    public VALIDATION getVALIDATION() {
        return vALIDATION;
    }

    public void setVALIDATION(VALIDATION vALIDATION) {
        this.vALIDATION = vALIDATION;
    }

    public OtherErrorMsg getOtherErrorMsg() {
        return otherErrorMsg;
    }

    public void setOtherErrorMsg(OtherErrorMsg otherErrorMsg) {
        this.otherErrorMsg = otherErrorMsg;
    }

    public PopUpMessage getPopUpMessage() {
        return popUpMessage;
    }

    public void setPopUpMessage(PopUpMessage popUpMessage) {
        this.popUpMessage = popUpMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(vALIDATION, flags);
        dest.writeParcelable(otherErrorMsg, flags);
        dest.writeParcelable(popUpMessage, flags);
    }
}
