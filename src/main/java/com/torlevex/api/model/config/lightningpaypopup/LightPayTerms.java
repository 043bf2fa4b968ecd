/*
 * Holds one text in two languages, parsed by Gson from the keys "En" and "Ar" and carried across
 * Android components as a Parcelable. The English value is always written and read before the
 * Arabic value.
 */
package com.torlevex.api.model.config.lightningpaypopup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LightPayTerms implements Parcelable {
    public static final Creator<LightPayTerms> CREATOR = new Creator<LightPayTerms>() {
        @Override
        public LightPayTerms createFromParcel(Parcel source) {
            return new LightPayTerms(source);
        }

        @Override
        public LightPayTerms[] newArray(int size) {
            return new LightPayTerms[size];
        }
    };
    @Expose
    @SerializedName("En")
    private String en;
    @Expose
    @SerializedName("Ar")
    private String ar;

    public LightPayTerms() {
    }

    /**
     * writeValue tags each entry with its type, so a null string survives the round trip and
     * readValue returns it as null before the cast.
     */
    public LightPayTerms(Parcel in) {
        this.en = (String) in.readValue(String.class.getClassLoader());
        this.ar = (String) in.readValue(String.class.getClassLoader());
    }

    public String getAr() {
        return this.ar;
    }

    public String getEn() {
        return this.en;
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
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay in step with the Parcel constructor, which reads en first and ar second.
        dest.writeValue(this.en);
        dest.writeValue(this.ar);
    }
}
