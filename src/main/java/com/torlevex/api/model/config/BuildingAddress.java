/*
 * Holds building address settings read from JSON by Gson: building, flat and floor strings and
 * example texts, each in a plain and an "Ar" form, plus a visibility flag. Instances move between
 * Android components through a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so adding or moving a field means changing both methods together.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuildingAddress implements Parcelable {

    @SerializedName("buildingNoOrName")
    @Expose
    private String buildingNoOrName;
    @SerializedName("buildingNoOrNameAr")
    @Expose
    private String buildingNoOrNameAr;
    @SerializedName("flatNumber")
    @Expose
    private String flatNumber;
    @SerializedName("flatNumberAr")
    @Expose
    private String flatNumberAr;
    @SerializedName("floorNumber")
    @Expose
    private String floorNumber;
    @SerializedName("floorNumberAr")
    @Expose
    private String floorNumberAr;
    /**
     * Boxed, so a missing or null JSON value stays null; the parcel code keeps this third state
     * with a one-byte code.
     */
    @SerializedName("isVisible")
    @Expose
    private Boolean isVisible;

    @SerializedName("buildingExample")
    @Expose
    private String buildingExample;

    @SerializedName("buildingExampleAr")
    @Expose
    private String buildingExampleAr;

    @SerializedName("flatExample")
    @Expose
    private String flatExample;


    @SerializedName("flatExampleAr")
    @Expose
    private String flatExampleAr;


    /**
     * Must read in the same sequence writeToParcel writes: six strings, the visibility byte, then
     * four example strings. Any mismatch shifts every later value into the wrong field.
     */
    public BuildingAddress(Parcel in) {
        buildingNoOrName = in.readString();
        buildingNoOrNameAr = in.readString();
        flatNumber = in.readString();
        flatNumberAr = in.readString();
        floorNumber = in.readString();
        floorNumberAr = in.readString();
        byte tmpIsVisible = in.readByte();
        // Decodes the byte from writeToParcel: 0 gives null, 1 gives true, and any other value
        // gives false. For example, a stored false is written as 2, which is neither 0 nor 1, so
        // it comes back as false.
        isVisible = tmpIsVisible == 0 ? null : tmpIsVisible == 1;
        buildingExample = in.readString();
        buildingExampleAr = in.readString();
        flatExample = in.readString();
        flatExampleAr = in.readString();
    }

    /**
     * Must stay a public static field named CREATOR, because the Parcelable mechanism looks it up
     * by reflection. That includes readParcelable in the types that nest this one.
     */
    public static final Creator<BuildingAddress> CREATOR = new Creator<BuildingAddress>() {
        @Override
        public BuildingAddress createFromParcel(Parcel in) {
            return new BuildingAddress(in);
        }

        @Override
        public BuildingAddress[] newArray(int size) {
            return new BuildingAddress[size];
        }
    };

    public String getBuildingExample() {
        return buildingExample;
    }

    public String getBuildingExampleAr() {
        return buildingExampleAr;
    }

    public String getBuildingNoOrName() {
        return buildingNoOrName;
    }

    public String getBuildingNoOrNameAr() {
        return buildingNoOrNameAr;
    }

    public String getFlatExample() {
        return flatExample;
    }

    public String getFlatExampleAr() {
        return flatExampleAr;
    }

    public String getFlatNumber() {
        return flatNumber;
    }

    public String getFlatNumberAr() {
        return flatNumberAr;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public String getFloorNumberAr() {
        return floorNumberAr;
    }

    /**
     * getIsVisible and getVisible return the same field, so callers may use either one; both can
     * return null.
     */
    public Boolean getIsVisible() {
        return isVisible;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public void setBuildingExample(String buildingExample) {
        this.buildingExample = buildingExample;
    }

    public void setBuildingExampleAr(String buildingExampleAr) {
        this.buildingExampleAr = buildingExampleAr;
    }

    public void setBuildingNoOrName(String buildingNoOrName) {
        this.buildingNoOrName = buildingNoOrName;
    }

    public void setBuildingNoOrNameAr(String buildingNoOrNameAr) {
        this.buildingNoOrNameAr = buildingNoOrNameAr;
    }

    public void setFlatExample(String flatExample) {
        this.flatExample = flatExample;
    }

    public void setFlatExampleAr(String flatExampleAr) {
        this.flatExampleAr = flatExampleAr;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public void setFlatNumberAr(String flatNumberAr) {
        this.flatNumberAr = flatNumberAr;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public void setFloorNumberAr(String floorNumberAr) {
        this.floorNumberAr = floorNumberAr;
    }

    /**
     * setIsVisible and setVisible both write the same field; null is allowed and survives
     * parceling.
     */
    public void setIsVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    @Override
    public int describeContents() {
        // 0 means no special objects, such as file descriptors, are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buildingNoOrName);
        dest.writeString(buildingNoOrNameAr);
        dest.writeString(flatNumber);
        dest.writeString(flatNumberAr);
        dest.writeString(floorNumber);
        dest.writeString(floorNumberAr);
        // Tri-state encoding so a null Boolean survives the round trip: null writes 0, true writes
        // 1, false writes 2.
        dest.writeByte((byte) (isVisible == null ? 0 : isVisible ? 1 : 2));
        dest.writeString(buildingExample);
        dest.writeString(buildingExampleAr);
        dest.writeString(flatExample);
        dest.writeString(flatExampleAr);
    }
}
