/*
 * Carries a store's country and area as two strings. Gson fills them from the "country" and "area"
 * JSON keys, and they travel between components in a Parcel that writes country first and then
 * area.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreAddress implements Parcelable {
    @Expose
    @SerializedName("country")
    public String country;
    @Expose
    @SerializedName("area")
    public String area;

    /**
     * Reads country before area, the order writeToParcel uses. Changing the order on only one side
     * would swap the two values after a round trip.
     */
    public StoreAddress(Parcel in) {
        country = in.readString();
        area = in.readString();
    }

    public static final Creator<StoreAddress> CREATOR = new Creator<StoreAddress>() {
        @Override
        public StoreAddress createFromParcel(Parcel in) {
            return new StoreAddress(in);
        }

        @Override
        public StoreAddress[] newArray(int size) {
            return new StoreAddress[size];
        }
    };

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(area);
    }
}
