/*
 * Packs four address strings into an Android Parcel and rebuilds them from it: writeToParcel
 * writes them in declaration order, and CREATOR reads them back in that same order.
 */
package com.torlevex.clevertap.model

import android.os.Parcel
import android.os.Parcelable

data class AddNewAddress(
    val addressType: String,
    val cityId: String,
    val areaId: String,
    val cityName: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(addressType)
            writeString(cityId)
            writeString(areaId)
            writeString(cityName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddNewAddress> {
        override fun createFromParcel(parcel: Parcel): AddNewAddress {
            // Reads are positional, so the first string becomes addressType and the fourth becomes
            // cityName; any null read makes !! throw.
            return AddNewAddress(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddNewAddress?> {
            return arrayOfNulls(size)
        }
    }
}
