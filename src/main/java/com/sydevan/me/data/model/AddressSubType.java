/*
 * Describes one address sub-type read from JSON by Gson: a type key, enable, visible and default
 * flags, a sequence number, two images, names in two languages, and a home-visibility flag.
 * Instances sort by sequence through compareTo and pick a display name from the app's language
 * setting. They also cross component boundaries as Parcelables. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so any field added or moved must be
 * changed in both places together.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressSubType implements Parcelable, Comparable {

    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("enable")
    @Expose
    public boolean enable;
    @SerializedName("visible")
    @Expose
    public boolean visible;
    /**
     * The JSON key "default" is a Java keyword, so the field is named isDefault and tied to the
     * key by SerializedName.
     */
    @SerializedName("default")
    @Expose
    public boolean isDefault;
    @SerializedName("sequence")
    @Expose
    public int sequence;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("imageAlt")
    @Expose
    public String imageAlt;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("nameAr")
    @Expose
    public String nameAr;
    /**
     * Unlike the other keys, this one starts with an uppercase letter. Gson matches names
     * case-sensitively, so the JSON must use the same spelling.
     */
    @SerializedName("ServiceTypeVisibilityOnHome")
    @Expose
    public boolean serviceTypeVisibilityOnHome;

    /**
     * Leaves every field at its Java default (null, false or 0) until Gson or the setters fill it.
     */
    public AddressSubType() {
    }

    /**
     * Each boolean arrives as a single byte, and any nonzero byte means true. This matches the
     * 0x01/0x00 bytes that writeToParcel produces.
     */
    public AddressSubType(Parcel in) {
        type = in.readString();
        enable = in.readByte() != 0;
        visible = in.readByte() != 0;
        isDefault = in.readByte() != 0;
        sequence = in.readInt();
        image = in.readString();
        imageAlt = in.readString();
        name = in.readString();
        nameAr = in.readString();
        serviceTypeVisibilityOnHome = in.readByte() != 0;
    }


    /**
     * Implements the raw Comparable, so the argument is an Object. Two sub-types with sequences 2
     * and 5 give 2 - 5 = -3, so the one with 2 sorts first. Any argument that is not an
     * AddressSubType compares as equal and returns 0.
     */
    @Override
    public int compareTo(Object o) {
        if (o instanceof AddressSubType) {
            return this.sequence - ((AddressSubType) o).getSequence();
        }
        return 0;
    }

    /**
     * Sets only type and enable. The names, images, sequence and other flags stay at their
     * defaults, so getLocalizedName returns null for such an instance.
     */
    public AddressSubType(String type, boolean enable) {
        this.enable = enable;
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public String getImageAlt() {
        return imageAlt;
    }

    /**
     * Returns nameAr when PrefManager.isArabicLanguage() is true and name otherwise. It does not fall back
     * to the other when the chosen one is null.
     */
    public String getLocalizedName() {
        if (PrefManager.isArabicLanguage()) {
            return nameAr;
        } else {
            return name;
        }
    }

    public String getName() {
        return name;
    }

    public String getNameAr() {
        return nameAr;
    }

    public int getSequence() {
        return sequence;
    }

    public String getType() {
        return type;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isServiceTypeVisibilityOnHome() {
        return serviceTypeVisibilityOnHome;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageAlt(String imageAlt) {
        this.imageAlt = imageAlt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setServiceTypeVisibilityOnHome(boolean serviceTypeVisibilityOnHome) {
        this.serviceTypeVisibilityOnHome = serviceTypeVisibilityOnHome;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here is type, the three flag bytes, sequence, the four strings, then the last
        // flag byte. The Parcel constructor must read in this same sequence.
        parcel.writeString(type);
        parcel.writeByte((byte) (enable ? 0x01 : 0x00));
        parcel.writeByte((byte) (visible ? 0x01 : 0x00));
        parcel.writeByte((byte) (isDefault ? 0x01 : 0x00));
        parcel.writeInt(sequence);
        parcel.writeString(image);
        parcel.writeString(imageAlt);
        parcel.writeString(name);
        parcel.writeString(nameAr);
        parcel.writeByte((byte) (serviceTypeVisibilityOnHome ? 0x01 : 0x00));
    }

    public static final Creator<AddressSubType> CREATOR = new Creator<AddressSubType>() {
        @Override
        public AddressSubType createFromParcel(Parcel in) {
            return new AddressSubType(in);
        }

        @Override
        public AddressSubType[] newArray(int size) {
            return new AddressSubType[size];
        }
    };
}
