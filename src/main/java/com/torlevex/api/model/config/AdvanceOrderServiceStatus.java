/*
 * Describes one service type's status: whether it is enabled and visible, and a list of integer
 * payment method entries, mapped from the upper-case JSON keys. Parcels carry it with type,
 * enable, paymentMethods and visible handled in the same order on both sides.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdvanceOrderServiceStatus implements Parcelable {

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

    @SerializedName("type")
    private String type;

    @SerializedName("ENABLE")
    private boolean enable;

    @SerializedName("PAYMENT_METHODS")
    private List<Integer> paymentMethods;

    @SerializedName("VISIBLE")
    private boolean visible;

    public AdvanceOrderServiceStatus(Parcel in) {
        type = in.readString();
        // Booleans travel as bytes: 1 or 0 on write, and any non-zero byte reads back as true.
        enable = in.readByte() != 0;
        // The list is created first because readList appends into an existing list. If writeList
        // stored a null list, nothing is appended, so a null list comes back as an empty one.
        paymentMethods = new ArrayList<>();
        in.readList(paymentMethods, Integer.class.getClassLoader());
        visible = in.readByte() != 0;
    }

    /**
     * Lets code build an instance directly; the list then stays null until it is set.
     */
    public AdvanceOrderServiceStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeList(paymentMethods);
        dest.writeByte((byte) (visible ? 1 : 0));
    }
}
