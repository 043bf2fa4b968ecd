/*
 * Holds base URL strings for product, home and JSON content, together with a token string, mapped
 * from JSON keys that differ from the field names. Parcels carry it, and the constructor reads the
 * fields in the order writeToParcel writes them.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlobBaseUrl implements Parcelable {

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

    /**
     * Gson matches on the annotated key, so the JSON key product fills productBaseUrl. Renaming
     * the field does not change parsing, but changing the annotation does.
     */
    @Expose
    @SerializedName("product")
    private String productBaseUrl;

    @Expose
    @SerializedName("home")
    private String homeBaseUrl;

    @Expose
    @SerializedName("jsonBase")
    private String jsonBaseUrl;

    @Expose
    @SerializedName("SASToken")
    private String sasToken;

    /**
     * The order is productBaseUrl, homeBaseUrl, jsonBaseUrl, sasToken. Since all four are strings,
     * a mismatch would not throw; it would put one value in another's field.
     */
    public BlobBaseUrl(Parcel in) {
        productBaseUrl = in.readString();
        homeBaseUrl = in.readString();
        jsonBaseUrl = in.readString();
        sasToken = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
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

    public String getSasToken() {
        return sasToken;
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

    public void setSasToken(String sasToken) {
        this.sasToken = sasToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productBaseUrl);
        dest.writeString(homeBaseUrl);
        dest.writeString(jsonBaseUrl);
        dest.writeString(sasToken);
    }
}
