/*
 * Holds two integer reason values for coupons, read by Gson from the DEFAULT and
 * COUPON_USAGE_EXHAUST keys and passed through a Parcel as two ints in that order.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponReasons implements Parcelable {
    /**
     * Mapped from the DEFAULT key and exposed through getDefault_ and setDefault_. When the key is
     * absent from the JSON, the int keeps its default of 0.
     */
    @SerializedName("DEFAULT")
    @Expose
    private int defaultReason;
    @SerializedName("COUPON_USAGE_EXHAUST")
    @Expose
    private int couponUsageExhaust;

    /**
     * Reads defaultReason first, then couponUsageExhaust, mirroring writeToParcel.
     */
    public CouponReasons(Parcel in) {
        defaultReason = in.readInt();
        couponUsageExhaust = in.readInt();
    }

    public static final Creator<CouponReasons> CREATOR = new Creator<CouponReasons>() {
        @Override
        public CouponReasons createFromParcel(Parcel in) {
            return new CouponReasons(in);
        }

        @Override
        public CouponReasons[] newArray(int size) {
            return new CouponReasons[size];
        }
    };

    public int getDefault_() {
        return defaultReason;
    }

    public void setDefault_(int defaultReason) {
        this.defaultReason = defaultReason;
    }

    public int getCouponUsageExhaust() {
        return couponUsageExhaust;
    }

    public void setCouponUsageExhaust(int couponUsageExhaust) {
        this.couponUsageExhaust = couponUsageExhaust;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(defaultReason);
        dest.writeInt(couponUsageExhaust);
    }
}
