/*
 * Holds an Arabic and English heading pair that Gson reads from the "Ar" and "En" keys, passes it
 * through parcels, and picks the text for the selected language.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoGreenHeading implements Parcelable {

    @SerializedName("Ar")
    @Expose
    private String Ar;
    @SerializedName("En")
    @Expose
    private String En;

    /**
     * Reads Ar before En, the same order writeToParcel uses, so both methods must change together.
     */
    public GoGreenHeading(Parcel in) {
        Ar = in.readString();
        En = in.readString();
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

    /**
     * Returns Ar when the flag is true and En otherwise, with no fallback: if the chosen field is
     * null, the result is null even when the other language is set.
     */
    public String getLocalizedName(boolean isArSelected){
        return isArSelected?Ar:En;
    }

    public void setAr(String ar) {
        Ar = ar;
    }

    public void setEn(String en) {
        En = en;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Ar);
        dest.writeString(En);
    }
}
