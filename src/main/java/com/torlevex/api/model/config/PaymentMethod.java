/*
 * Parcelable with no fields, so parceling writes nothing and rebuilding reads nothing.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Payment method entry of the country config; no screen reads its fields.
 */
public class PaymentMethod implements Parcelable {

    /**
     * Reads nothing, mirroring writeToParcel; any field added must be read here in the order it is
     * written there.
     */
    protected PaymentMethod(Parcel in) {
    }

    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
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
