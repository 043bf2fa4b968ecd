/*
 * Describes one rated order: its item list, its amount entries, an optional promo string and an
 * order identifier string, all filled by Gson from JSON or set through the constructors.
 * RatingModel nests it, so it is parcelled inside that object's parcel. The two lists are written
 * and read as typed lists, which keeps the element type fixed to Item and Amount.
 */
package com.sydevan.me.data.model.rating;

import com.torlevex.api.model.rating.Item;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.model.checkoutApi.Amount;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderDetail implements Parcelable {

    @SerializedName("items")
    @Expose
    public ArrayList<Item> items = null;
    @SerializedName("amount")
    @Expose
    public List<Amount> amounts = null;
    @SerializedName("promo")
    @Expose
    public String promo;
    @SerializedName("sdmOrderId")
    @Expose
    public String sdmOrderId;

    /**
     * The empty constructor leaves every field null for code that fills the object field by field.
     */
    public OrderDetail() {
    }

    /**
     * Stores the given list references directly, so later changes to those lists by the caller
     * show up in this object.
     */
    public OrderDetail(ArrayList<Item> items, List<Amount> amounts, String promo, String sdmOrderId) {
        this.items = items;
        this.amounts = amounts;
        this.promo = promo;
        this.sdmOrderId = sdmOrderId;
    }

    /**
     * Reads items, amounts, promo and order id in the same order writeToParcel writes them; a null
     * list on either side comes back null.
     */
    public OrderDetail(Parcel in) {
        items = in.createTypedArrayList(Item.CREATOR);
        amounts = in.createTypedArrayList(Amount.CREATOR);
        promo = in.readString();
        sdmOrderId = in.readString();
    }

    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel in) {
            return new OrderDetail(in);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };

    public List<Amount> getAmounts() {
        return amounts;
    }

    public ArrayList<Item> getItems() {
        return items;
    }

    public String getPromo() {
        return promo;
    }

    public String getSdmOrderId() {
        return sdmOrderId;
    }

    public void setAmounts(List<Amount> amounts) {
        this.amounts = amounts;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public void setSdmOrderId(String sdmOrderId) {
        this.sdmOrderId = sdmOrderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Typed lists omit element class names, so the reader must use Item.CREATOR and
        // Amount.CREATOR in this same order.
        dest.writeTypedList(items);
        dest.writeTypedList(amounts);
        dest.writeString(promo);
        dest.writeString(sdmOrderId);
    }
}
