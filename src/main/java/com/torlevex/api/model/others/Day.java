/*
 * Empty Parcelable: both the write and the read side move no data, so CREATOR always rebuilds a
 * blank instance.
 */
package com.torlevex.api.model.others;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Time slot of a weekday in DaySlots; no screen reads its fields.
 */
public class Day implements Parcelable {

    /**
     * Any read added here needs a matching write, in the same order, in writeToParcel.
     */
    protected Day(Parcel in) {
    }

    public static final Creator<Day> CREATOR = new Creator<Day>() {
        @Override
        public Day createFromParcel(Parcel in) {
            return new Day(in);
        }

        @Override
        public Day[] newArray(int size) {
            return new Day[size];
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
