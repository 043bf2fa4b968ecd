/*
 * Holds one piece of text in English and Arabic, decoded from the JSON keys En and Ar, and returns
 * the version that matches the app language. It is parcelled as two strings, En first and then Ar,
 * and the Parcel constructor reads them back in that order.
 */
package com.sydevan.me.data.model.promotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.annotations.SerializedName;

public class LanguageWiseString implements Parcelable {

    @SerializedName("En")
    public String En;

    @SerializedName("Ar")
    public String Ar;

    public LanguageWiseString(Parcel in) {
        En = in.readString();
        Ar = in.readString();
    }

    public static final Creator<LanguageWiseString> CREATOR = new Creator<LanguageWiseString>() {
        @Override
        public LanguageWiseString createFromParcel(Parcel in) {
            return new LanguageWiseString(in);
        }

        @Override
        public LanguageWiseString[] newArray(int size) {
            return new LanguageWiseString[size];
        }
    };

    public String getAr() {
        return Ar;
    }

    public String getEn() {
        return En;
    }

    /**
     * Only a stored language of En, in any case, gives English; every other value gives Arabic. So
     * a code such as Fr shows Arabic here, while Deal's localized getters fall back to English for
     * the same code.
     */
    public String getText() {
        if (PrefManager.getLanguage().equalsIgnoreCase("En")) {
            return getEn();
        } else {
            return getAr();
        }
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
        dest.writeString(En);
        dest.writeString(Ar);
    }
}
