/*
 * Holds an Arabic and an English string read from the Ar and En keys, carried through a Parcel as
 * two strings.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Email implements Parcelable {
    @SerializedName("Ar")
    @Expose
    private String ar;
    @SerializedName("En")
    @Expose
    private String en;


    public static final Creator<Email> CREATOR = new Creator<Email>() {
        @Override
        public Email createFromParcel(Parcel in) {
            return new Email(in);
        }
        @Override
        public Email[] newArray(int size) {
            return new Email[size];
        }
    };

    /**
     * Reads ar then en, matching writeToParcel. Reversing either side would swap the two languages
     * on the receiving end.
     */
    public Email(Parcel in) {
        ar = in.readString();
        en = in.readString();
    }


    /**
     * These getters return the stored values as they are, null included. Unlike
     * FullCountryNameEnglishAr, they apply no empty-string fallback.
     */
    public String getAr() {
        return ar;
    }
    public void setAr(String ar) {
        this.ar = ar;
    }
    public String getEn() {
        return en;
    }
    public void setEn(String en) {
        this.en = en;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ar);
        dest.writeString(en);
    }
}
