/*
 * Holds the same two-language title as SmallOrderFeeTitle, but its fields can be null, so a
 * missing "En" or "Ar" key stays null. Parcelling goes through the nested Creator, which is
 * exposed as the static CREATOR field.
 */
package com.torlevex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Title(
    @SerializedName("En")
    val en: String?,
    @SerializedName("Ar")
    val ar: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Title> = Creator()
    }

    class Creator : Parcelable.Creator<Title> {
        override fun createFromParcel(parcel: Parcel): Title {
            // Reads en and then ar, in the same order writeToParcel writes them, so null strings
            // come back as null.
            return Title(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Title?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(en)
        out.writeString(ar)
    }
}
