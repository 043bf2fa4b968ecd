/*
 * Groups one building, one villa and one compound address description, each mapped from its own
 * JSON key by Gson, and any of them may be absent. Parceling delegates to each nested type's own
 * writeToParcel and CREATOR, always in the fixed order building, villa, compound.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuildingAddressSubType implements Parcelable {

    @SerializedName("buildingAddress")
    @Expose
    private BuildingAddress buildingAddress;
    @SerializedName("villaAddress")
    @Expose
    private VillaAddress villaAddress;
    @SerializedName("compoundAddress")
    @Expose
    private CompoundAddress compoundAddress;


    /**
     * Reads the three nested objects in the order writeToParcel writes them. Passing each type's
     * class loader lets readParcelable find that type's CREATOR. A part that was null when written
     * comes back as null.
     */
    public BuildingAddressSubType(Parcel in) {
        buildingAddress = in.readParcelable(BuildingAddress.class.getClassLoader());
        villaAddress = in.readParcelable(VillaAddress.class.getClassLoader());
        compoundAddress = in.readParcelable(CompoundAddress.class.getClassLoader());
    }

    public static final Creator<BuildingAddressSubType> CREATOR = new Creator<BuildingAddressSubType>() {
        @Override
        public BuildingAddressSubType createFromParcel(Parcel in) {
            return new BuildingAddressSubType(in);
        }

        @Override
        public BuildingAddressSubType[] newArray(int size) {
            return new BuildingAddressSubType[size];
        }
    };

    public BuildingAddress getBuildingAddress() {
        return buildingAddress;
    }

    public CompoundAddress getCompoundAddress() {
        return compoundAddress;
    }

    public VillaAddress getVillaAddress() {
        return villaAddress;
    }

    public void setBuildingAddress(BuildingAddress buildingAddress) {
        this.buildingAddress = buildingAddress;
    }

    public void setCompoundAddress(CompoundAddress compoundAddress) {
        this.compoundAddress = compoundAddress;
    }

    public void setVillaAddress(VillaAddress villaAddress) {
        this.villaAddress = villaAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name ahead of the object, which is why the reader needs
        // only a class loader. The flags are passed through to the nested writes.
        dest.writeParcelable(buildingAddress, flags);
        dest.writeParcelable(villaAddress, flags);
        dest.writeParcelable(compoundAddress, flags);
    }
}
