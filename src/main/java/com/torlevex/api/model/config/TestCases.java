/*
 * Holds one entry with a name, a range, a nested TestData and a type, filled by Gson from the keys
 * name, range, data and type and carried through a Parcel. Both Parcel methods keep the order
 * name, range, data, type, with the nested object between the strings.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TestCases implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("range")
    private String range;

    /**
     * Read and written with readParcelable and writeParcelable, so a null TestData round-trips as
     * null.
     */
    @SerializedName("data")
    private TestData testData;

    @SerializedName("type")
    private String testType;

    public TestCases(Parcel in) {
        this.name = in.readString();
        this.range = in.readString();
        this.testData = in.readParcelable(TestData.class.getClassLoader());
        this.testType = in.readString();
    }

    public static final Parcelable.Creator<TestCases> CREATOR = new Parcelable.Creator<TestCases>() {
        @Override
        public TestCases createFromParcel(Parcel source) {
            return new TestCases(source);
        }

        @Override
        public TestCases[] newArray(int size) {
            return new TestCases[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public TestData getTestData() {
        return testData;
    }

    public void setTestData(TestData testData) {
        this.testData = testData;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The nested TestData sits third, so moving it in only one of the two Parcel methods misreads
     * both it and testType.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.range);
        dest.writeParcelable(this.testData, flags);
        dest.writeString(this.testType);

    }
}
