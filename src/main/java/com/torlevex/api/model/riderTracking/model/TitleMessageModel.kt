/*
 * Pairs an optional title and an optional message, each an EnArModel, and parcels each one by
 * writing an int presence flag followed by EnArModel's own parcel form. The private Parcel
 * constructor reads back exactly the sequence writeToParcel writes: title first, then message.
 */
package com.torlevex.api.model.riderTracking.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TitleMessageModel(
    @SerializedName("title")
    val title: EnArModel?,
    @SerializedName("message")
    val message: EnArModel?
) : Parcelable {
    /**
     * Both expressions treat 0 as absent and any other value as present, though their branches are
     * written in opposite order. The title's flag and data must be fully read before the message's
     * flag.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else EnArModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) EnArModel.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each value is preceded by a presence flag
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (message == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            message.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TitleMessageModel> {
        override fun createFromParcel(parcel: Parcel): TitleMessageModel {
            return TitleMessageModel(parcel)
        }

        override fun newArray(size: Int): Array<TitleMessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
