/*
 * Parcelable text held in two fields, filled by Gson from the En and Ar keys; a null string
 * written by writeString comes back as null from readString.
 */
package com.torlevex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Description(
        @SerializedName("En")
        val en: String?,
        @SerializedName("Ar")
        val ar: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(en)
        out.writeString(ar)
    }

    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            // Argument order matters here: the first readString becomes en, which matches the
            // write order. AmountInfoPopUpDetail depends on this, because it nests a Description
            // by calling writeToParcel and CREATOR directly.
            return Description(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Description?> {
            return arrayOfNulls(size)
        }
    }
}
