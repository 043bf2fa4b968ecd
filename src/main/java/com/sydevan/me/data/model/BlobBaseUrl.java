/*
 * Holds the base URLs for product, home and JSON resources together with a sasToken string, read
 * from JSON by Gson and carried between Android components as a Parcelable.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlobBaseUrl implements Parcelable {
    @Expose
    @SerializedName("product")
    public String productBaseUrl;
    @Expose
    @SerializedName("home")
    public String homeBaseUrl;
    @SerializedName("jsonBase")
    @Expose
    public String jsonBaseUrl;

    public String getSasToken() {
        return sasToken;
    }

    public void setSasToken(String sasToken) {
        this.sasToken = sasToken;
    }

    /**
     * Read from the JSON key "SASToken", whose casing differs from the Java field name.
     */
    @SerializedName("SASToken")
    @Expose
    public String sasToken;

    /**
     * Reads the four strings in the order productBaseUrl, homeBaseUrl, jsonBaseUrl, sasToken,
     * matching writeToParcel; changing either order without the other swaps values between fields.
     */
    public BlobBaseUrl(Parcel in) {
        productBaseUrl = in.readString();
        homeBaseUrl = in.readString();
        jsonBaseUrl = in.readString();
        sasToken = in.readString();

    }

    public String getHomeBaseUrl() {
        return homeBaseUrl;
    }

    public String getJsonBaseUrl() {
        return jsonBaseUrl;
    }

    public String getProductBaseUrl() {
        return productBaseUrl;
    }

    public void setHomeBaseUrl(String homeBaseUrl) {
        this.homeBaseUrl = homeBaseUrl;
    }

    public void setJsonBaseUrl(String jsonBaseUrl) {
        this.jsonBaseUrl = jsonBaseUrl;
    }

    public void setProductBaseUrl(String productBaseUrl) {
        this.productBaseUrl = productBaseUrl;
    }

    public static final Creator<BlobBaseUrl> CREATOR = new Creator<BlobBaseUrl>() {
        @Override
        public BlobBaseUrl createFromParcel(Parcel in) {
            return new BlobBaseUrl(in);
        }

        @Override
        public BlobBaseUrl[] newArray(int size) {
            return new BlobBaseUrl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields may be null; writeString records a null and readString returns it, so missing
        // URLs come back as null after the round trip.
        dest.writeString(productBaseUrl);
        dest.writeString(homeBaseUrl);
        dest.writeString(jsonBaseUrl);
        dest.writeString(sasToken);

    }
}
