/*
 * Holds two strings that Gson reads from the keys "Ar" and "En", and copies them through an
 * Android Parcel. The Parcel constructor and writeToParcel both handle mAr first and mEn second;
 * swapping the order on one side only would swap the two values.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Phone implements Parcelable {

    @Expose
    @SerializedName("Ar")
    private String mAr;
    @Expose
    @SerializedName("En")
    private String mEn;

    /**
     * The only constructor reads from a Parcel; a string written as null by writeToParcel comes
     * back as null.
     */
    public Phone(Parcel in) {
        this.mAr = in.readString();
        this.mEn = in.readString();
    }

    public static final Parcelable.Creator<Phone> CREATOR = new Parcelable.Creator<Phone>() {
        @Override
        public Phone createFromParcel(Parcel source) {
            return new Phone(source);
        }

        @Override
        public Phone[] newArray(int size) {
            return new Phone[size];
        }
    };

    public String getAr() {
        return mAr;
    }

    public void setAr(String mAr) {
        this.mAr = mAr;
    }

    public String getEn() {
        return mEn;
    }

    public void setEn(String mEn) {
        this.mEn = mEn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mAr);
        dest.writeString(this.mEn);
    }
}
