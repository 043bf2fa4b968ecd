/*
 * Carries seventeen order strings, from customer name and phone to totals, coupon and tax, through
 * an Android Parcel. writeToParcel emits them in declaration order and createFromParcel reads them
 * back by position, so the two lists must match one to one. Every amount stays a String, with no
 * arithmetic or validation here.
 */
package com.torlevex.clevertap.model

import android.os.Parcel
import android.os.Parcelable

data class Checkout(
    val name: String,
    val phone: String,
    val orderType: String,
    val productCategory: String,
    val productName: String,
    val productId: String,
    val quantity: String,
    val productCategoryId: String,
    val productPrice: String,
    val subTotal: String,
    val deliveryFee: String,
    val totalAmount: String,
    val addressType: String,
    val coupon: String,
    val productPriceCurrency: String,
    val tax: String,
    val discountAmount: String
) : Parcelable {

    /**
     * Adding a field means one write here and one read in createFromParcel at the same position,
     * because the Parcel stores no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(name)
            writeString(phone)
            writeString(orderType)
            writeString(productCategory)
            writeString(productName)
            writeString(productId)
            writeString(quantity)
            writeString(productCategoryId)
            writeString(productPrice)
            writeString(subTotal)
            writeString(deliveryFee)
            writeString(totalAmount)
            writeString(addressType)
            writeString(coupon)
            writeString(productPriceCurrency)
            writeString(tax)
            writeString(discountAmount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Checkout> {
        override fun createFromParcel(parcel: Parcel): Checkout {
            // With seventeen arguments of the same type, the compiler cannot catch a misorder; for
            // example, reading subTotal before productPrice would put the sub-total into
            // productPrice.
            return Checkout(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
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

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<Checkout?> {
            return arrayOfNulls(size)
        }
    }
}
