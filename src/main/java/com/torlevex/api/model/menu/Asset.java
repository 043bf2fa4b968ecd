/*
 * Holds one media entry of a menu item: its source, display image, alt text, resolution and type.
 * Gson fills it from the JSON keys named in the annotations, and it moves between Android
 * components as a Parcel. The Parcel constructor reads the five strings in exactly the order
 * writeToParcel writes them, so a new field must go at the same position in both.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Asset implements Parcelable {

    @Expose
    @SerializedName("src")
    private String src;

    @Expose
    @SerializedName("displayImg")
    private String displayImg;

    @Expose
    @SerializedName("alt")
    private String alt;

    @Expose
    @SerializedName("resolution")
    private String resolution;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Leaves displayImg null; only Gson, setDisplayImg or the Parcel constructor fill it.
     */
    public Asset(String src, String alt, String resoultion, String type) {
        this.src = src;
        this.alt = alt;
        this.resolution = resoultion;
        this.type = type;
    }

    /**
     * Read order must match writeToParcel: src, displayImg, alt, resolution, type. A swap would
     * silently put values into the wrong fields.
     */
    public Asset(Parcel in) {
        src = in.readString();
        displayImg = in.readString();
        alt = in.readString();
        resolution = in.readString();
        type = in.readString();
    }

    /**
     * Rebuilds Assets from a Parcel; BundleProductOptions uses it through createTypedArrayList to
     * restore its asset list.
     */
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

    public String getAlt() {
        return alt;
    }

    public String getDisplayImg() {
        return displayImg;
    }

    public String getResolution() {
        return resolution;
    }

    public String getSrc() {
        return src;
    }

    public String getType() {
        return type;
    }


    public void setAlt(String alt) {
        this.alt = alt;
    }

    public void setDisplayImg(String displayImg) {
        this.displayImg = displayImg;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(src);
        dest.writeString(displayImg);
        dest.writeString(alt);
        dest.writeString(resolution);
        dest.writeString(type);
    }
}
