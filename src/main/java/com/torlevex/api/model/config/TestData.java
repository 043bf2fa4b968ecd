/*
 * Carries one CheckoutCancelMsg, which Gson fills from the checkoutCancelMsg key. It is passed
 * between Android components as a Parcelable that nests the message's own parcel form.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TestData implements Parcelable {
    public static final Creator<TestData> CREATOR = new Creator<TestData>() {
        @Override
        public TestData createFromParcel(Parcel in) {
            return new TestData(in);
        }
        @Override
        public TestData[] newArray(int size) {
            return new TestData[size];
        }
    };
    @SerializedName("checkoutCancelMsg")
    private CheckoutCancelMsg checkoutCancelMsg;

    /**
     * Reads back the single value that writeToParcel wrote. The CheckoutCancelMsg class loader
     * lets the parcel rebuild that nested type, and a null message written out comes back as null.
     */
    public TestData(Parcel in) {
        checkoutCancelMsg = in.readParcelable(CheckoutCancelMsg.class.getClassLoader());
    }

    public CheckoutCancelMsg getCheckoutCancelMsg() {
        return checkoutCancelMsg;
    }

    public void setCheckoutCancelMsg(CheckoutCancelMsg checkoutCancelMsg) {
        this.checkoutCancelMsg = checkoutCancelMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on unchanged so the nested message parcels itself under the same
        // conditions as this wrapper.
        dest.writeParcelable(checkoutCancelMsg, flags);
    }
}
