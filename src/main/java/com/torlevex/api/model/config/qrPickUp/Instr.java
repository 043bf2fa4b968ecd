/*
 * Parcelable with no state; a round trip through a parcel writes and reads nothing and gives back
 * an empty Instr.
 */
package com.torlevex.api.model.config.qrPickUp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One instruction line of the store QR popup; no screen reads its fields.
 */
public class Instr implements Parcelable {

    /**
     * This empty read mirrors the empty writeToParcel, and the two must change together.
     */
    protected Instr(Parcel in) {
    }

    public static final Creator<Instr> CREATOR = new Creator<Instr>() {
        @Override
        public Instr createFromParcel(Parcel in) {
            return new Instr(in);
        }

        @Override
        public Instr[] newArray(int size) {
            return new Instr[size];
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
