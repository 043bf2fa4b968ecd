/*
 * Holds an Arabic and English text pair that Gson fills from the "Ar" and "En" JSON keys, and
 * carries it between Android components as a Parcelable.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoGreenDescription implements Parcelable {

    @SerializedName("Ar")
    @Expose
    private String Ar;
    @SerializedName("En")
    @Expose
    private String En;

    /**
     * Reads Ar then En, the order writeToParcel writes them; reversing either side would put each
     * language's text into the other field.
     */
    public GoGreenDescription(Parcel in) {
        Ar = in.readString();
        En = in.readString();
    }
    /**
     * The platform uses this to rebuild instances from a parcel through the Parcel constructor;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<GoGreenDescription> CREATOR = new Creator<GoGreenDescription>() {
        @Override
        public GoGreenDescription createFromParcel(Parcel in) {
            return new GoGreenDescription(in);
        }

        @Override
        public GoGreenDescription[] newArray(int size) {
            return new GoGreenDescription[size];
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
