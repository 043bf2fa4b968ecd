/*
 * Holds three non-null strings and carries them between Android components as a Parcelable,
 * written and read in the same order.
 */
package com.torlevex.inventory.model

import android.os.Parcel
import android.os.Parcelable

data class FirestoreAppDetails(
    val projectName: String,
    val basePath: String,
    val storeKey: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(projectName)
        dest.writeString(basePath)
        dest.writeString(storeKey)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirestoreAppDetails> =
            object : Parcelable.Creator<FirestoreAppDetails> {
                // Reads in the order that writeToParcel writes. A null string in the parcel makes
                // !! throw NullPointerException, since every property is non-null.
                override fun createFromParcel(source: Parcel): FirestoreAppDetails =
                    FirestoreAppDetails(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!
                    )

                override fun newArray(size: Int): Array<FirestoreAppDetails?> = arrayOfNulls(size)
            }
    }
}
