/*
 * Carries a single string from the JSON key "tickMarkLottie" and moves it between Android
 * components as a Parcelable that writes and reads only that string.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveTrackLottie implements Parcelable {

    @SerializedName("tickMarkLottie")
    public String tickMarkLottie;

    /**
     * Reads the one string writeToParcel writes. Any field added later must be read and written in
     * the same position on both sides.
     */
    public LiveTrackLottie(Parcel in) {
        tickMarkLottie = in.readString();
    }

    public static final Creator<LiveTrackLottie> CREATOR = new Creator<LiveTrackLottie>() {
        @Override
        public LiveTrackLottie createFromParcel(Parcel in) {
            return new LiveTrackLottie(in);
        }

        @Override
        public LiveTrackLottie[] newArray(int size) {
            return new LiveTrackLottie[size];
        }
    };

    public String getTickMarkLottie() {
        return tickMarkLottie;
    }

    public void setTickMarkLottie(String tickMarkLottie) {
        this.tickMarkLottie = tickMarkLottie;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tickMarkLottie);
    }
}
