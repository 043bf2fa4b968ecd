/*
 * Holds the Arabic and English versions of an invoice id label, which Gson binds to the "Ar" and
 * "En" keys, and passes them between components as a Parcelable.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceId implements Parcelable {

    @SerializedName("Ar")
    @Expose
    private String ar;
    @SerializedName("En")
    @Expose
    private String en;

    /**
     * Reads ar then en to mirror writeToParcel; the two methods must keep the same field order or
     * the languages swap.
     */
    public InvoiceId(Parcel in) {
        ar = in.readString();
        en = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor when the platform unparcels this type.
     */
    public static final Creator<InvoiceId> CREATOR = new Creator<InvoiceId>() {
        @Override
        public InvoiceId createFromParcel(Parcel in) {
            return new InvoiceId(in);
        }

        @Override
        public InvoiceId[] newArray(int size) {
            return new InvoiceId[size];
        }
    };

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
