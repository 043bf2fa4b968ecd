/*
 * Stateless Parcelable: nothing is written or read, so unparceling always gives an empty Time.
 */
package com.torlevex.api.model.homeresponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Time window of a weekday in DisplayDay; no screen reads its fields.
 */
public class Time implements Parcelable {

    protected Time(Parcel in) {
    }

    public static final Creator<Time> CREATOR = new Creator<Time>() {
        @Override
        public Time createFromParcel(Parcel in) {
            return new Time(in);
        }

        @Override
        public Time[] newArray(int size) {
            return new Time[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no bytes; a new field would need writing here and reading in the constructor in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
