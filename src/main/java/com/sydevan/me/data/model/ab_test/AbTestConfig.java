/*
 * Holds one A/B test configuration as Gson maps it from the JSON keys name, status, cases,
 * scaleVariant and scaleType, and lets it pass between Android components as a Parcelable. The
 * parcel constructor and writeToParcel must handle the same five fields in the same order, because
 * a Parcel is read back by position. casesList travels as a typed list of TestCases, and each case
 * carries a TestData that holds a CheckoutCancelMsg, so the whole tree is parcelled in one pass.
 */
package com.sydevan.me.data.model.ab_test;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AbTestConfig implements Parcelable {

    @SerializedName("name")
    public String name;

    @SerializedName("status")
    public int status;

    @SerializedName("cases")
    public List<TestCases> casesList;

    @SerializedName("scaleVariant")
    public int scaleVariant;

    @SerializedName("scaleType")
    public String scaleType;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on
     * only one side shifts every later read and corrupts the object.
     */
    public AbTestConfig(Parcel in) {
        name = in.readString();
        status = in.readInt();
        // A null list written by writeTypedList comes back here as null, not as an empty list.
        casesList = in.createTypedArrayList(TestCases.CREATOR);
        scaleVariant = in.readInt();
        scaleType = in.readString();
    }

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

    public List<TestCases> getCasesList() {
        return casesList;
    }

    public String getName() {
        return name;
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

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }

    public void setScaleVariant(int scaleVariant) {
        this.scaleVariant = scaleVariant;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeInt(status);
        parcel.writeTypedList(casesList);
        parcel.writeInt(scaleVariant);
        parcel.writeString(scaleType);
    }
}
