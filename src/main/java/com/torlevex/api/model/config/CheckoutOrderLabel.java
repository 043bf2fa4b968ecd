/*
 * Holds two AdvanceOrderLabelData values, one under the JSON key "En" and one under "Ar". It
 * parcels them as nested Parcelables, English entry first.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckoutOrderLabel implements Parcelable
{

    @SerializedName("En")
    @Expose
    private AdvanceOrderLabelData enData;
    @SerializedName("Ar")
    @Expose
    private AdvanceOrderLabelData arData;

    /**
     * Reads enData and then arData, the order writeToParcel uses; swapping them would give each
     * language the other's data. Either one may be null if it was null when written.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes flags on so the nested objects see the same write context.
        dest.writeParcelable(enData, flags);
        dest.writeParcelable(arData, flags);
    }
}
