/*
 * Holds a type key, a list of integers, and enable and visible flags, read by Gson from the keys
 * type, PAYMENT_METHODS, ENABLE and VISIBLE. None of the fields carries Expose, so a Gson built to
 * exclude fields without Expose would skip all four. Instances travel through an Android Parcel,
 * and the reader mirrors writeToParcel's order: type, enable, the list, then visible.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdvanceOrderServiceStatus implements Parcelable {

    @SerializedName("type")
    public String type;

    @SerializedName("PAYMENT_METHODS")
    public List<Integer> paymentMethods = null;
    @SerializedName("ENABLE")
    public boolean enable;
    @SerializedName("VISIBLE")
    public boolean visible;

    public AdvanceOrderServiceStatus() {
    }

    public List<Integer> getPaymentMethods() {
        return paymentMethods;
    }

    public String getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setPaymentMethods(List<Integer> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public AdvanceOrderServiceStatus(Parcel in) {
        type = in.readString();
        enable = in.readByte() != 0;
        // The list is created empty before readList fills it. So an instance rebuilt from a Parcel
        // has a non-null list, even when paymentMethods was null at write time.
        paymentMethods = new ArrayList<Integer>();
        in.readList(paymentMethods, Integer.class.getClassLoader());
        visible = in.readByte() != 0;
    }

    public static final Creator<AdvanceOrderServiceStatus> CREATOR = new Creator<AdvanceOrderServiceStatus>() {
        @Override
        public AdvanceOrderServiceStatus createFromParcel(Parcel in) {
            return new AdvanceOrderServiceStatus(in);
        }

        @Override
        public AdvanceOrderServiceStatus[] newArray(int size) {
            return new AdvanceOrderServiceStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type);
        parcel.writeByte((byte) (enable ? 0x01 : 0x00));
        // writeList writes each Integer as a tagged value, which readList above restores with the
        // Integer class loader.
        parcel.writeList(paymentMethods);
        parcel.writeByte((byte) (visible ? 0x01 : 0x00));
    }
}
