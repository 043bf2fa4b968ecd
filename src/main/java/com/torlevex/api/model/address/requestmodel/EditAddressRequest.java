/*
 * Carries the fields of an address edit as JSON through Gson's @SerializedName keys and as an
 * Android Parcelable: its id, coordinates, description, building, flat, tag, directions, villa,
 * compound, street and floor. Callers build it with one of four constructors, chosen by how many
 * fields they have, or adjust it through setters. writeToParcel and the Parcel constructor carry
 * the same twelve values between Android components in one fixed order.
 */
package com.torlevex.api.model.address.requestmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditAddressRequest implements Parcelable {


    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lng")
    @Expose
    private double lng;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("flatNum")
    @Expose
    private String flatNum;
    @SerializedName("bldgName")
    @Expose
    private String bldgName;
    @SerializedName("tag")
    @Expose
    private String tag;
    /**
     * The wire key is addressId, but getId and setId are the accessors that read and write it.
     */
    @SerializedName("addressId")
    @Expose
    private String addressId;
    @SerializedName("howToReach")
    @Expose
    private String howToReach;
    @SerializedName("villaName")
    @Expose
    private String villaName;
    @SerializedName("compoundName")
    @Expose
    private String compoundName;

    /**
     * streetName and floorNum are set only by the 11- and 12-argument constructors, the setters,
     * or when read from a parcel.
     */
    public String getStreetName() {
        return streetName;
    }

    public String getFloorNum() {
        return floorNum;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    @SerializedName("streetName")
    @Expose
    private String streetName;

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }

    @SerializedName("floorNum")
    @Expose
    private String floorNum;

    public String getId() {
        return addressId;
    }

    public void setId(String id) {
        this.addressId = id;
    }

    /**
     * Java picks the overload by argument count. With ten arguments the last two strings are
     * villaName then compoundName, and streetName and floorNum stay null. Parameter bldgNo fills
     * bldgName and label fills tag.
     */
    public EditAddressRequest(String id, double lat, double lng, String description, String bldgNo, String flatNo, String label, String howToReach, String villaName, String compoundName) {
        this.addressId = id;
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.bldgName = bldgNo;
        this.flatNum = flatNo;
        this.tag = label;
        this.howToReach = howToReach;
        this.villaName = villaName;
        this.compoundName = compoundName;

    }
    /**
     * With eleven arguments the trailing strings mean floorNum, streetName and villaName, in that
     * order, not the villa/compound pair of the ten-argument form, and compoundName stays null.
     * For example, passing (…, "2", "Main", "Rose") sets floorNum to "2", streetName to "Main" and
     * villaName to "Rose".
     */
    public EditAddressRequest(String id, double lat, double lng, String description, String bldgNo, String flatNo, String label, String howToReach, String floorNum, String streetName, String villaName) {
        this.addressId = id;
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.bldgName = bldgNo;
        this.flatNum = flatNo;
        this.tag = label;
        this.howToReach = howToReach;
        this.villaName = villaName;
        this.streetName = streetName;
        this.floorNum = floorNum;
    }

    /**
     * Sets only the eight core fields; villaName, compoundName, streetName and floorNum remain
     * null until set.
     */
    public EditAddressRequest(String addressId, double lat, double lng, String description, String bldgName, String flatNum, String tag, String howToReach) {
        this.addressId = addressId;
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.bldgName = bldgName;
        this.flatNum = flatNum;
        this.tag = tag;
        this.howToReach = howToReach;

    }
    /**
     * This twelve-argument form fills every field, and its trailing order is floorNum, streetName,
     * villaName, compoundName.
     */
    public EditAddressRequest(String id, double lat, double lng, String description, String bldgNo, String flatNo, String label, String howToReach, String floorNum, String streetName, String villaName,String compoundName) {
        this.addressId = id;
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.bldgName = bldgNo;
        this.flatNum = flatNo;
        this.tag = label;
        this.howToReach = howToReach;
        this.villaName = villaName;
        this.streetName = streetName;
        this.floorNum = floorNum;
        this.compoundName = compoundName;
    }
    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFlatNum() {
        return flatNum;
    }

    public void setFlatNum(String flatNo) {
        this.flatNum = flatNo;
    }

    public String getBldgName() {
        return bldgName;
    }

    public void setBldgName(String bldgNo) {
        this.bldgName = bldgNo;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String label) {
        this.tag = label;
    }

    public String getHowToReach() {
        return howToReach;
    }


    public String getCompoundName() {
        return compoundName;
    }

    public void setCompoundName(String compoundName) {
        this.compoundName = compoundName;
    }
    public String getVillaName() {
        return villaName;
    }

    public void setVillaName(String villaName) {
        this.villaName = villaName;
    }



    /**
     * Reads twelve values in exactly the order writeToParcel writes them; adding, dropping or
     * reordering a field on one side alone shifts every later value.
     */
    public EditAddressRequest(Parcel in) {
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.description = in.readString();
        this.flatNum = in.readString();
        this.bldgName = in.readString();
        this.tag = in.readString();
        this.addressId = in.readString();
        this.howToReach=in.readString();
        this.villaName=in.readString();
        this.compoundName=in.readString();
        this.streetName=in.readString();
        this.floorNum=in.readString();
    }

    /**
     * Writes two doubles then ten strings. Null strings survive the round trip because
     * Parcel.writeString and readString both handle null. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(this.lat);
        parcel.writeDouble(this.lng);
        parcel.writeString(this.description);
        parcel.writeString(this.flatNum);
        parcel.writeString(this.bldgName);
        parcel.writeString(this.tag);
        parcel.writeString(this.addressId);
        parcel.writeString(this.howToReach);
        parcel.writeString(this.villaName);
        parcel.writeString(this.compoundName);
        parcel.writeString(this.streetName);
        parcel.writeString(this.floorNum);

    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<EditAddressRequest> CREATOR = new Creator<EditAddressRequest>() {
        @Override
        public EditAddressRequest createFromParcel(Parcel in) {
            return new EditAddressRequest(in);
        }

        @Override
        public EditAddressRequest[] newArray(int size) {
            return new EditAddressRequest[size];
        }
    };
}
