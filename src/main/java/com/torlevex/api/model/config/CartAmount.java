/*
 * One name/value pair from the country constants, read by Gson from the name, value and shortName
 * keys and parceled as three strings in that order.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Name/value entry of the country constants (cart amounts, payment methods, order statuses); shortName is the short label of a payment method.
 */
public class CartAmount implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Kept as text even when it stands for an amount, so a caller that needs a number must parse
     * it and deal with a non-numeric value.
     */
    @SerializedName("value")
    @Expose
    private String value;

    /**
     * Left null when the JSON has no shortName key.
     */
    @SerializedName("shortName")
    @Expose
    private String shortName;

    /**
     * Reads in the order writeToParcel writes: name, value, shortName.
     */
    protected CartAmount(Parcel in) {
        name = in.readString();
        value = in.readString();
        shortName = in.readString();
    }

    public static final Creator<CartAmount> CREATOR = new Creator<CartAmount>() {
        @Override
        public CartAmount createFromParcel(Parcel in) {
            return new CartAmount(in);
        }

        @Override
        public CartAmount[] newArray(int size) {
            return new CartAmount[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getShortName() {
        return shortName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(shortName);
    }
}
