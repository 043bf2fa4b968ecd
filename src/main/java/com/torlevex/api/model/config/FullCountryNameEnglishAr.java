/*
 * Holds a country's full name in English and Arabic from the En and Ar keys and carries both
 * through a Parcel. Its getters substitute an empty string for any value that
 * EmptyStringChecker.isEmpty reports as empty.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.core.data.util.tracking.analytics.EmptyStringChecker;

public class FullCountryNameEnglishAr implements Parcelable {
    @SerializedName("En")
    private String en;
    @SerializedName("Ar")
    private String ar;

    public FullCountryNameEnglishAr(Parcel source){
        en = source.readString();
        ar = source.readString();
    }

    public static final Creator<FullCountryNameEnglishAr> CREATOR = new Creator<FullCountryNameEnglishAr>() {
        @Override
        public FullCountryNameEnglishAr createFromParcel(Parcel in) {
            return new FullCountryNameEnglishAr(in);
        }

        @Override
        public FullCountryNameEnglishAr[] newArray(int size) {
            return new FullCountryNameEnglishAr[size];
        }
    };

    /**
     * The fallback applies only on read. The field itself is left as stored, so writeToParcel
     * sends the raw value, not the substituted empty string.
     */
    public String getAr() {
        return EmptyStringChecker.isEmpty(ar) ? "" : ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public String getEn() {
        return EmptyStringChecker.isEmpty(en) ? "" : en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(en);
        parcel.writeString(ar);
    }
}
