/*
 * Holds the result of placing an order: a new cart id, a redirection URL, an OrderInfo and a
 * boolean flag, all filled by Gson from JSON. Only the cart id and the URL go through the Parcel,
 * in that order, so after unparcelling orderInfo is null and the flag is false.
 */
package com.torlevex.api.model.checkoutapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderPlaced implements Parcelable {
    /**
     * Reads newCartId first and the URL second to match writeToParcel, although the fields are
     * declared the other way round.
     */
    public OrderPlaced(Parcel in) {
        newCartId = in.readString();
        noonpayRedirectionUrl = in.readString();
    }

    public static final Creator<OrderPlaced> CREATOR = new Creator<OrderPlaced>() {
        @Override
        public OrderPlaced createFromParcel(Parcel in) {
            return new OrderPlaced(in);
        }

        @Override
        public OrderPlaced[] newArray(int size) {
            return new OrderPlaced[size];
        }
    };

    public String getNoonpayRedirectionUrl() {
        return noonpayRedirectionUrl;
    }

    public void setNoonpayRedirectionUrl(String noonpayRedirectionUrl) {
        this.noonpayRedirectionUrl = noonpayRedirectionUrl;
    }

    public String getNewCartId() {
        return newCartId;
    }

    public void setNewCartId(String newCartId) {
        this.newCartId = newCartId;
    }

    @Expose
    @SerializedName("noonpayRedirectionUrl")
    private String noonpayRedirectionUrl;

    @Expose
    @SerializedName("newCartId")
    private String newCartId;

    @Expose
    @SerializedName("orderInfo")
    private OrderInfo orderInfo;

    /**
     * A missing key in the JSON leaves this flag false.
     */
    @Expose
    @SerializedName("firestoreEnable")
    private boolean firestoreEnable;


    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(newCartId);
        parcel.writeString(noonpayRedirectionUrl);
    }

    public boolean isFirestoreEnable() {
        return firestoreEnable;
    }

    public void setFirestoreEnable(boolean firestoreEnable) {
        this.firestoreEnable = firestoreEnable;
    }
}
