/*
 * Image record that Gson fills from the JSON keys url, type, size and other_meta_data, and that
 * passes between Android components as a Parcelable. The parcel carries only the three strings,
 * which writeToParcel writes and the Parcel constructor reads back in the same order.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductImage
        implements Parcelable {

    @SerializedName("url")
    @Expose
    public String url;

    @SerializedName("type")
    @Expose
    public String imageType;

    @SerializedName("size")
    @Expose
    public String size;

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a map, a list or
     * a primitive. It is not written to the parcel, so a copy read from one has it null.
     */
    @SerializedName("other_meta_data")
    @Expose
    public Object otherMetaData;

    public static final Creator<ProductImage> CREATOR = new Creator<ProductImage>() {
        public ProductImage createFromParcel(Parcel source) {
            return new ProductImage(source);
        }

        public ProductImage[] newArray(int size) {
            return new ProductImage[size];
        }
    };

    public ProductImage() {
    }

    public String getImageType() {
        return imageType;
    }

    public Object getOtherMetaData() {
        return otherMetaData;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setOtherMetaData(Object otherMetaData) {
        this.otherMetaData = otherMetaData;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor: url, then imageType, then size. Swapping two
     * writes would swap those values on read.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(imageType);
        dest.writeString(size);
    }

    public ProductImage(Parcel in) {
        url = in.readString();
        imageType = in.readString();
        size = in.readString();
    }
}
