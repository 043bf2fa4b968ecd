/*
 * Carries a cart purge setting from JSON: an on/off status plus two integers mapped from the keys
 * "time" and "Offset". The Parcel form is one status byte followed by the two ints, read back in
 * the same order.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartPurge  implements Parcelable {

    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * Primitive, so a missing key leaves 0 rather than null.
     */
    @SerializedName("time")
    @Expose
    private int cartPurgeTime;

    /**
     * The JSON key is capitalised, unlike the other keys. Gson matches names case-sensitively, so
     * a key spelled "offset" would not fill this field.
     */
    @SerializedName("Offset")
    @Expose
    private int cartPurgeOffset;

    public CartPurge(Parcel in) {
        // Any non-zero byte counts as true, matching the 1 or 0 written by writeToParcel.
        status = in.readByte() != 0;
        cartPurgeTime = in.readInt();
        cartPurgeOffset = in.readInt();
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

    public int getCartPurgeOffset() {
        return cartPurgeOffset;
    }

    public int getCartPurgeTime() {
        return cartPurgeTime;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCartPurgeOffset(int cartPurgeOffset) {
        this.cartPurgeOffset = cartPurgeOffset;
    }

    public void setCartPurgeTime(int cartPurgeTime) {
        this.cartPurgeTime = cartPurgeTime;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeInt(cartPurgeTime);
        dest.writeInt(cartPurgeOffset);
    }
}
