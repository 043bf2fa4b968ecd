/*
 * Carries a coupon's code, validity and status as non-null strings that can be written to and
 * rebuilt from an Android Parcel. A Parcel stores no field names, so writeToParcel and
 * CouponCreator must use the same field order. CREATOR is the entry point the framework uses to
 * rebuild instances. Equality and hashing go by the values of all three fields.
 */
package com.torlevex.clevertap.model

import android.os.Parcel
import android.os.Parcelable

public class Coupon(

    public val couponCode: String,

    public val couponValidity: String,

    public val status: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Coupon) return false

        if (couponCode != other.couponCode) return false
        if (couponValidity != other.couponValidity) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Folds the fields together with multiplier 31 and wrapping Int math; for "a", "b", "c" it
     * gives (97*31+98)*31+99 = 96354.
     */
    public override fun hashCode(): Int {
        var result = couponCode.hashCode()
        result = 31 * result + couponValidity.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    public override fun toString(): String =
        "Coupon(couponCode=$couponCode, " +
            "couponValidity=$couponValidity, status=$status)"

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(couponCode)
        dest.writeString(couponValidity)
        dest.writeString(status)
    }

    public class CouponCreator : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon =
            Coupon(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<Coupon?> =
            arrayOfNulls(size)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<Coupon> = CouponCreator()
    }
}
