/*
 * Option choice filled by Gson from the JSON keys, plus an Item field that has no JSON annotation.
 * Options sort by position, are equal on id, selection flag and position only, and clone
 * shallowly. As a Parcelable they write and read the seven fields in one fixed order.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * One choice of a configurable product option (a size, a crust...), ordered by position. For a
 * configurable product it also carries the item the choice stands for.
 */
public class Option implements Comparable<Option>, Cloneable, Parcelable {

    @SerializedName("id")
    @Expose
    private int id;

    /**
     * Selection is kept as an int rather than a boolean, and it is part of equals, so the same
     * choice selected and unselected gives two unequal options.
     */
    @SerializedName("isSelected")
    @Expose
    private int isSelected;

    @SerializedName("position")
    @Expose
    private int position;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("assets")
    @Expose
    private List<Asset> assets;

    private Item item;

    public Option() {
    }

    protected Option(Parcel in) {
        id = in.readInt();
        isSelected = in.readInt();
        position = in.readInt();
        title = in.readString();
        name = in.readString();
        // createTypedArrayList needs Asset.CREATOR and returns null when a null list was written,
        // so assets may be null after a round trip.
        assets = in.createTypedArrayList(Asset.CREATOR);
        // Passes Item's class loader so the nested Item class can be resolved when the parcel is
        // read.
        item = in.readParcelable(Item.class.getClassLoader());
    }

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Asset> getAssets() {
        return assets;
    }

    public void setAssets(List<Asset> assets) {
        this.assets = assets;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    @Override
    public int compareTo(Option option) {
        // Sorts by position in ascending order, without the overflow that subtraction could cause:
        // positions 2 and 5 give a negative result, so the position-2 option sorts first. Equal
        // positions give 0, whatever the ids.
        return Integer.compare(position, option.getPosition());
    }

    /**
     * Shallow copy: the item and the assets are shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Option)) {
            return false;
        }
        Option o = (Option) obj;
        // Title, name, assets and item are ignored here, as in hashCode, so two options that
        // differ only in those fields are equal.
        return id == o.id && isSelected == o.isSelected && position == o.position;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, isSelected, position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(isSelected);
        dest.writeInt(position);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeTypedList(assets);
        dest.writeParcelable(item, flags);
    }
}
