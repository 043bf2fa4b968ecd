/*
 * Moves four checkout strings through an Android Parcel, writing and reading them in the order
 * price, productName, category, quantity.
 */
package com.torlevex.clevertap.model

import android.os.Parcel
import android.os.Parcelable

data class BeginCheckout(
    val price: String,
    val productName: String,
    val category: String,
    val quantity: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(price)
            writeString(productName)
            writeString(category)
            writeString(quantity)
        }
    }

    /**
     * Returns 0 because no field is a file descriptor that needs special marshalling.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeginCheckout> {
        override fun createFromParcel(parcel: Parcel): BeginCheckout {
            return BeginCheckout(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Builds the array Android fills when it unparcels several objects at once; every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<BeginCheckout?> {
            return arrayOfNulls(size)
        }
    }
}
