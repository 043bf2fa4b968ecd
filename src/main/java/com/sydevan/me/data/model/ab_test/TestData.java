/*
 * Wraps the per-case payload, here only a CheckoutCancelMsg, so it maps from the JSON key
 * checkoutCancelMsg and nests inside TestCases in a parcel.
 */
package com.sydevan.me.data.model.ab_test;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TestData implements Parcelable {

    @SerializedName("checkoutCancelMsg")
    public CheckoutCancelMsg checkoutCancelMsg;

    /**
     * Reads the single field that writeToParcel writes; CheckoutCancelMsg's class loader resolves
     * the stored class name, and a null message stays null.
     */
    public TestData(Parcel in) {
        checkoutCancelMsg = in.readParcelable(CheckoutCancelMsg.class.getClassLoader());
    }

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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(checkoutCancelMsg,i);
    }
}
