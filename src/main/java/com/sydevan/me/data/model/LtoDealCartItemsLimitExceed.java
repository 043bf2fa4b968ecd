/*
 * Holds an integer cart limit with its English and Arabic texts, read by Gson from the keys
 * "ltoCartLimit", "En" and "Ar". It is passable as a Parcelable and matches LtoDealItemQtyExceed
 * field for field except for the limit's name.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LtoDealCartItemsLimitExceed implements Parcelable {

    @SerializedName("ltoCartLimit")
    @Expose
    private int ltoCartLimit;
    @SerializedName("En")
    @Expose
    private String en;
    @SerializedName("Ar")
    @Expose
    private String ar;

    /**
     * Reads the int first and then en and ar, exactly the order writeToParcel uses. Changing one
     * side without the other would read the strings into the wrong fields or misread the int.
     */
    public LtoDealCartItemsLimitExceed(Parcel in) {
        ltoCartLimit = in.readInt();
        en = in.readString();
        ar = in.readString();
    }

    public static final Creator<LtoDealCartItemsLimitExceed> CREATOR = new Creator<LtoDealCartItemsLimitExceed>() {
        @Override
        public LtoDealCartItemsLimitExceed createFromParcel(Parcel in) {
            return new LtoDealCartItemsLimitExceed(in);
        }

        @Override
        public LtoDealCartItemsLimitExceed[] newArray(int size) {
            return new LtoDealCartItemsLimitExceed[size];
        }
    };

    public String getAr() {
        return ar;
    }

    public String getEn() {
        return en;
    }

    public int getLtoCartLimit() {
        return ltoCartLimit;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setLtoCartLimit(int ltoCartLimit) {
        this.ltoCartLimit = ltoCartLimit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must stay int, en, ar to match the Parcel constructor.
        parcel.writeInt(ltoCartLimit);
        parcel.writeString(en);
        parcel.writeString(ar);
    }
}
