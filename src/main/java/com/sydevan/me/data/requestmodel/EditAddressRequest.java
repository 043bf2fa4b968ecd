/*
 * Request body for editing a saved address. Gson serializes its fields to JSON with the short keys
 * lat and lng, and as a Parcelable it can pass between screens. writeToParcel writes latitude,
 * longitude, description, flatNum, bldgName, tag, addressId and howToReach, and the Parcel
 * constructor called by CREATOR must read them back in exactly that order.
 */
package com.sydevan.me.data.requestmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditAddressRequest  implements Parcelable {

    @SerializedName("addressId")
    @Expose
    public String addressId;
    /**
     * The field names differ from the wire keys: longitude goes out as lng and latitude as lat.
     */
    @SerializedName("lng")
    @Expose
    public double longitude;

    @SerializedName("lat")
    @Expose
    public double latitude;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("bldgName")
    @Expose
    public String bldgName;
    @SerializedName("flatNum")
    @Expose
    public String flatNum;
    @SerializedName("howToReach")
    @Expose
    public String howToReach;
    @SerializedName("tag")
    @Expose
    public String tag;

    /**
     * Latitude comes before longitude in the parameter list, and tag before howToReach. Callers
     * passing positional doubles must keep that order, because swapped coordinates compile without
     * error.
     */
    public EditAddressRequest(String addressId, double latitude, double longitude, String description, String bldgName, String flatNum, String tag, String howToReach) {
        this.addressId = addressId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.description = description;
        this.bldgName = bldgName;
        this.flatNum = flatNum;
        this.tag = tag;
        this.howToReach = howToReach;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from declaration order: coordinates first, then flatNum before
        // bldgName and addressId near the end. Only the mirrored reads in the Parcel constructor
        // depend on it.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(description);
        dest.writeString(flatNum);
        dest.writeString(bldgName);
        dest.writeString(tag);
        dest.writeString(addressId);
        dest.writeString(howToReach);
    }

    /**
     * Each read matches the write at the same position. Two adjacent strings swapped on one side
     * would still parse and silently exchange their values.
     */
    public EditAddressRequest(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        description = in.readString();
        flatNum = in.readString();
        bldgName = in.readString();
        tag = in.readString();
        addressId = in.readString();
        howToReach = in.readString();
    }

    public static final Creator<EditAddressRequest> CREATOR = new Creator<EditAddressRequest>() {
        @Override
        public EditAddressRequest createFromParcel(Parcel in) {
            return new EditAddressRequest(in);
        }

        @Override
        public EditAddressRequest[] newArray(int size) {
            return new EditAddressRequest[size];
        }
    };

}
