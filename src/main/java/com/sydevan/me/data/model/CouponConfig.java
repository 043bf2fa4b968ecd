/*
 * Maps a JSON object with three upper-case keys through Gson: two CouponPopupData blocks, one
 * keyed for home and one for cart, plus a plain string for cart text. It is parcelable, so the
 * whole set can travel between components in one piece. The parcel constructor and writeToParcel
 * agree on the order couponHome, couponPopupCart, couponAppliedText.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponConfig implements Parcelable {

    /**
     * The JSON key is upper-case with underscores, while the Java name is camelCase; the
     * annotation links the two.
     */
    @SerializedName("COUPON_POP_UP_HOME")
    @Expose
    public CouponPopupData couponHome;

    @SerializedName("COUPON_POP_UP_CART")
    @Expose
    public CouponPopupData couponPopupCart;

    @SerializedName("COUPON_APPLIED_TEXT_ON_CART")
    @Expose
    public String couponAppliedText;

    /**
     * Both nested objects use CouponPopupData's class loader, so readParcelable can find its
     * CREATOR. The read order must mirror writeToParcel.
     */
    public CouponConfig(Parcel in) {
        couponHome = in.readParcelable(CouponPopupData.class.getClassLoader());
        couponPopupCart = in.readParcelable(CouponPopupData.class.getClassLoader());
        couponAppliedText = in.readString();
    }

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

    public String getCouponAppliedText() {
        return couponAppliedText;
    }

    public CouponPopupData getCouponHome() {
        return couponHome;
    }

    public CouponPopupData getCouponPopupCart() {
        return couponPopupCart;
    }

    public void setCouponAppliedText(String couponAppliedText) {
        this.couponAppliedText = couponAppliedText;
    }

    public void setCouponHome(CouponPopupData couponHome) {
        this.couponHome = couponHome;
    }

    public void setCouponPopupCart(CouponPopupData couponPopupCart) {
        this.couponPopupCart = couponPopupCart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the nested object's class name, which the matching
        // readParcelable uses to rebuild it.
        dest.writeParcelable(couponHome, flags);
        dest.writeParcelable(couponPopupCart, flags);
        dest.writeString(couponAppliedText);
    }
}
