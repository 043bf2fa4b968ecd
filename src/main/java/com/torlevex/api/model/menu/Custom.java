/*
 * Parcelable with no fields, used as a category's custom data. Writing and reading a parcel moves
 * no bytes, and CREATOR returns a new blank instance.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

public class Custom implements Parcelable {

    public Custom() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing.
     */
    public Custom(Parcel in) {
    }

    public static final Creator<Custom> CREATOR = new Creator<Custom>() {
        @Override
        public Custom createFromParcel(Parcel in) {
            return new Custom(in);
        }

        @Override
        public Custom[] newArray(int size) {
            return new Custom[size];
        }
    };

    public void readFromParcel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
