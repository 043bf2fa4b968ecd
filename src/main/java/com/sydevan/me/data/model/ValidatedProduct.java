/*
 * Extends the stored product entity with three values that Gson reads from a validation response:
 * a quantity and two flags. Parcelling builds on the parent: its fields are written first, then
 * quantity and the two flags in a fixed order that the constructor reads back the same way.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;

import com.sydevan.me.data.db.entity.ProductDbDto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
     * Restores the ProductDbDto part from the Parcel, followed by quantity, isAvailable and
     * isPriceChange.
     */
    public ValidatedProduct(Parcel in) {
        super(in);
        quantity = in.readInt();
        isAvailable = in.readByte() != 0;
        isPriceChange = in.readByte() != 0;
    }

    /**
     * Builds ValidatedProduct objects, so a product read back from a Parcel keeps its quantity and
     * flags rather than only the parent's fields.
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must be written first because the constructor calls super(in) before
        // reading quantity. Writing the three extra values first would make the parent read them
        // as its own fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(quantity);
        dest.writeByte((byte) (isAvailable ? 1 : 0));
        dest.writeByte((byte) (isPriceChange ? 1 : 0));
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
