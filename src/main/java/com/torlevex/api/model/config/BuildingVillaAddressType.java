/*
 * Pairs a list of address sub-type groups with a street/area label, in plain and "Ar" form, as
 * read from JSON by Gson. The Parcel form is the typed list, rebuilt through
 * BuildingAddressSubType.CREATOR, followed by the two strings.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuildingVillaAddressType implements Parcelable {

    /**
     * Starts null and stays null when the JSON has no addressSubType key, so callers must check
     * before iterating.
     */
    @SerializedName("addressSubType")
    @Expose
    private List<BuildingAddressSubType> addressSubType = null;
    @SerializedName("streetNameAera")
    @Expose
    private String streetNameAera;
    @SerializedName("streetNameAeraAr")
    @Expose
    private String streetNameAeraAr;


    public BuildingVillaAddressType(Parcel in) {
        // createTypedArrayList returns null when writeTypedList stored a null list, so that state
        // survives. Elements are built with the sub-type CREATOR because the typed form stores no
        // class names.
        addressSubType = in.createTypedArrayList(BuildingAddressSubType.CREATOR);
        streetNameAera = in.readString();
        streetNameAeraAr = in.readString();
    }

    public static final Creator<BuildingVillaAddressType> CREATOR = new Creator<BuildingVillaAddressType>() {
        @Override
        public BuildingVillaAddressType createFromParcel(Parcel in) {
            return new BuildingVillaAddressType(in);
        }

        @Override
        public BuildingVillaAddressType[] newArray(int size) {
            return new BuildingVillaAddressType[size];
        }
    };

    public List<BuildingAddressSubType> getAddressSubType() {
        return addressSubType;
    }

    public String getStreetNameAera() {
        return streetNameAera;
    }

    public String getStreetNameAeraAr() {
        return streetNameAeraAr;
    }


    public void setAddressSubType(List<BuildingAddressSubType> addressSubType) {
        this.addressSubType = addressSubType;
    }

    public void setStreetNameAera(String streetNameAera) {
        this.streetNameAera = streetNameAera;
    }

    public void setStreetNameAeraAr(String streetNameAeraAr) {
        this.streetNameAeraAr = streetNameAeraAr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first to match createTypedArrayList in the constructor; the two strings follow
        // in the same order they are read.
        dest.writeTypedList(addressSubType);
        dest.writeString(streetNameAera);
        dest.writeString(streetNameAeraAr);
    }
}
