/*
 * Pairs the English and Arabic AdvanceOrderLabelData for one order mode. Gson fills them from the
 * JSON keys En and Ar, and the pair is parcelled as one entry inside AdvanceOrderLabelResponse.
 */
package com.sydevan.me.data.model.advance_order_label;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * this class will handel response and localized the response data
 */
public class CheckoutOrderLabel implements Parcelable {

    @SerializedName("En")
    @Expose
    public AdvanceOrderLabelData enData;

    @SerializedName("Ar")
    @Expose
    public AdvanceOrderLabelData arData;

    public AdvanceOrderLabelData getArData() {
        return arData;
    }

    public AdvanceOrderLabelData getEnData() {
        return enData;
    }

    public void setArData(AdvanceOrderLabelData arData) {
        this.arData = arData;
    }

    public void setEnData(AdvanceOrderLabelData enData) {
        this.enData = enData;
    }

    /**
     * Reads English before Arabic to match writeToParcel; reversing only one side would swap the
     * two languages after a round trip.
     */
    public CheckoutOrderLabel(Parcel in) {
        enData = in.readParcelable(AdvanceOrderLabelData.class.getClassLoader());
        arData = in.readParcelable(AdvanceOrderLabelData.class.getClassLoader());
    }

    public static final Creator<CheckoutOrderLabel> CREATOR = new Creator<CheckoutOrderLabel>() {
        @Override
        public CheckoutOrderLabel createFromParcel(Parcel in) {
            return new CheckoutOrderLabel(in);
        }

        @Override
        public CheckoutOrderLabel[] newArray(int size) {
            return new CheckoutOrderLabel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each nested label set is written with its class name and contents, and a null set
     * round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(enData, flags);
        dest.writeParcelable(arData, flags);
    }
}
