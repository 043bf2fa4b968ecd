package com.torlevex.api.model.config.floating_menu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Floating menu settings of a country, carried inside CountrySpecificValidation and stored as JSON; no screen reads its fields.
 */
public class Floating implements Parcelable {

    protected Floating(Parcel in) {
    }

    public static final Creator<Floating> CREATOR = new Creator<Floating>() {
        @Override
        public Floating createFromParcel(Parcel in) {
            return new Floating(in);
        }

        @Override
        public Floating[] newArray(int size) {
            return new Floating[size];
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
