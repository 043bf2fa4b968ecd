/*
 * An address record mapped from JSON by Gson and carried between Android components as a
 * Parcelable. Equality and hashing use only the coordinates, key, description, building name, flat
 * number and tag. Every field, annotated or not, is written to the Parcel, in one fixed order that
 * the Parcel constructor reads back.
 */
package com.sydevan.me.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Address implements Parcelable {
  @Expose
  @SerializedName("id")
  public String addressKey;
  @Expose
  @SerializedName("description")
  public String description;
  @Expose
  @SerializedName("lat")
  public double latitude;
  @Expose
  @SerializedName("lng")
  public double longitude;
  @Expose
  @SerializedName("flatNum")
  public String flatNumber;
  @Expose
  @SerializedName("bldgName")
  public String buildingName;
  @Expose
  @SerializedName("tag")
  public String tag;
  /**
   * sortOrder and updatedAt carry no JSON annotations but are still parcelled.
   */
  public int sortOrder;
  public long updatedAt;
  @Expose
  @SerializedName("moreListSize")
  public int moreListSize;
  @Expose
  @SerializedName("addressType")
  public String addressType;
  public String landmark;
  @SerializedName("addressId")
  public String addressId;
  @SerializedName("menuId")
  public int menuId;
  @SerializedName("menuTemplateId")
  public int menuTemplateId;
  @SerializedName("addressSubType")
  public String addressSubType;
  @SerializedName("howToReach")
  public String howToReach;
  @SerializedName("storeId")
  public int storeId;
  @SerializedName("cityId")
  public int cityId;
  @SerializedName("areaId")
  public int areaId;

  /**
   * Leaves every field at its default, so Gson can create an instance before filling it from JSON.
   */
  public Address() {
  }

  /**
   * Each read matches writeToParcel position for position, so a new field must be added at the
   * same place in both methods.
   */
  public Address(Parcel in) {
    addressKey = in.readString();
    description = in.readString();
    latitude = in.readDouble();
    longitude = in.readDouble();
    flatNumber = in.readString();
    buildingName = in.readString();
    tag = in.readString();
    sortOrder = in.readInt();
    updatedAt = in.readLong();
    moreListSize = in.readInt();
    addressType = in.readString();
    landmark = in.readString();
    addressId = in.readString();
    menuId = in.readInt();
    menuTemplateId = in.readInt();
    addressSubType = in.readString();
    howToReach = in.readString();
    storeId = in.readInt();
    cityId = in.readInt();
    areaId = in.readInt();
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Address)) return false;
    Address that = (Address) o;
    // Coordinates are compared with ==, and fields such as landmark, addressType, storeId, cityId
    // and areaId are ignored. Two addresses that differ only in those fields are therefore equal.
    return
        latitude == that.latitude
            && longitude == that.longitude
            &&
            Objects.equals(this.addressKey, that.addressKey)
            && Objects.equals(this.description, that.description)
            && Objects.equals(this.buildingName, that.buildingName)
            && Objects.equals(this.flatNumber, that.flatNumber)
            && Objects.equals(this.tag, that.tag);
  }

  /**
   * The hash mixes in only the fields that equals compares, so equal addresses get equal hashes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(addressKey, latitude, longitude, buildingName, description, flatNumber, tag);
  }

  public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
    public Address createFromParcel(Parcel in) {
      return new Address(in);
    }

    public Address[] newArray(int size) {
      return new Address[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes all twenty fields, including those equals ignores, so an unparcelled copy keeps them
    // all.
    dest.writeString(addressKey);
    dest.writeString(description);
    dest.writeDouble(latitude);
    dest.writeDouble(longitude);
    dest.writeString(flatNumber);
    dest.writeString(buildingName);
    dest.writeString(tag);
    dest.writeInt(sortOrder);
    dest.writeLong(updatedAt);
    dest.writeInt(moreListSize);
    dest.writeString(addressType);
    dest.writeString(landmark);
    dest.writeString(addressId);
    dest.writeInt(menuId);
    dest.writeInt(menuTemplateId);
    dest.writeString(addressSubType);
    dest.writeString(howToReach);
    dest.writeInt(storeId);
    dest.writeInt(cityId);
    dest.writeInt(areaId);
  }
}
