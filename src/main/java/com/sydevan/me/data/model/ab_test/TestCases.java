/*
 * Describes one case of an A/B test as Gson maps it from name, range, type and data, and parcels
 * it for the typed list in AbTestConfig. The JSON key type lands in testType, and data becomes a
 * nested TestData.
 */
package com.sydevan.me.data.model.ab_test;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TestCases implements Parcelable {

    @SerializedName("name")
    public String name;

    @SerializedName("range")
    public String range;

    @SerializedName("type")
    public String testType;

    @SerializedName("data")
    public TestData testData;

    /**
     * The order is name, range, testData, testType, matching writeToParcel; the nested object sits
     * between the strings, so both sides must keep it in that slot.
     */
    public TestCases(Parcel in) {
        name = in.readString();
        range = in.readString();
        // TestData's class loader resolves the class name that writeParcelable stored before the
        // contents; a null testData round-trips as null.
        testData = in.readParcelable(TestData.class.getClassLoader());
        testType = in.readString();
    }

    public static final Creator<TestCases> CREATOR = new Creator<TestCases>() {
        @Override
        public TestCases createFromParcel(Parcel in) {
            return new TestCases(in);
        }

        @Override
        public TestCases[] newArray(int size) {
            return new TestCases[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getRange() {
        return range;
    }

    public TestData getTestData() {
        return testData;
    }

    public String getTestType() {
        return testType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setTestData(TestData testData) {
        this.testData = testData;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(range);
        // Passes the flags through so the nested TestData is written with the same write context.
        parcel.writeParcelable(testData,i);
        parcel.writeString(testType);
    }
}
