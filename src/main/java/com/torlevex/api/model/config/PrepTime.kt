/*
 * Carries a preparation-time heading and text from JSON, and parcels them as two strings.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PrepTime(
    @SerializedName("text") val text: String?,
    @SerializedName("heading") val heading: String?
) : Parcelable {
    /**
     * The read order is text then heading, matching writeToParcel. Changing the order on only one
     * side would swap the two values on read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(heading)
    }

    companion object CREATOR : Parcelable.Creator<PrepTime> {
        override fun createFromParcel(parcel: Parcel): PrepTime {
            return PrepTime(parcel)
        }

        /**
         * Returns an all-null array of the given size.
         */
        override fun newArray(size: Int): Array<PrepTime?> {
            return arrayOfNulls(size)
        }
    }
}
