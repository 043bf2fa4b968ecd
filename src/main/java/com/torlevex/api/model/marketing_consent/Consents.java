/*
 * Wraps a single marketing consent record so Gson can fill it from a "marketing" JSON object and
 * Android can carry it in a Parcel. The Parcel constructor and writeToParcel each handle only that
 * one nested value, so the two must change together.
 */
package com.torlevex.api.model.marketing_consent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Consents implements Parcelable {

    @SerializedName("marketing")
    @Expose
    private Marketing marketing;

    public Consents(Parcel in) {
        // A null Marketing written by writeToParcel comes back as null here, because
        // writeParcelable records the null and readParcelable returns it.
        marketing = in.readParcelable(Marketing.class.getClassLoader());
    }

    public static final Creator<Consents> CREATOR = new Creator<Consents>() {
        @Override
        public Consents createFromParcel(Parcel in) {
            return new Consents(in);
        }

        @Override
        public Consents[] newArray(int size) {
            return new Consents[size];
        }
    };

    public Marketing getMarketing() {
        return marketing;
    }

    public void setMarketing(Marketing marketing) {
        this.marketing = marketing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(marketing, i);
    }
}
