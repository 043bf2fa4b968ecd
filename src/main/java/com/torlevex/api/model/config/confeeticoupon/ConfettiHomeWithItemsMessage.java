/*
 * Parcelable with no state, so it can sit inside a parceled CouponConfig without adding any bytes
 * to the parcel.
 */
package com.torlevex.api.model.config.confeeticoupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Home confetti text for a cart with items, carried inside CouponConfig; no screen reads its fields.
 */
public class ConfettiHomeWithItemsMessage implements Parcelable {

    protected ConfettiHomeWithItemsMessage(Parcel in) {
    }

    public static final Creator<ConfettiHomeWithItemsMessage> CREATOR = new Creator<ConfettiHomeWithItemsMessage>() {
        @Override
        public ConfettiHomeWithItemsMessage createFromParcel(Parcel in) {
            return new ConfettiHomeWithItemsMessage(in);
        }

        @Override
        public ConfettiHomeWithItemsMessage[] newArray(int size) {
            return new ConfettiHomeWithItemsMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and the Parcel constructor reads nothing, so a parent that parcels this
     * object finds its own later fields unshifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
