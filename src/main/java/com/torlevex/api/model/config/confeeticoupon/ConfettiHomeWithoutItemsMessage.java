/*
 * Holds no state, so parceling it as part of a CouponConfig adds no bytes, and unparceling yields
 * an empty instance.
 */
package com.torlevex.api.model.config.confeeticoupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Home confetti text for an empty cart, carried inside CouponConfig; no screen reads its fields.
 */
public class ConfettiHomeWithoutItemsMessage implements Parcelable {

    /**
     * Reads nothing because writeToParcel writes nothing; adding a field means adding a matching
     * read here in the same order, or later data in a parent parcel would shift.
     */
    protected ConfettiHomeWithoutItemsMessage(Parcel in) {
    }

    public static final Creator<ConfettiHomeWithoutItemsMessage> CREATOR = new Creator<ConfettiHomeWithoutItemsMessage>() {
        @Override
        public ConfettiHomeWithoutItemsMessage createFromParcel(Parcel in) {
            return new ConfettiHomeWithoutItemsMessage(in);
        }

        @Override
        public ConfettiHomeWithoutItemsMessage[] newArray(int size) {
            return new ConfettiHomeWithoutItemsMessage[size];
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
