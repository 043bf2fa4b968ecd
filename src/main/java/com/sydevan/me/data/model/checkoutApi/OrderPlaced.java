/*
 * Holds the result of placing an order, parsed from JSON: the placed order, a new cart id, a
 * redirection URL and a boolean flag. Its Parcelable form writes the two strings, then the nested
 * OrderInfo, then the flag as a byte, and the Parcel constructor reads them back in that same
 * order.
 */
package com.sydevan.me.data.model.checkoutApi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderPlaced implements Parcelable {
    @Expose
    @SerializedName("orderInfo")
    public OrderInfo orderInfo;
    @Expose
    @SerializedName("newCartId")
    public String newCartId;
    @Expose
    @SerializedName("noonpayRedirectionUrl")
    public String noonpayRedirectionUrl;
    @Expose
    @SerializedName("firestoreEnable")
    public boolean firestoreEnable;

    /**
     * Reads in the order writeToParcel writes; orderInfo sits between the strings and the flag
     * byte, so moving one side alone corrupts every later value.
     */
    public OrderPlaced(Parcel in) {
        newCartId = in.readString();
        noonpayRedirectionUrl = in.readString();
        // The OrderInfo class loader lets readParcelable find OrderInfo.CREATOR, which rebuilds
        // the nested order.
        orderInfo = in.readParcelable(OrderInfo.class.getClassLoader());
        // Any nonzero byte reads back as true, matching the 1 or 0 written below.
        firestoreEnable = in.readByte() != 0;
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

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getNewCartId() {
        return newCartId;
    }

    public void setNewCartId(String newCartId) {
        this.newCartId = newCartId;
    }

    public String getNoonpayRedirectionUrl() {
        return noonpayRedirectionUrl;
    }

    public void setNoonpayRedirectionUrl(String noonpayRedirectionUrl) {
        this.noonpayRedirectionUrl = noonpayRedirectionUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(newCartId);
        dest.writeString(noonpayRedirectionUrl);
        dest.writeParcelable(orderInfo, flags);
        dest.writeByte((byte) (firestoreEnable ? 1 : 0));
    }

    public boolean isFirestoreEnable() {
        return firestoreEnable;
    }

    public void setFirestoreEnable(boolean firestoreEnable) {
        this.firestoreEnable = firestoreEnable;
    }
}
