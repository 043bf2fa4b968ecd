/*
 * Holds Arabic and English message text with a nullable per-item limit, which Gson reads from
 * "Ar", "En" and "ltoItemLimit", and carries them through parcels. The limit is preceded by a
 * presence byte, so a null limit stays null after a round trip.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LtoDealItemQtyExceed implements Parcelable {
    @SerializedName("Ar")
    @Expose
    private String ar;
    @SerializedName("En")
    @Expose
    private String en;
    @SerializedName("ltoItemLimit")
    @Expose
    private Integer ltoItemLimit;

    /**
     * Reads ar, en, then the presence byte; only a non-zero byte is followed by the int limit,
     * which matches what writeToParcel emits.
     */
    public LtoDealItemQtyExceed(Parcel in) {
        ar = in.readString();
        en = in.readString();
        if (in.readByte() == 0) {
            ltoItemLimit = null;
        } else {
            ltoItemLimit = in.readInt();
        }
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

    public void setAr(String ar) {
        this.ar = ar;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public Integer getLtoItemLimit() {
        return ltoItemLimit;
    }

    public void setLtoItemLimit(Integer ltoItemLimit) {
        this.ltoItemLimit = ltoItemLimit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ar);
        dest.writeString(en);
        // For a limit of 2 this writes byte 1 then int 2; for null it writes byte 0 alone. Writing
        // the int without the byte, or the reverse, would shift every later read.
        if (ltoItemLimit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ltoItemLimit);
        }
    }
}
