/*
 * Carries a new address as JSON through Gson's @SerializedName keys and as an Android Parcelable
 * for passing between components: coordinates, description, building, flat, tag, the addressType,
 * addressSubType and addressVia strings, directions, villa, compound, floor and street. Five
 * constructors cover different subsets of fields, and setters cover most of them. writeToParcel
 * and the Parcel constructor move fourteen values in one shared order. Unlike EditAddressRequest
 * it has no address id field.
 */
package com.torlevex.api.model.address.requestmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterAddressRequest implements Parcelable {


    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lng")
    @Expose
    private double lng;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("bldgName")
    @Expose
    private String bldgName;
    @SerializedName("flatNum")
    @Expose
    private String flatNum;
    @SerializedName("tag")
    @Expose
    private String tag;
    /**
     * Constructor parameters are named differently from these keys: via fills addressType, place
     * fills addressSubType and area fills addressVia. Arguments are matched by position, not by
     * these parameter names.
     */
    @SerializedName("addressType")
    @Expose
    private String addressType;
    @SerializedName("addressSubType")
    @Expose
    private String addressSubType;
    @SerializedName("addressVia")
    @Expose
    private String addressVia;
    @SerializedName("howToReach")
    @Expose
    private String howToReach;
    @SerializedName("compoundName")
    @Expose
    private String compoundName;
    @SerializedName("villaName")
    @Expose
    private String villaName;

    public String getStreetName() {
        return streetName;
    }

    public String getFloorNum() {
        return floorNum;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    /**
     * floorNum and streetName are written to JSON under these keys. They are set only by the
     * thirteen- and fourteen-argument constructors, the setters or a parcel.
     */
    @SerializedName("floorNum")
    @Expose
    private String floorNum;
    @SerializedName("streetName")
    @Expose
    private String streetName;

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }

    /**
     * The ten-argument form fills the core fields and the three address strings; villaName,
     * floorNum and streetName stay null.
     */
    public RegisterAddressRequest(double lat, double lng, String description, String bldgNo, String flatNo, String label, String via, String place, String area, String howToReach) {
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.bldgName = bldgNo;
        this.flatNum = flatNo;
        this.tag = label;
        this.addressType = via;
        this.addressSubType = place;
        this.addressVia = area;
        this.howToReach = howToReach;
        compoundName = compoundName;
    }

    /**
     * With twelve arguments the last two strings are villaName then compoundName; floorNum and
     * streetName stay null.
     */
    public RegisterAddressRequest(double lat, double lng, String description, String bldgNo, String flatNo, String label, String via, String place, String area, String howToReach, String villaName, String compoundName) {
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.bldgName = bldgNo;
        this.flatNum = flatNo;
        this.tag = label;
        this.addressType = via;
        this.addressSubType = place;
        this.addressVia = area;
        this.howToReach = howToReach;
        this.villaName = villaName;
        this.compoundName = compoundName;
    }
    // The boolean is unused; it only sets this overload apart from the 13-argument one.
    public RegisterAddressRequest(double lat, double lng, String description, String bldgNo, String flatNo, String label, String via, String place, String area, String howToReach, String floorNum, String streetName, String villaName, boolean flag) {
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.bldgName = bldgNo;
        this.flatNum = flatNo;
        this.tag = label;
        this.addressType = via;
        this.addressSubType = place;
        this.addressVia = area;
        this.howToReach = howToReach;
        this.villaName = villaName;
       this.floorNum=floorNum;
       this.streetName=streetName;
    }

    /**
     * With thirteen arguments the trailing strings are floorNum, streetName and villaName, and
     * compoundName stays null. It assigns exactly the fields the boolean overload assigns.
     */
    public RegisterAddressRequest(double lat, double lng, String description, String bldgNo, String flatNo, String label, String via, String place, String area, String howToReach, String floorNum, String streetName, String villaName) {
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.bldgName = bldgNo;
        this.flatNum = flatNo;
        this.tag = label;
        this.addressType = via;
        this.addressSubType = place;
        this.addressVia = area;
        this.howToReach = howToReach;
        this.villaName = villaName;
       this.floorNum=floorNum;
        this.streetName=streetName;
    }

    /**
     * This form fills all fourteen fields. It differs from the boolean overload only in the type
     * of the last parameter: a String here versus true or false there picks between them, and the
     * boolean form leaves compoundName null. A null literal as the last argument selects this
     * form, since a boolean cannot take null.
     */
    public RegisterAddressRequest(double lat, double lng, String description, String bldgNo, String flatNo, String label, String via, String place, String area, String howToReach, String floorNum, String streetName, String villaName, String compoundName) {
        this.lat = lat;
        this.lng = lng;
        this.description = description;
        this.bldgName = bldgNo;
        this.flatNum = flatNo;
        this.tag = label;
        this.addressType = via;
        this.addressSubType = place;
        this.addressVia = area;
        this.howToReach = howToReach;
        this.villaName = villaName;
        this.floorNum=floorNum;
        this.streetName=streetName;
        this.compoundName=compoundName;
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

    public String getAddressType() {
        return addressType;
    }

    public String getHowToReach() {
        return howToReach;
    }

    public void setAddressType(String via) {
        this.addressType = via;
    }

    public String getAddressSubType() {
        return addressSubType;
    }

    public void setAddressSubType(String place) {
        this.addressSubType = place;
    }

    public String getAddressVia() {
        return addressVia;
    }

    public void setAddressVia(String area) {
        this.addressVia = area;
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
     * Reads fourteen values in the order writeToParcel writes them. That order ends floor, street,
     * villa, compound, which differs from EditAddressRequest's, so the two parcel formats are not
     * interchangeable. Changing one side alone shifts every later value.
     */
    public RegisterAddressRequest(Parcel in) {
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.description = in.readString();
        this.flatNum = in.readString();
        this.bldgName = in.readString();
        this.tag = in.readString();
        this.addressType = in.readString();
        this.addressSubType = in.readString();
        this.addressVia = in.readString();
        this.howToReach = in.readString();
        this.floorNum=in.readString();
        this.streetName=in.readString();
        this.villaName=in.readString();
        this.compoundName=in.readString();
    }

    /**
     * Writes two doubles then twelve strings. Parcel string writes keep nulls, so unset fields
     * come back null. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(this.lat);
        parcel.writeDouble(this.lng);
        parcel.writeString(this.description);
        parcel.writeString(this.flatNum);
        parcel.writeString(this.bldgName);
        parcel.writeString(this.tag);
        parcel.writeString(this.addressType);
        parcel.writeString(this.addressSubType);
        parcel.writeString(this.addressVia);
        parcel.writeString(this.howToReach);
        parcel.writeString(this.floorNum);
        parcel.writeString(this.streetName);
        parcel.writeString(this.villaName);
        parcel.writeString(this.compoundName);
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this exact name to recreate instances. createFromParcel delegates to the
     * Parcel constructor, and newArray yields an array of null slots.
     */
    public static final Creator<RegisterAddressRequest> CREATOR = new Creator<RegisterAddressRequest>() {
        @Override
        public RegisterAddressRequest createFromParcel(Parcel in) {
            return new RegisterAddressRequest(in);
        }

        @Override
        public RegisterAddressRequest[] newArray(int size) {
            return new RegisterAddressRequest[size];
        }
    };
}
