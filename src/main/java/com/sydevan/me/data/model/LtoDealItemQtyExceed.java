/*
 * Holds a per-item limit with its English and Arabic texts, read by Gson from the keys
 * "ltoItemLimit", "En" and "Ar". It can be passed between Android components as a Parcelable.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LtoDealItemQtyExceed implements Parcelable {

    @SerializedName("ltoItemLimit")
    @Expose
    private int ltoItemLimit;
    @SerializedName("En")
    @Expose
    private String en;
    @SerializedName("Ar")
    @Expose
    private String ar;

    /**
     * Reads the limit and then the two strings in the order writeToParcel writes them, so any
     * change must be made on both sides.
     */
    public LtoDealItemQtyExceed(Parcel in) {
        ltoItemLimit = in.readInt();
        en = in.readString();
        ar = in.readString();
    }

    public static final Creator<LtoDealItemQtyExceed> CREATOR = new Creator<LtoDealItemQtyExceed>() {
        @Override
        public LtoDealItemQtyExceed createFromParcel(Parcel in) {
            return new LtoDealItemQtyExceed(in);
        }

        @Override
        public LtoDealItemQtyExceed[] newArray(int size) {
            return new LtoDealItemQtyExceed[size];
        }
    };

    public String getAr() {
        return ar;
    }

    public String getEn() {
        return en;
    }

    public int getLtoItemLimit() {
        return ltoItemLimit;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setLtoItemLimit(int ltoItemLimit) {
        this.ltoItemLimit = ltoItemLimit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must stay int, en, ar to match the Parcel constructor.
        parcel.writeInt(ltoItemLimit);
        parcel.writeString(en);
        parcel.writeString(ar);
    }
}
