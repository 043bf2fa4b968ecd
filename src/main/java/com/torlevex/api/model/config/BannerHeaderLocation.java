/*
 * Holds a title and an action string for a banner header, mapped from JSON and carried through
 * Parcels. The empty constructor lets code build one directly, while CREATOR uses the Parcel
 * constructor.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerHeaderLocation implements Parcelable {

    public static final Creator<BannerHeaderLocation> CREATOR = new Creator<BannerHeaderLocation>() {
        @Override
        public BannerHeaderLocation createFromParcel(Parcel in) {
            return new BannerHeaderLocation(in);
        }

        @Override
        public BannerHeaderLocation[] newArray(int size) {
            return new BannerHeaderLocation[size];
        }
    };

    /**
     * Both strings stay null when the JSON lacks their keys.
     */
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("action")
    private String action;

    public BannerHeaderLocation() {
    }

    /**
     * Reads title, then action, which is the order writeToParcel writes them. Swapping the order
     * on only one side would swap the two values.
     */
    public BannerHeaderLocation(Parcel in) {
        title = in.readString();
        action = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(action);
    }
}
