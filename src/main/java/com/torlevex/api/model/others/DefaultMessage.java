/*
 * Parcelable with no fields: it takes part in parceling only so that a config object holding it
 * can be parceled as a whole, and adds no bytes to the parcel.
 */
package com.torlevex.api.model.others;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Default promotion message of the constants config; no screen reads its fields.
 */
public class DefaultMessage implements Parcelable {

    /**
     * Nothing to read, since writeToParcel writes nothing.
     */
    protected DefaultMessage(Parcel in) {
    }

    public static final Creator<DefaultMessage> CREATOR = new Creator<DefaultMessage>() {
        @Override
        public DefaultMessage createFromParcel(Parcel in) {
            return new DefaultMessage(in);
        }

        @Override
        public DefaultMessage[] newArray(int size) {
            return new DefaultMessage[size];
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
