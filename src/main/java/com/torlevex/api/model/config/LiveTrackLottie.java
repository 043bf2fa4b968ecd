/*
 * Carries a single tickMarkLottie string from the JSON key of the same name and passes it between
 * components as a Parcelable.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveTrackLottie implements Parcelable {

    /**
     * This field is package-private rather than private, so code in this package can read or set
     * it without the accessors.
     */
    @SerializedName("tickMarkLottie")
    String tickMarkLottie;


    /**
     * Reads back the single string that writeToParcel writes; a null written there comes back as
     * null.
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
