/*
 * Sends a product name, id and status through an Android Parcel, writing and reading the three
 * strings in one fixed order.
 */
package com.torlevex.clevertap.model

import android.os.Parcel
import android.os.Parcelable

data class AddOnViewed(
    val productName: String,
    val productId: String,
    val status: String

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(productName)
            writeString(productId)
            writeString(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it unparcels the object.
     */
    companion object CREATOR : Parcelable.Creator<AddOnViewed> {
        override fun createFromParcel(parcel: Parcel): AddOnViewed {
            return AddOnViewed(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddOnViewed?> {
            return arrayOfNulls(size)
        }
    }
}
