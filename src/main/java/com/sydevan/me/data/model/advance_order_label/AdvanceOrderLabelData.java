/*
 * Holds one language's pair of advance-order labels, IMMEDIATE and FUTURE. Gson fills them from
 * the JSON keys of the same names, and the class can be passed between Android components as a
 * Parcelable.
 */
package com.sydevan.me.data.model.advance_order_label;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * this class will handle the response data of advance order time configuration
 */
public class AdvanceOrderLabelData implements Parcelable {

    @SerializedName("IMMEDIATE")
    @Expose
    public String IMMEDIATE;

    @SerializedName("FUTURE")
    @Expose
    public String FUTURE;


    /**
     * Reads the two strings back in the order writeToParcel wrote them, IMMEDIATE first; swapping
     * either side would put each label in the other's field.
     */
    public AdvanceOrderLabelData(Parcel in) {
        IMMEDIATE = in.readString();
        FUTURE = in.readString();
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes IMMEDIATE then FUTURE; a null string is written as null and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IMMEDIATE);
        dest.writeString(FUTURE);
    }
}
