/*
 * Holds a pair of image links that Gson parses from the JSON keys "default" and "selected", and
 * lets them travel between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must read and write the two strings in the same order.
 */
package com.torlevex.api.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Asset implements Parcelable {
    @SerializedName("default")
    @Expose
    private String defaultLink;
    @SerializedName("selected")
    @Expose
    private String selectedLink;

    /**
     * Reads defaultLink and then selectedLink, mirroring writeToParcel; swapping either order
     * would exchange the two links.
     */
    public Asset(Parcel in) {
        defaultLink = in.readString();
        selectedLink = in.readString();
    }

    public static final Creator<Asset> CREATOR = new Creator<Asset>() {
        @Override
        public Asset createFromParcel(Parcel in) {
            return new Asset(in);
        }

        @Override
        public Asset[] newArray(int size) {
            return new Asset[size];
        }
    };

    public String getDefaultLink() {
        return defaultLink;
    }

    public String getSelectedLink() {
        return selectedLink;
    }

    public void setDefaultLink(String defaultLink) {
        this.defaultLink = defaultLink;
    }

    public void setSelectedLink(String selectedLink) {
        this.selectedLink = selectedLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(defaultLink);
        parcel.writeString(selectedLink);
    }
}
