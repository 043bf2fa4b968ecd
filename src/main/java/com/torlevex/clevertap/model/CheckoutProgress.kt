/*
 * Transfers nine checkout-step strings, including coupon, payment option and delivery time,
 * through an Android Parcel; they are written and read in one shared order.
 */
package com.torlevex.clevertap.model

import android.os.Parcel
import android.os.Parcelable

data class CheckoutProgress(
    val coupon: String,
    val checkoutOption: String,
    val paymentOption: String,
    val productName: String,
    val category: String,
    val quantity: String,
    val price: String,
    val productPriceCurrency: String,
    val deliveryTime: String
) : Parcelable {

    /**
     * flags is ignored; every field goes out as a plain string, and the nine writes match the nine
     * reads below.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(coupon)
            writeString(checkoutOption)
            writeString(paymentOption)
            writeString(productName)
            writeString(category)
            writeString(quantity)
            writeString(price)
            writeString(productPriceCurrency)
            writeString(deliveryTime)
        }
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutProgress> {
        override fun createFromParcel(parcel: Parcel): CheckoutProgress {
            // The nine reads fill the parameters left to right, so the first becomes coupon and
            // the last deliveryTime; a missing value makes !! throw.
            return CheckoutProgress(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CheckoutProgress?> {
            return arrayOfNulls(size)
        }
    }
}
