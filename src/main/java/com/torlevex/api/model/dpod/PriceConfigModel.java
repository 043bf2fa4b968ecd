/*
 * Holds a priceConfig string with a long expiry time, bound by Gson to "priceConfig" and
 * "expiryTime", and parcels the two in that order so they can pass between Android components.
 */
package com.torlevex.api.model.dpod;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceConfigModel implements Parcelable {
    @SerializedName("priceConfig")
    @Expose
    private String priceConfig;
    /**
     * Primitive long, so a missing or null "expiryTime" leaves 0; unlike MenuConfigModel's
     * nullable Integer, no absent state is kept and no presence byte is written.
     */
    @SerializedName("expiryTime")
    @Expose
    private long expiryTime;

    /**
     * Reads priceConfig then expiryTime, the same order writeToParcel uses; reversing it would
     * read the string's bytes as the long.
     */
    public PriceConfigModel(Parcel in) {
        priceConfig = in.readString();
        expiryTime = in.readLong();
    }

    public static final Creator<PriceConfigModel> CREATOR = new Creator<PriceConfigModel>() {
        @Override
        public PriceConfigModel createFromParcel(Parcel in) {
            return new PriceConfigModel(in);
        }

        @Override
        public PriceConfigModel[] newArray(int size) {
            return new PriceConfigModel[size];
        }
    };

    public long getExpiryTime() {
        return expiryTime;
    }

    public String getPriceConfig() {
        return priceConfig;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setPriceConfig(String priceConfig) {
        this.priceConfig = priceConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(priceConfig);
        dest.writeLong(expiryTime);
    }
}
