/*
 * Holds the villa line of an address form: a visibility flag plus a label and an example text,
 * each with an Ar-suffixed variant. Gson fills it from JSON, and it is passed between Android
 * components as a Parcelable. The flag is packed into one byte so that its null state survives
 * parcelling.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VillaAddress implements Parcelable {
    @SerializedName("isVisible")
    @Expose
    private Boolean isVisible;
    @SerializedName("villaNoOrName")
    @Expose
    private String villaNoOrName;
    @SerializedName("villaNoOrNameAr")
    @Expose
    private String villaNoOrNameAr;
    @SerializedName("villaExample")
    @Expose
    private String villaExample;
    @SerializedName("villaExampleAr")
    @Expose
    private String villaExampleAr;
    /**
     * Android finds this field by name when unparceling, so it must keep the name CREATOR and stay
     * public static.
     */
    public static final Creator<VillaAddress> CREATOR = new Creator<VillaAddress>() {
        @Override
        public VillaAddress createFromParcel(Parcel in) {
            return new VillaAddress(in);
        }
        @Override
        public VillaAddress[] newArray(int size) {
            return new VillaAddress[size];
        }
    };

    public VillaAddress(Parcel in) {
        // The nullable flag travels as one byte: 0 for null, 1 for true, 2 for false. Reading maps
        // 0 back to null and any other byte to whether it equals 1, so a 2 gives false.
        byte tmpIsVisible = in.readByte();
        isVisible = tmpIsVisible == 0 ? null : tmpIsVisible == 1;
        villaNoOrName = in.readString();
        villaNoOrNameAr = in.readString();
        villaExample = in.readString();
        villaExampleAr = in.readString();
    }

    /**
     * getIsVisible and getVisible return the same field and may be null when the key was absent or
     * written as null.
     */
    public Boolean getIsVisible() {
        return isVisible;
    }

    public String getVillaExample() {
        return villaExample;
    }

    public String getVillaExampleAr() {
        return villaExampleAr;
    }

    public String getVillaNoOrName() {
        return villaNoOrName;
    }

    public String getVillaNoOrNameAr() {
        return villaNoOrNameAr;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    /**
     * setIsVisible and setVisible both assign the one flag field, so either can be used.
     */
    public void setIsVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    public void setVillaExample(String villaExample) {
        this.villaExample = villaExample;
    }

    public void setVillaExampleAr(String villaExampleAr) {
        this.villaExampleAr = villaExampleAr;
    }

    public void setVillaNoOrName(String villaNoOrName) {
        this.villaNoOrName = villaNoOrName;
    }

    public void setVillaNoOrNameAr(String villaNoOrNameAr) {
        this.villaNoOrNameAr = villaNoOrNameAr;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the flag byte first and then the four strings, in the exact order the constructor
        // reads them. Keeping null as 0 lets an unset flag come back as null rather than false.
        dest.writeByte((byte) (isVisible == null ? 0 : isVisible ? 1 : 2));
        dest.writeString(villaNoOrName);
        dest.writeString(villaNoOrNameAr);
        dest.writeString(villaExample);
        dest.writeString(villaExampleAr);
    }
}
