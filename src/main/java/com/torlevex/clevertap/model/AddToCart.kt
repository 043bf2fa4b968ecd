/*
 * Carries seven product strings through an Android Parcel; writeToParcel and createFromParcel
 * share one field order, which must change in both places together.
 */
package com.torlevex.clevertap.model

import android.os.Parcel
import android.os.Parcelable

data class AddToCart(
    val productPriceCurrency: String,
    val productName: String,
    val productPrice: String,
    val productCategoryID: String,
    val productId: String,
    val quantity: String,
    val productCategory: String

) : Parcelable {

    /**
     * Prices and quantity travel as text, so a value such as "12.50" is passed on as written and
     * is never parsed or checked here.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(productPriceCurrency)
            writeString(productName)
            writeString(productPrice)
            writeString(productCategoryID)
            writeString(productId)
            writeString(quantity)
            writeString(productCategory)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddToCart> {
        override fun createFromParcel(parcel: Parcel): AddToCart {
            // Each readString fills the next constructor parameter, so swapping two writes, such
            // as productPrice and quantity, would silently swap their values on the receiving
            // side.
            return AddToCart(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddToCart?> {
            return arrayOfNulls(size)
        }
    }
}
