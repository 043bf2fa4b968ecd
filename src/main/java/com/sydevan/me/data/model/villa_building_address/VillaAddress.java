/*
 * Villa name or number in two variants, plus a visibility flag. It is readable from JSON through
 * its Gson names and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must keep the same field order: visibility byte, then villaNoOrName, then
 * villaNoOrNameAr.
 */
package com.sydevan.me.data.model.villa_building_address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VillaAddress implements Parcelable {

    @SerializedName("villaNoOrName")
    private String villaNoOrName;
    @SerializedName("villaNoOrNameAr")
    private String villaNoOrNameAr;
    @SerializedName("isVisible")
    private boolean isVisible;


    /**
     * This is the only constructor. It reads fields in the exact order writeToParcel writes them,
     * so reordering one side without the other swaps or corrupts the values.
     */
    public VillaAddress(Parcel in) {
        // Any nonzero byte decodes as true. writeToParcel only ever writes 1 or 0.
        isVisible = in.readByte() != 0;
        villaNoOrName = in.readString();
        villaNoOrNameAr = in.readString();
    }


    /**
     * Android uses this creator to rebuild an instance from a Parcel and to allocate typed arrays
     * of a given size.
     */
    public static final Creator<VillaAddress> CREATOR = new Creator<VillaAddress>() {
        @Override
        public VillaAddress createFromParcel(Parcel in) {
            return new VillaAddress(in);
        }

        @Override
        public VillaAddress[] newArray(int size) {
            return new VillaAddress[size];
        }
    };

    public String getVillaNoOrName() {
        return villaNoOrName;
    }

    public void setVillaNoOrName(String villaNoOrName) {
        this.villaNoOrName = villaNoOrName;
    }

    public String getVillaNoOrNameAr() {
        return villaNoOrNameAr;
    }

    public void setVillaNoOrNameAr(String villaNoOrNameAr) {
        this.villaNoOrNameAr = villaNoOrNameAr;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isVisible ? 1 : 0));
        dest.writeString(villaNoOrName);
        dest.writeString(villaNoOrNameAr);
    }
}
