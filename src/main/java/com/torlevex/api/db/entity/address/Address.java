/*
 * Holds one address as a mutable bean: coordinates, building and street text, a time window, and
 * store, menu, city and area ids. Gson fills it from JSON, and an Android Parcel carries it
 * between components. The Parcel constructor reads exactly the 27 fields that writeToParcel
 * writes, in the same order, so adding or reordering a field means changing both together. equals
 * and hashCode look only at coordinates, id and descriptive text, so ids such as addressId,
 * storeId or menuId never affect equality.
 */
package com.torlevex.api.db.entity.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.others.IOrderDetailItem;

import java.util.Objects;

public class Address implements Parcelable, IOrderDetailItem {

    @SerializedName("addressId")
    private String addressId;
    @SerializedName("addressSubType")
    private String addressSubType;
    @SerializedName("storeId")
    private int storeId;
    @SerializedName("menuId")
    private int menuId;
    /**
     * The JSON key is menuTemplateId, not the field name.
     */
    @SerializedName("menuTemplateId")
    private int menuTempId;
    private String country;
    @SerializedName("addressType")
    @Expose
    private String addressType;
    @SerializedName("cityId")
    private int cityId;
    @SerializedName("areaId")
    private int areaId;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    private String deliveryInstructions;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("lat")
    private double lat;
    @Expose
    @SerializedName("lng")
    private double lng;
    @Expose
    @SerializedName("bldgName")
    private String buildingName;
    @Expose
    @SerializedName("floorNum")
    private String floorNum;
    @Expose
    @SerializedName("streetName")
    private String streetName;
    @Expose
    @SerializedName("flatNum")
    private String flatNum;
    @Expose
    @SerializedName("tag")
    private String tag;
    /**
     * No annotation at all: besides Gson's default name mapping, it is set only by its setter or
     * by the Parcel constructor.
     */
    private int savedAddressType;
    @Expose
    @SerializedName("moreListSize")
    private int moreListSize;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("villaName")
    private String villaName;

    @Expose
    @SerializedName("compoundName")
    private String compoundName;

    @SerializedName("howToReach")
    private String howToReach;

    /**
     * Travels in Parcels but stays out of equals and hashCode, so changing only this value keeps
     * two addresses equal.
     */
    private long updatedAt;

    /**
     * No-arg constructor for Gson and for callers that fill fields by setter. Numbers start at 0
     * and strings at null.
     */
    public Address() {
    }

    /**
     * Parcel carries no field names, so each read must match writeToParcel's order. A mismatch
     * silently shifts values into the wrong fields, for example an int read where a string was
     * written.
     */
    public Address(Parcel in) {
        id = in.readString();
        description = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        flatNum = in.readString();
        buildingName = in.readString();
        tag = in.readString();
        savedAddressType = in.readInt();
        updatedAt = in.readLong();
        moreListSize = in.readInt();
        addressType = in.readString();
        country = in.readString();
        addressId = in.readString();
        menuId = in.readInt();
        menuTempId = in.readInt();
        addressSubType = in.readString();
        storeId = in.readInt();
        areaId = in.readInt();
        cityId = in.readInt();
        howToReach = in.readString();
        villaName = in.readString();
        floorNum = in.readString();
        streetName = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        deliveryInstructions = in.readString();
        compoundName = in.readString();

    }

    @Override
    public int getOrderItemType() {
        // The same constant for every instance, so it reflects the class rather than the
        // particular address.
        return 1;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof check lets a subclass instance equal a plain Address.
        if (this == o) return true;
        if (!(o instanceof Address)) return false;
        Address address = (Address) o;
        // Thirteen fields decide equality, and Objects.equals treats two nulls as equal. For
        // example, two addresses with the same lat, lng, id and text but addressId A and B are
        // equal, because addressId is not compared.
        return getLat() == address.getLat() &&
                getLng() == address.getLng() &&
                Objects.equals(getId(), address.getId()) &&
                Objects.equals(getStreetName(), address.getStreetName()) &&
                Objects.equals(getFloorNum(), address.getFloorNum()) &&
                Objects.equals(getDeliveryInstructions(), address.getDeliveryInstructions()) &&
                Objects.equals(getDescription(), address.getDescription()) &&
                Objects.equals(getBuildingName(), address.getBuildingName()) &&
                Objects.equals(getFlatNum(), address.getFlatNum()) &&
                Objects.equals(getVillaName(), address.getVillaName()) &&
                Objects.equals(getCompoundName(), address.getCompoundName()) &&
                Objects.equals(getHowToReach(), address.getHowToReach()) &&
                Objects.equals(getTag(), address.getTag());
    }

    /**
     * Hashes only fields that equals compares, so equal addresses get equal hashes.
     */
    @Override
    public int hashCode() {
        // Uses eight of the thirteen compared fields. Equal objects still hash alike; hashing
        // fewer fields only raises the chance of collisions.
        return Objects.hash(getId(), getLat(), getLng(), getBuildingName(), getDescription(),
                getFlatNum(), getTag(), getCompoundName());
    }

    public String getId() {
        return id;
    }

    /**
     * id feeds both equals and hashCode. Changing it, or any other hashed field, while this object
     * is a key in a hash-based collection leaves it filed under its old hash.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getFlatNum() {
        return flatNum;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getTag() {
        return tag;
    }

    public int getSavedAddressType() {
        return savedAddressType;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public int getMenuTempId() {
        return menuTempId;
    }

    public String getCountry() {
        return country;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public String getAddressSubType() {
        return addressSubType;
    }

    public void setAddressSubType(String addressSubType) {
        this.addressSubType = addressSubType;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setSavedAddressType(int savedAddressType) {
        this.savedAddressType = savedAddressType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVillaName() {
        return villaName;
    }

    public void setVillaName(String villaName) {
        this.villaName = villaName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(flatNum);
        dest.writeString(buildingName);
        dest.writeString(tag);
        dest.writeInt(savedAddressType);
        dest.writeLong(updatedAt);
        dest.writeInt(moreListSize);
        dest.writeString(addressType);
        dest.writeString(country);
        dest.writeString(addressId);
        dest.writeInt(menuId);
        dest.writeInt(menuTempId);
        dest.writeString(addressSubType);
        dest.writeInt(storeId);
        dest.writeInt(areaId);
        dest.writeInt(cityId);
        dest.writeString(howToReach);
        dest.writeString(villaName);
        dest.writeString(floorNum);
        dest.writeString(streetName);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(deliveryInstructions);
        dest.writeString(compoundName);

    }

    public String getHowToReach() {
        return howToReach;
    }

    public void setHowToReach(String howToReach) {
        this.howToReach = howToReach;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setFlatNum(String flatNum) {
        this.flatNum = flatNum;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getMoreListSize() {
        return moreListSize;
    }

    public void setMoreListSize(int moreListSize) {
        this.moreListSize = moreListSize;
    }

    public String getCompoundName() {
        return compoundName;
    }

    public void setCompoundName(String compoundName) {
        this.compoundName = compoundName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public void setDeliveryInstructions(String deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    public String getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild an Address from a Parcel through the
     * Parcel constructor.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
