/*
 * Stateless Parcelable: it writes no bytes and reads none, so unparceling always gives an empty
 * instance.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Default promotion message of the config; no screen reads its fields.
 */
public class DefaultPromotionMessage implements Parcelable {

    protected DefaultPromotionMessage(Parcel in) {
    }

    public static final Creator<DefaultPromotionMessage> CREATOR = new Creator<DefaultPromotionMessage>() {
        @Override
        public DefaultPromotionMessage createFromParcel(Parcel in) {
            return new DefaultPromotionMessage(in);
        }

        @Override
        public DefaultPromotionMessage[] newArray(int size) {
            return new DefaultPromotionMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor; a field written here but not read there would
     * shift everything after it in the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
