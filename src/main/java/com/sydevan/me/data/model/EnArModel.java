/*
 * Holds one text in English and Arabic, filled by Gson from the JSON keys "En" and "Ar" and
 * passable between Android components as a Parcelable. getLocalizationData picks one of the two
 * using ViewInflater.isArabic().
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.core.data.util.tracking.analytics.ViewInflater;

public class EnArModel implements Parcelable {
    @SerializedName("En")
    @Expose
    private String en;
    @SerializedName("Ar")
    @Expose
    private String ar;

    /**
     * Reads en before ar, the same order writeToParcel writes them, and swapping either side would
     * exchange the two languages after unparcelling.
     */
    public EnArModel(Parcel in) {
        en = in.readString();
        ar = in.readString();
    }

    /**
     * Parcelable requires this CREATOR. createFromParcel delegates to the Parcel constructor, and
     * newArray returns an array of nulls of the given size.
     */
    public static final Creator<EnArModel> CREATOR = new Creator<EnArModel>() {
        @Override
        public EnArModel createFromParcel(Parcel in) {
            return new EnArModel(in);
        }

        @Override
        public EnArModel[] newArray(int size) {
            return new EnArModel[size];
        }
    };

    public String getAr() {
        return ar;
    }

    public String getEn() {
        return en;
    }

    // Arabic text when the app language is Arabic, English otherwise
    public String getLocalizationData() {
        return ViewInflater.isArabic() ? ar : en;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public void setEn(String en) {
        this.en = en;
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(en);
        parcel.writeString(ar);
    }
}
