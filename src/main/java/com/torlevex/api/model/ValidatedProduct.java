/*
 * Extends ProductDbDto with a quantity and two flags that Gson reads from "quantity",
 * "isAvailable" and "isPriceChange". These three values travel through a Parcel after the parent's
 * own fields. The Parcel constructor and writeToParcel both call the parent first, so they must
 * stay paired with each other and with ProductDbDto's layout.
 */
package com.torlevex.api.model;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.db.entity.menu.ProductDbDto;

/**
 * ProductDbDto's Parcel layout through super(in), followed by quantity, availability and the
 * price-change flag.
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
        // Must come first because the parent reads its fields from the front of the Parcel; the
        // three reads below start where it stops.
        super(in);
        quantity = in.readInt();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isAvailable = in.readByte() != 0;
        isPriceChange = in.readByte() != 0;
    }

    /**
     * Looking up the Parcel creator by this class finds this CREATOR, which builds through the
     * constructor above so the three extra fields are read too.
     */
    public static final Creator<ValidatedProduct> CREATOR = new Creator<ValidatedProduct>() {
        @Override
        public ValidatedProduct createFromParcel(Parcel in) {
            return new ValidatedProduct(in);
        }

        @Override
        public ValidatedProduct[] newArray(int size) {
            return new ValidatedProduct[size];
        }
    };

    /**
     * Writes the parent's fields first, then the quantity and the two flags as bytes, matching the
     * constructor read for read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(quantity);
        dest.writeByte((byte) (isAvailable ? 1 : 0));
        dest.writeByte((byte) (isPriceChange ? 1 : 0));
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
