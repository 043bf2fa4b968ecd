/*
 * Parcelable pair of an optional title and description, filled by Gson from the title and
 * description keys. Each field is written as a presence flag, 0 for null and 1 otherwise, followed
 * by that field's own parcel data, and createFromParcel reads the flags and fields in the same
 * order.
 */
package com.torlevex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AmountInfoPopUpDetail(
        @SerializedName("title")
        val title: Title?,
        @SerializedName("description")
        val description: Description?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag lets a null field round-trip. When the reader sees 0, it returns null without
        // consuming nested data, so these writes must stay in step with the reads in
        // createFromParcel.
        if (title == null) out.writeInt(0) else { out.writeInt(1); title.writeToParcel(out, flags) }
        if (description == null) out.writeInt(0) else { out.writeInt(1); description.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<AmountInfoPopUpDetail> {
        override fun createFromParcel(parcel: Parcel): AmountInfoPopUpDetail {
            return AmountInfoPopUpDetail(
                    if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Description.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<AmountInfoPopUpDetail?> {
            return arrayOfNulls(size)
        }
    }
}
