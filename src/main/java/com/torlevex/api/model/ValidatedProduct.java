package com.torlevex.api.model;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.db.entity.menu.ProductDbDto;

/**
 * Inherits ProductDbDto's Parcel layout through super(in). The quantity, availability and
 * price-change fields are not read from the Parcel, so they come back as 0 and false after
 * unparcelling.
 */
public class ValidatedProduct extends ProductDbDto {


    @Expose
    @SerializedName("quantity")
    private int quantity;

    @Expose
    @SerializedName("isAvailable")
    private boolean isAvailable;

    @Expose
    @SerializedName("isPriceChange")
    private boolean isPriceChange;

    public ValidatedProduct(Parcel in) {
        super(in);
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isPriceChange() {
        return isPriceChange;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setPriceChange(boolean priceChange) {
        isPriceChange = priceChange;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
