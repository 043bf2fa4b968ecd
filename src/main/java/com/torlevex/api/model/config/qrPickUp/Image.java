/*
 * Holds one image value in English and Arabic, filled by Gson from the "En" and "Ar" keys, and
 * passes it between Android components as a Parcelable. The parcel constructor and writeToParcel
 * use the same order, English then Arabic, and getLocalizedImage chooses between the two by a
 * language code.
 */
package com.torlevex.api.model.config.qrPickUp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.core.data.util.tracking.analytics.EmptyStringChecker;

public class Image implements Parcelable
{
    @SerializedName("En")
    @Expose
    private String enImage;

    @SerializedName("Ar")
    @Expose
    private String arImage;

    public Image(Parcel in)
    {
        // Reads in the order writeToParcel writes, English first; swapping these two lines would
        // swap the languages after a round trip.
        enImage = in.readString();
        arImage = in.readString();

    }

    public static final Creator<Image> CREATOR = new Creator<Image>()
    {
        @Override
        public Image createFromParcel(Parcel in)
        {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size)
        {
            return new Image[size];
        }
    };

    public String getArImage()
    {
        return arImage;
    }

    public String getEnImage()
    {
        return enImage;
    }

    public String getLocalizedImage(String language)
    {
        // A language that EmptyStringChecker reports empty is never compared, and any code other
        // than "Ar" in some letter case falls back to English; e.g. "ar" returns arImage, "fr"
        // returns enImage.
        if(!EmptyStringChecker.isEmpty(language) && language.equalsIgnoreCase("Ar"))
        {
            return arImage;
        }

        return enImage;
    }

    public void setArImage(String arImage)
    {
        this.arImage = arImage;
    }

    public void setEnImage(String enImage)
    {
        this.enImage = enImage;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Must stay in step with the parcel constructor, since a Parcel stores values by position,
        // not by name.
        dest.writeString(enImage);
        dest.writeString(arImage);
    }
}
