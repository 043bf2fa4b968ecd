/*
 * Holds a cart purge setting that Gson reads from JSON, made of a status flag plus time and Offset
 * values, and that Android passes between components as a Parcelable.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartPurge implements Parcelable {
    @SerializedName("status")
    @Expose
    public boolean status;

    @SerializedName("time")
    @Expose
    public int cartPurgeTime;

    /**
     * Mapped from the capitalised JSON key "Offset"; a missing key leaves it at 0.
     */
    @SerializedName("Offset")
    @Expose
    public int cartPurgeOffset;

    public CartPurge(Parcel in) {
        // status travels as a single byte: writeToParcel writes 1 or 0, and any non-zero byte
        // reads back as true.
        status = in.readByte() != 0;
        cartPurgeTime = in.readInt();
        cartPurgeOffset = in.readInt();
    }

    public void setStatus(boolean status) {
        this.status = status;
    }


    public int getCartPurgeOffset() {
        return cartPurgeOffset;
    }

    public int getCartPurgeTime() {
        return cartPurgeTime;
    }

    public void setCartPurgeOffset(int cartPurgeOffset) {
        this.cartPurgeOffset = cartPurgeOffset;
    }

    public void setCartPurgeTime(int cartPurgeTime) {
        this.cartPurgeTime = cartPurgeTime;
    }



    public boolean isStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the constructor: the byte first, then time, then offset.
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeInt(cartPurgeTime);
        dest.writeInt(cartPurgeOffset);
    }

    public static final Creator<CartPurge> CREATOR = new Creator<CartPurge>() {
        @Override
        public CartPurge createFromParcel(Parcel in) {
            return new CartPurge(in);
        }

        @Override
        public CartPurge[] newArray(int size) {
            return new CartPurge[size];
        }
    };
}
