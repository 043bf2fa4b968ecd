/*
 * Carries an optional title and description for a pop-up and parcels each behind a presence marker
 * so either can be null.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AmountInfoPopUpDetail(
    @SerializedName("title") val title: Title?,
    @SerializedName("description") val description: Description?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Marker int 0 means absent and nothing follows; 1 means the object's own parcel data
        // follows right after.
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (description == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            description.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmountInfoPopUpDetail> {
        override fun createFromParcel(parcel: Parcel): AmountInfoPopUpDetail {

            // Each readInt consumes the marker; title must be read before description to match the
            // write order.
            val title = if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel)
            val description = if (parcel.readInt() == 0) null else Description.CREATOR.createFromParcel(parcel)
            return AmountInfoPopUpDetail(title, description)
        }

        override fun newArray(size: Int): Array<AmountInfoPopUpDetail?> {
            return arrayOfNulls(size)
        }
    }

}
