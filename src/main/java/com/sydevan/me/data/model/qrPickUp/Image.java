/*
 * Holds one picture reference in two language variants, an English and an Arabic string, which
 * Gson fills from the JSON keys "En" and "Ar". The object can be passed between Android components
 * as a Parcelable. getLocalizedImage picks one of the two by reading the saved language preference
 * on each call, so a later language change takes effect without rebuilding the object.
 */
package com.sydevan.me.data.model.qrPickUp;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.core.data.util.tracking.analytics.LanguageManager;
import android.text.TextUtils;

public class Image implements Parcelable {

    @SerializedName("En")
    @Expose
    public String enImage;
    @SerializedName("Ar")
    @Expose
    public String arImage;

    /**
     * Reads the fields in the same order writeToParcel writes them, English then Arabic; changing
     * one order without the other swaps the two values.
     */
    public Image(Parcel in) {
        enImage = in.readString();
        arImage = in.readString();
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public String getArImage() {
        return arImage;
    }

    public String getEnImage() {
        return enImage;
    }

    public void setArImage(String arImage) {
        this.arImage = arImage;
    }

    public void setEnImage(String enImage) {
        this.enImage = enImage;
    }

    /**
     * The preference is read on every call; only a case-insensitive "Ar" selects Arabic, so "ar"
     * gives arImage while "en" or "fr" gives enImage, and either result can be null if that field
     * was never set.
     */
    public String getLocalizedImage() {
        String currentLanguage = PrefManager.getLanguage();
        // On a language string that TextUtils.isEmpty rejects, the English image is returned without reading
        // the Arabic one.
        if (!TextUtils.isEmpty(currentLanguage)){
            // make sure the shared instance exists
            if (LanguageManager.instance == null) {
                LanguageManager.instance = new LanguageManager();
            }
            if (currentLanguage.equalsIgnoreCase("Ar")) {
                return arImage;
            } else {
                return enImage;
            }
        } else {
            return enImage;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(enImage);
        dest.writeString(arImage);
    }
}
