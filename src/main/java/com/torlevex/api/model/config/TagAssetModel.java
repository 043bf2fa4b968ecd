/*
 * Pairs an int tagId with a string productAsset, both filled by Gson and copied through a Parcel,
 * the int first and the string second.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagAssetModel implements Parcelable {
@Expose
@SerializedName("tagId")
private int tagId;
@Expose
@SerializedName("product_asset")
private String productAsset;


public TagAssetModel (Parcel in) {
    this.tagId = in.readInt();
    this.productAsset = in.readString();
}

public static final Parcelable.Creator<TagAssetModel> CREATOR = new Creator<TagAssetModel>() {
    @Override
    public TagAssetModel createFromParcel(Parcel source) {
        return new TagAssetModel(source);
    }

    @Override
    public TagAssetModel[] newArray(int size) {
        return new TagAssetModel[size];
    }
};

public String getProductAsset() {
    return productAsset;
}

public void setProductAsset(String productAsset) {
    this.productAsset = productAsset;
}

public int getTagId() {
    return tagId;
}

public void setTagId(int tagId) {
    this.tagId = tagId;
}

@Override
public int describeContents() {
    return 0;
}

/**
 * Writes the int before the string; the Parcel constructor reads them with readInt then readString
 * in that same order.
 */
@Override
public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.tagId);
    dest.writeString(this.productAsset);

}
}
