/*
 * Groups the home and cart coupon popup texts, the applied-coupon text and two confetti messages
 * read from JSON keys, and lets the whole group pass through an Android Parcel. Gson fills the
 * fields by their @SerializedName keys. The Parcel constructor and writeToParcel carry the same
 * five values in one fixed order, and nested objects go through their own Parcelable code.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.config.confeeticoupon.ConfettiHomeWithItemsMessage;
import com.torlevex.api.model.config.confeeticoupon.ConfettiHomeWithoutItemsMessage;

public class CouponConfig implements Parcelable {

    /**
     * Reads in the order writeToParcel writes: home popup, cart popup, applied text, then the two
     * confetti messages. Swapping any two would hand one field's bytes to another. Each nested
     * read uses the class loader of its expected type, so the class named in the parcel can be
     * resolved.
     */
    public CouponConfig(Parcel in) {
        couponHome = in.readParcelable(CouponPopupData.class.getClassLoader());
        couponPopupCart = in.readParcelable(CouponPopupData.class.getClassLoader());
        couponAppliedText = in.readString();
        confettiHomeWithItemsMessage = in.readParcelable(ConfettiHomeWithItemsMessage.class.getClassLoader());
        confettiHomeWithoutItemsMessage = in.readParcelable(ConfettiHomeWithoutItemsMessage.class.getClassLoader());

    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel. Each single instance
     * goes through the Parcel constructor.
     */
    public static final Creator<CouponConfig> CREATOR = new Creator<CouponConfig>() {
        @Override
        public CouponConfig createFromParcel(Parcel in) {
            return new CouponConfig(in);
        }

        @Override
        public CouponConfig[] newArray(int size) {
            return new CouponConfig[size];
        }
    };

    @SerializedName("COUPON_POP_UP_HOME")
    @Expose
    private CouponPopupData couponHome;
    @SerializedName("COUPON_POP_UP_CART")
    @Expose
    private CouponPopupData couponPopupCart;
    @SerializedName("COUPON_APPLIED_TEXT_ON_CART")
    @Expose
    private String couponAppliedText;

    @Expose
    @SerializedName("CONFETTI_HOME_WITH_ITEMS_MESSAGE")
    private ConfettiHomeWithItemsMessage confettiHomeWithItemsMessage;

    @Expose
    @SerializedName("CONFETTI_HOME_WITHOUT_ITEMS_MESSAGE")
    private ConfettiHomeWithoutItemsMessage confettiHomeWithoutItemsMessage;

    public ConfettiHomeWithItemsMessage getConfettiHomeWithItemsMessage() {
        return confettiHomeWithItemsMessage;
    }

    public void setConfettiHomeWithItemsMessage(ConfettiHomeWithItemsMessage confettiHomeWithItemsMessage) {
        this.confettiHomeWithItemsMessage = confettiHomeWithItemsMessage;
    }

    public ConfettiHomeWithoutItemsMessage getConfettiHomeWithoutItemsMessage() {
        return confettiHomeWithoutItemsMessage;
    }

    public void setConfettiHomeWithoutItemsMessage(ConfettiHomeWithoutItemsMessage confettiHomeWithoutItemsMessage) {
        this.confettiHomeWithoutItemsMessage = confettiHomeWithoutItemsMessage;
    }

    public String getCouponAppliedText() {
        return couponAppliedText;
    }

    public void setCouponAppliedText(String couponAppliedText) {
        this.couponAppliedText = couponAppliedText;
    }

    public CouponPopupData getCouponHome() {
        return couponHome;
    }

    public void setCouponHome(CouponPopupData couponHome) {
        this.couponHome = couponHome;
    }

    public CouponPopupData getCouponPopupCart() {
        return couponPopupCart;
    }

    public void setCouponPopupCart(CouponPopupData couponPopupCart) {
        this.couponPopupCart = couponPopupCart;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable stores the class name before each nested object and records a null field as
     * null, which readParcelable turns back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(couponHome, flags);
        dest.writeParcelable(couponPopupCart, flags);
        dest.writeString(couponAppliedText);
        dest.writeParcelable(confettiHomeWithItemsMessage, flags);
        dest.writeParcelable(confettiHomeWithoutItemsMessage, flags);
    }
}
