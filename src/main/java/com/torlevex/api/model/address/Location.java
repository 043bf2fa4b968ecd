/*
 * Store position that Gson parses from the latitude and longitude keys, passed between screens as
 * a Parcelable of two floats.
 */
package com.torlevex.api.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Map position of a store; 0 on both axes means the store has no position.
 */
public class Location implements Parcelable {

    /**
     * A key missing from the JSON leaves the float at 0, the value the class treats as no
     * position.
     */
    @SerializedName("latitude")
    @Expose
    private float latitude;

    @SerializedName("longitude")
    @Expose
    private float longitude;

    /**
     * Reads latitude before longitude, matching writeToParcel; swapping the order on one side
     * would swap the axes.
     */
    protected Location(Parcel in) {
        latitude = in.readFloat();
        longitude = in.readFloat();
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
    }
}
