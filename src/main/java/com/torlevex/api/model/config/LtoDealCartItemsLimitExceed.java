/*
 * Holds Arabic and English message text with a nullable cart limit, which Gson reads from "Ar",
 * "En" and "ltoCartLimit", and carries them through parcels. A presence byte written before the
 * limit lets a missing limit survive the round trip as null rather than becoming a number.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LtoDealCartItemsLimitExceed implements Parcelable {

    @SerializedName("Ar")
    @Expose
    private String ar;
    @SerializedName("En")
    @Expose
    private String en;
    @SerializedName("ltoCartLimit")
    @Expose
    private Integer ltoCartLimit;

    /**
     * Reads ar, en, then a presence byte: a 0 byte leaves the limit null with no int following,
     * and any other byte means the next int is the limit.
     */
    public LtoDealCartItemsLimitExceed(Parcel in) {
        ar = in.readString();
        en = in.readString();
        if (in.readByte() == 0) {
            ltoCartLimit = null;
        } else {
            ltoCartLimit = in.readInt();
        }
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

    public void setAr(String ar) {
        this.ar = ar;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public Integer getLtoCartLimit() {
        return ltoCartLimit;
    }

    public void setLtoCartLimit(Integer ltoCartLimit) {
        this.ltoCartLimit = ltoCartLimit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ar);
        dest.writeString(en);
        // For a limit of 3 this writes byte 1 then int 3; for null it writes only byte 0. The
        // constructor relies on that byte to know whether to read an int.
        if(ltoCartLimit==null){
            dest.writeByte((byte) 0);
        }else {
            dest.writeByte((byte) 1);
            dest.writeInt(ltoCartLimit);
        }
    }
}
