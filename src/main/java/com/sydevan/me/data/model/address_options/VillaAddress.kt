/*
 * Holds the villa-address option parsed by Gson: a nullable visibility flag plus English and
 * Arabic name and example strings, passed as a Parcelable. Because isVisible may be null, it is
 * written as a presence int followed by its value only when present. createFromParcel reads that
 * same sequence before the four strings.
 */
package com.sydevan.me.data.model.address_options

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VillaAddress(
        @SerializedName(value = "isVisible")
        val isVisible: Boolean? = false,
        @SerializedName(value = "villaNoOrName")
        val villaNoOrName: String?,
        @SerializedName(value = "villaNoOrNameAr")
        val villaNoOrNameAr: String?,
        @SerializedName(value = "villaExample")
        val villaExample: String?,
        @SerializedName(value = "villaExampleAr")
        val villaExampleAr: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VillaAddress> {
        override fun createFromParcel(source: Parcel): VillaAddress =
                VillaAddress(
                        if (source.readInt() == 0) null else source.readInt() != 0,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()

                )

        override fun newArray(size: Int): Array<VillaAddress?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, followed by the value only when present
        parcel.writeInt(isVisible?.let { 1 } ?: kotlin.run { 0 })
        isVisible?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(villaNoOrName)
        parcel.writeString(villaNoOrNameAr)
        parcel.writeString(villaExample)
        parcel.writeString(villaExampleAr)

    }
}
