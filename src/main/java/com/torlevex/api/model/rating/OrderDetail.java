/*
 * Carries an order's items, amount lines, promo text and an order id, which Gson maps from JSON,
 * and passes them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the four fields in the same order: items, amounts, promo, then sdmOrderId.
 * Both lists go through typed list calls, so Item and Amount each need a Parcelable CREATOR that
 * matches.
 */
package com.torlevex.api.model.rating;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.checkoutapi.Amount;

public class OrderDetail implements Parcelable {

    @Expose
    @SerializedName("items")
    private java.util.ArrayList<Item> items;
    @Expose
    @SerializedName("amount")
    private java.util.List<Amount> amounts;
    @Expose
    @SerializedName("promo")
    private String promo;
    @Expose
    @SerializedName("sdmOrderId")
    private String sdmOrderId;

    public OrderDetail(java.util.ArrayList<Item> items, java.util.List<Amount> amounts, String promo, String sdmOrderId) {
        this.items = items;
        this.amounts = amounts;
        this.promo = promo;
        this.sdmOrderId = sdmOrderId;
    }

    /**
     * createTypedArrayList returns null when writeTypedList was given a null list, so a missing
     * items or amounts list is still null after the round trip.
     */
    public OrderDetail(Parcel parcel) {
        items = parcel.createTypedArrayList(Item.CREATOR);
        // amounts is declared as a List but is always rebuilt here as an ArrayList.
        amounts = parcel.createTypedArrayList(Amount.CREATOR);
        promo = parcel.readString();
        sdmOrderId = parcel.readString();
    }

    /**
     * Leaves every field null. Gson can build instances through this constructor before filling
     * fields.
     */
    public OrderDetail() {

    }

    public java.util.List<Amount> getAmounts() {
        return amounts;
    }

    public java.util.ArrayList<Item> getItems() {
        return items;
    }

    public String getPromo() {
        return promo;
    }

    public String getSdmOrderId() {
        return sdmOrderId;
    }

    public void setAmounts(java.util.List<Amount> amounts) {
        this.amounts = amounts;
    }

    public void setItems(java.util.ArrayList<Item> items) {
        this.items = items;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public void setSdmOrderId(String sdmOrderId) {
        this.sdmOrderId = sdmOrderId;
    }

    public static final Parcelable.Creator<OrderDetail> CREATOR = new Parcelable.Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel source) {
            return new OrderDetail(source);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must keep the same order as the reads in the Parcel constructor.
        dest.writeTypedList(items);
        dest.writeTypedList(amounts);
        dest.writeString(promo);
        dest.writeString(sdmOrderId);
    }
}
