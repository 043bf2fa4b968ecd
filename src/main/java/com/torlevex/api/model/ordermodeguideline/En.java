/*
 * Parcelable with no state: nothing is written to the parcel and nothing is read back, so a nested
 * instance takes no space in the parcel.
 */
package com.torlevex.api.model.ordermodeguideline;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * English text of an order-mode guideline; no screen reads its fields.
 */
public class En implements Parcelable {

    /**
     * Reads nothing because writeToParcel writes nothing; the two must change together.
     */
    protected En(Parcel in) {
    }

    public static final Creator<En> CREATOR = new Creator<En>() {
        @Override
        public En createFromParcel(Parcel in) {
            return new En(in);
        }

        @Override
        public En[] newArray(int size) {
            return new En[size];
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
