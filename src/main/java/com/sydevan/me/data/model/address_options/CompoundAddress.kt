/*
 * Holds the compound-address option that Gson maps from JSON: a visibility switch plus English and
 * Arabic name and example strings. It is passed between Android components as a Parcelable, so
 * writeToParcel and createFromParcel must handle the same five values in the same order.
 */
package com.sydevan.me.data.model.address_options

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompoundAddress(
        @SerializedName(value = "isVisible")
        val isVisible: Boolean = false,
        @SerializedName(value = "compoundName")
        val compoundName: String?,
        @SerializedName(value = "compoundNameAr")
        val compoundNameAr: String?,
        @SerializedName(value = "compoundExample")
        val compoundExample: String?,
        @SerializedName(value = "compoundExampleAr")
        val compoundExampleAr: String?
) : Parcelable{

    companion object CREATOR : Parcelable.Creator<CompoundAddress> {
        /**
         * Reads the values in exactly the order writeToParcel wrote them; changing the order on
         * either side would put strings into the wrong fields.
         */
        override fun createFromParcel(source: Parcel): CompoundAddress =
                CompoundAddress(
                        source.readInt() != 0,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )

        override fun newArray(size: Int): Array<CompoundAddress?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Visibility is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeString(compoundName)
        parcel.writeString(compoundNameAr)
        parcel.writeString(compoundExample)
        parcel.writeString(compoundExampleAr)

    }

}
