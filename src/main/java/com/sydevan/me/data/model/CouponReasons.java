/*
 * Carries two int values from JSON keys "DEFAULT" and "COUPON_USAGE_EXHAUST" and passes them
 * between components as a Parcelable. Both are written and read as ints in the same order:
 * default_ first, then couponUsageExhaust.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponReasons implements Parcelable {

    /**
     * The trailing underscore is needed because default is a reserved word in Java; the annotation
     * maps it back to "DEFAULT".
     */
    @SerializedName("DEFAULT")
    @Expose
    public int default_;

    @SerializedName("COUPON_USAGE_EXHAUST")
    @Expose
    public int couponUsageExhaust;

    /**
     * Two plain ints in a fixed order; reading them in the wrong order would swap the values
     * silently, with no error.
     */
    public CouponReasons(Parcel in) {
        default_ = in.readInt();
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

    public int getCouponUsageExhaust() {
        return couponUsageExhaust;
    }

    public int getDefault_() {
        return default_;
    }

    public void setCouponUsageExhaust(int couponUsageExhaust) {
        this.couponUsageExhaust = couponUsageExhaust;
    }

    public void setDefault_(int default_) {
        this.default_ = default_;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(default_);
        dest.writeInt(couponUsageExhaust);
    }
}
