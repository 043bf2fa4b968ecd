/*
 * Carries one A/B test's settings, which Gson fills from the JSON keys named in the annotations,
 * and moves them between Android components as a Parcelable. The parcel constructor and
 * writeToParcel must handle the six fields in the same order, because a Parcel stores values by
 * position and keeps no names. Android uses CREATOR to rebuild instances, either one at a time or
 * as arrays.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AbTestConfig implements Parcelable {
    public static final Creator<AbTestConfig> CREATOR = new Creator<AbTestConfig>() {
        @Override
        public AbTestConfig createFromParcel(Parcel in) {
            return new AbTestConfig(in);
        }

        @Override
        public AbTestConfig[] newArray(int size) {
            return new AbTestConfig[size];
        }
    };
    @SerializedName("scale")
    private String scale;

    @SerializedName("status")
    int status;

    @SerializedName("name")
    String name;

    @SerializedName("scaleType")
    private String scaleType;

    @SerializedName("scaleVariant")
    private int scaleVariant;

    /**
     * The element type must itself be Parcelable, since the list is written with writeTypedList
     * and rebuilt with TestCases.CREATOR.
     */
    @SerializedName("cases")
    List<TestCases> casesList;

    /**
     * Reads name, status, cases, scaleVariant, scaleType and scale, which is the exact order
     * writeToParcel writes them. A list written as null comes back as null here.
     */
    public AbTestConfig(Parcel in) {
        name = in.readString();
        status = in.readInt();
        casesList = in.createTypedArrayList(TestCases.CREATOR);
        scaleVariant = in.readInt();
        scaleType = in.readString();
        scale = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<TestCases> getCasesList() {
        return casesList;
    }

    public String getName() {
        return name;
    }

    public String getScale() {
        return scale;
    }

    public String getScaleType() {
        return scaleType;
    }

    public int getScaleVariant() {
        return scaleVariant;
    }

    public int getStatus() {
        return status;
    }

    public void setCasesList(List<TestCases> casesList) {
        this.casesList = casesList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }

    public void setScaleVariant(int scaleVariant) {
        this.scaleVariant = scaleVariant;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Any field added here, or moved, must be changed in the parcel constructor at the same time.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeInt(status);
        parcel.writeTypedList(casesList);
        parcel.writeInt(scaleVariant);
        parcel.writeString(scaleType);
        parcel.writeString(scale);
    }
}
