/*
 * Describes one search tag, with a name, id, position, image asset and selected flag, parsed from
 * JSON by Gson and parcelable for passing between Android components. getImage picks the asset's
 * selected or default link according to the flag, so setSelected changes which image callers get.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.torlevex.api.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.core.data.util.tracking.analytics.EmptyStringChecker;

public class TagDto implements Parcelable {
    @SerializedName("tagName")
    @Expose
    private TagName tagName;
    @SerializedName("tagId")
    @Expose
    private int tagId;
    @SerializedName("position")
    @Expose
    private int position;
    @SerializedName("asset")
    @Expose
    private Asset asset;
    @SerializedName("selected")
    @Expose
    private boolean selected;

    public TagDto(Parcel in) {
        tagName = in.readParcelable(TagName.class.getClassLoader());
        tagId = in.readInt();
        position = in.readInt();
        asset = in.readParcelable(Asset.class.getClassLoader());
        // The boolean travels as a byte, and any non-zero value reads back as true, matching the 1
        // or 0 written in writeToParcel.
        selected = in.readByte() != 0;
    }

    /**
     * Leaves tagId and position at 0, asset null and selected false, so getImage returns an empty
     * string for such a tag.
     */
    public TagDto(TagName tagName) {
        this.tagName = tagName;
    }

    public static final Creator<TagDto> CREATOR = new Creator<TagDto>() {
        @Override
        public TagDto createFromParcel(Parcel in) {
            return new TagDto(in);
        }

        @Override
        public TagDto[] newArray(int size) {
            return new TagDto[size];
        }
    };

    public Asset getAsset() {
        return asset;
    }

    /**
     * With no asset this returns "". Otherwise it returns the link chosen by the selected flag,
     * replaced by "" when EmptyStringChecker reports it empty. For example, a selected tag with an
     * empty selectedLink yields "" even if defaultLink is set.
     */
    public String getImage() {
        if (asset == null) return "";
        String s;
        if (isSelected()) {
            s = asset.getSelectedLink();
        } else {
            s = asset.getDefaultLink();
        }
        return EmptyStringChecker.isEmpty(s) ? "" : s;
    }

    public int getPosition() {
        return position;
    }

    public int getTagId() {
        return tagId;
    }

    public TagName getTagName() {
        return tagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagName(TagName tagName) {
        this.tagName = tagName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(tagName, i);
        parcel.writeInt(tagId);
        parcel.writeInt(position);
        parcel.writeParcelable(asset, i);
        parcel.writeByte((byte) (selected ? 1 : 0));
    }
}
