/*
 * Groups a type key and an enable flag with a list of AddressSubType entries. Gson fills it from
 * JSON, and it can pass through an Android Parcel. The list is written with writeTypedList and
 * rebuilt with createTypedArrayList using AddressSubType.CREATOR, so each entry travels in
 * AddressSubType's own parcel format.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressTypeConfig implements Parcelable {

    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("enable")
    @Expose
    public boolean enable;
    /**
     * Stays null when the JSON has no subType key or when the no-argument constructor is used.
     */
    @SerializedName("subType")
    @Expose
    public List<AddressSubType> subType = null;

    public AddressTypeConfig() {
    }

    public AddressTypeConfig(Parcel in) {
        type = in.readString();
        enable = in.readByte() != 0;
        // A null list written by writeTypedList comes back here as null, not as an empty list. The
        // write order of type, enable byte, then list must match writeToParcel.
        subType = in.createTypedArrayList(AddressSubType.CREATOR);
    }

    public static final Creator<AddressTypeConfig> CREATOR = new Creator<AddressTypeConfig>() {
        @Override
        public AddressTypeConfig createFromParcel(Parcel in) {
            return new AddressTypeConfig(in);
        }

        @Override
        public AddressTypeConfig[] newArray(int size) {
            return new AddressTypeConfig[size];
        }
    };

    public List<AddressSubType> getSubType() {
        return subType;
    }

    public String getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setSubType(List<AddressSubType> subType) {
        this.subType = subType;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type);
        parcel.writeByte((byte) (enable ? 0x01 : 0x00));
        // Each element is written through its own writeToParcel, so the entries' field order is
        // set by AddressSubType.
        parcel.writeTypedList(subType);
    }
}
