/*
 * Holds one address type with an enable flag and its sub-types, which Gson reads and Parcels
 * carry. The no-argument constructor lets code build an empty instance. The Parcel constructor
 * must read type, enable and subType in the same order that writeToParcel writes them.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressTypeConfig implements Parcelable {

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

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("enable")
    private boolean enable;

    @Expose
    @SerializedName("subType")
    private List<AddressSubType> subType;

    public AddressTypeConfig() {
    }

    public AddressTypeConfig(Parcel in) {
        type = in.readString();
        // The boolean travels as a byte: writeToParcel stores 1 or 0, and any non-zero byte reads
        // back as true.
        enable = in.readByte() != 0;
        // A sub-type list written as null by writeTypedList comes back as null. Its elements are
        // rebuilt with AddressSubType.CREATOR.
        subType = in.createTypedArrayList(AddressSubType.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeTypedList(subType);
    }


}
