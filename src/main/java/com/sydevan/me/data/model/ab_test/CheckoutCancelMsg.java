/*
 * Carries a checkout-cancel message in English and Arabic, filled by Gson from the keys En and Ar
 * and parcelled as two strings, en first and then ar.
 */
package com.sydevan.me.data.model.ab_test;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.annotations.SerializedName;

public class CheckoutCancelMsg implements Parcelable {
    @SerializedName("En")
    public String en;

    @SerializedName("Ar")
    public String ar;

    public CheckoutCancelMsg(Parcel in) {
        en = in.readString();
        ar = in.readString();
    }

    public static final Creator<CheckoutCancelMsg> CREATOR = new Creator<CheckoutCancelMsg>() {
        @Override
        public CheckoutCancelMsg createFromParcel(Parcel in) {
            return new CheckoutCancelMsg(in);
        }

        @Override
        public CheckoutCancelMsg[] newArray(int size) {
            return new CheckoutCancelMsg[size];
        }
    };

    public String getAr() {
        return ar;
    }

    public String getEn() {
        return en;
    }

    /**
     * Only a language value equal to En ignoring case, such as en or EN, returns the English text;
     * any other value, for example ar or fr, returns the Arabic one. Either text may itself be
     * null if its key was missing from the JSON.
     */
    public String getMsg() {
        // Throws a NullPointerException if PrefManager.getLanguage() returns null.
        if (PrefManager.getLanguage().equalsIgnoreCase("En")) {
            return getEn();
        } else {
            return getAr();
        }
    }

    public void setAr(String ar) {
        this.ar = ar;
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
