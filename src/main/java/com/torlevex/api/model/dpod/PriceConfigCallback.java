/*
 * Carries two boolean flags, change and home, bound by Gson to the matching JSON keys, and parcels
 * them for passing between Android components. Each flag is written as one byte, 1 for true and 0
 * for false, in the order change then home, and the parcel constructor reads them back in that
 * order.
 */
package com.torlevex.api.model.dpod;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceConfigCallback implements Parcelable {
    @SerializedName("change")
    @Expose
    private boolean change;
    @SerializedName("home")
    @Expose
    private boolean home;

    /**
     * Both flags start as false.
     */
    public PriceConfigCallback() {
    }

    public PriceConfigCallback(boolean change, boolean home) {
        this.change = change;
        this.home = home;
    }

    public PriceConfigCallback(Parcel in) {
        // Any non-zero byte reads as true, so only a 0 byte gives false.
        change = in.readByte() != 0;
        home = in.readByte() != 0;
    }

    public static final Creator<PriceConfigCallback> CREATOR = new Creator<PriceConfigCallback>() {
        @Override
        public PriceConfigCallback createFromParcel(Parcel in) {
            return new PriceConfigCallback(in);
        }

        @Override
        public PriceConfigCallback[] newArray(int size) {
            return new PriceConfigCallback[size];
        }
    };

    public boolean isChange() {
        return change;
    }

    public boolean isHome() {
        return home;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public void setHome(boolean home) {
        this.home = home;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes change before home, the order the parcel constructor expects.
        dest.writeByte((byte) (change ? 1 : 0));
        dest.writeByte((byte) (home ? 1 : 0));
    }
}
