/*
 * Placeholder Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so the two sides always match.
 */
package com.torlevex.api.model.ordermodeguideline;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Arabic text of an order-mode guideline; no screen reads its fields.
 */
public class Ar implements Parcelable {

    /**
     * Any field added to this class must be read here in the same order writeToParcel writes it.
     */
    protected Ar(Parcel in) {
    }

    public static final Creator<Ar> CREATOR = new Creator<Ar>() {
        @Override
        public Ar createFromParcel(Parcel in) {
            return new Ar(in);
        }

        @Override
        public Ar[] newArray(int size) {
            return new Ar[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
