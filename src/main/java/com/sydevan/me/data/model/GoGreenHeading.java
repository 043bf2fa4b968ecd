/*
 * Holds an English and an Arabic string and returns one of them by a caller-supplied flag; it can
 * be parcelled, writing En before Ar and reading them back in that order.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoGreenHeading implements Parcelable {


    public String En;
    public String Ar;

    public GoGreenHeading(Parcel in) {
        En = in.readString();
        Ar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(En);
        dest.writeString(Ar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoGreenHeading> CREATOR = new Creator<GoGreenHeading>() {
        @Override
        public GoGreenHeading createFromParcel(Parcel in) {
            return new GoGreenHeading(in);
        }

        @Override
        public GoGreenHeading[] newArray(int size) {
            return new GoGreenHeading[size];
        }
    };

    public String getAr() {
        return Ar;
    }

    public String getEn() {
        return En;
    }

    public void setAr(String ar) {
        Ar = ar;
    }

    public void setEn(String en) {
        En = en;
    }

    /**
     * Chooses by the argument, not by PrefManager, so the caller decides the language;
     * getLocalizedName(true) returns Ar and false returns En, either possibly null.
     */
    public String getLocalizedName(boolean isArabic) {
        return isArabic ? Ar : En;
    }

}
