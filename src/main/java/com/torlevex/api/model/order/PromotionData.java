/*
 * Coupon code and coupon id for a promotion, readable from JSON by Gson and passable between
 * Android components as a Parcelable.
 */
package com.torlevex.api.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PromotionData implements Parcelable {
    @SerializedName("couponCode")
    private String couponCode;

    @SerializedName("couponId")
    private String couponId;

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * Android locates this by the name CREATOR to rebuild objects from a Parcel; newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<PromotionData> CREATOR = new Creator<PromotionData>() {
        public PromotionData createFromParcel(Parcel in) {
            return new PromotionData(in);
        }

        public PromotionData[] newArray(int size) {
            return new PromotionData[size];
        }
    };
    /**
     * Reads strings in the same order writeToParcel writes them, code then id; swapping the order
     * on either side would swap the two values.
     */
    public PromotionData(Parcel in) {
        this.couponCode = in.readString();
        this.couponId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponCode);
        dest.writeString(this.couponId);
    }
}
