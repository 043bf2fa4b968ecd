/*
 * Holds one integer value per service type for a product, filled by Gson from the JSON keys shown
 * and carried inside ProductDbDto's parcel through writeParcelable.
 */
package com.sydevan.me.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductServices implements Parcelable {
    public static final Creator<ProductServices> CREATOR = new Creator<ProductServices>() {
        @Override
        public ProductServices createFromParcel(Parcel in) {
            return new ProductServices(in);
        }

        @Override
        public ProductServices[] newArray(int size) {
            return new ProductServices[size];
        }
    };
    @Expose
    @SerializedName("dine_in")
    public int dineIn;
    @Expose
    @SerializedName("delevery")
    public int delivery;
    @Expose
    @SerializedName("take_away")
    public int takeAway;
    @Expose
    @SerializedName("carhop")
    public int carhop;
    @Expose
    @SerializedName("driveThru")
    public int driveThru;

    /**
     * Reads the five ints in the same order writeToParcel writes them; changing one order without
     * the other shifts every value.
     */
    public ProductServices(Parcel in) {
        dineIn = in.readInt();
        delivery = in.readInt();
        takeAway = in.readInt();
        carhop = in.readInt();
        driveThru = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dineIn);
        dest.writeInt(delivery);
        dest.writeInt(takeAway);
        dest.writeInt(carhop);
        dest.writeInt(driveThru);
    }
}
