/*
 * Holds two label strings read from the JSON keys IMMEDIATE and FUTURE and carries them through
 * Parcels. The fields keep the upper-case key names, and so do the getters and setters, for
 * example getFUTURE.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvanceOrderLabelData implements Parcelable {

    public static final Creator<AdvanceOrderLabelData> CREATOR = new Creator<AdvanceOrderLabelData>() {
        @Override
        public AdvanceOrderLabelData createFromParcel(Parcel in) {
            return new AdvanceOrderLabelData(in);
        }

        @Override
        public AdvanceOrderLabelData[] newArray(int size) {
            return new AdvanceOrderLabelData[size];
        }
    };

    @SerializedName("IMMEDIATE")
    @Expose
    private String IMMEDIATE;

    @SerializedName("FUTURE")
    @Expose
    private String FUTURE;

    /**
     * Reads IMMEDIATE, then FUTURE. Swapping this order without changing writeToParcel would not
     * fail; it would exchange the two labels.
     */
    public AdvanceOrderLabelData(Parcel in) {
        IMMEDIATE = in.readString();
        FUTURE = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFUTURE() {
        return FUTURE;
    }

    public String getIMMEDIATE() {
        return IMMEDIATE;
    }

    public void setFUTURE(String FUTURE) {
        this.FUTURE = FUTURE;
    }

    public void setIMMEDIATE(String IMMEDIATE) {
        this.IMMEDIATE = IMMEDIATE;
    }

    /**
     * Null strings stay null through writeString and readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IMMEDIATE);
        dest.writeString(FUTURE);
    }
}
