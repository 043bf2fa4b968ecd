package com.sydevan.me.data.model;

import android.os.Parcel;

import com.sydevan.me.data.db.entity.ProductDbDto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product plus the server's validation result: quantity, availability and whether the price
 * changed.
 */
public class ValidatedProduct extends ProductDbDto{
    @Expose
    @SerializedName("quantity")
    public int quantity;
    @Expose
    @SerializedName("isAvailable")
    public boolean isAvailable;
    @Expose
    @SerializedName("isPriceChange")
    public boolean isPriceChange;

    /**
     * Only the ProductDbDto part is restored from the Parcel. quantity, isAvailable and
     * isPriceChange keep their defaults of 0 and false after unparcelling.
     */
    public ValidatedProduct(Parcel in) {
        super(in);
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public boolean isPriceChange() {
        return isPriceChange;
    }

    public void setPriceChange(boolean priceChange) {
        isPriceChange = priceChange;
    }
}
