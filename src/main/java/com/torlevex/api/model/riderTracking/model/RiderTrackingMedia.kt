/*
 * Groups four optional media entries, one for each JSON key: being_prepared, on_the_way, ready and
 * delivered. RiderTrackingConfigModel writes this model inline into its own parcel. Each entry is
 * written as the int 1 followed by the RiderTrackingMediaDetail's own parcel data, or as 0 alone
 * when the entry is null. createFromParcel reads the entries back in the same four-entry order.
 */
package com.torlevex.api.model.riderTracking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RiderTrackingMedia(

    @SerializedName("being_prepared")
    var beingPrepared: RiderTrackingMediaDetail?,
    @SerializedName("on_the_way")
    var onTheWay: RiderTrackingMediaDetail?,
    @SerializedName("ready")
    var ready: RiderTrackingMediaDetail?,
    @SerializedName("delivered")
    var delivered: RiderTrackingMediaDetail?

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RiderTrackingMedia> = Creator()
    }

    class Creator : Parcelable.Creator<RiderTrackingMedia> {
        override fun createFromParcel(parcel: Parcel): RiderTrackingMedia {
            // Reading depends on each RiderTrackingMediaDetail reading exactly what its
            // writeToParcel wrote. If it reads more or less, every later field shifts, and
            // onTheWay's flag would be taken from beingPrepared's data.
            return RiderTrackingMedia(
                if (parcel.readInt() == 0) null else RiderTrackingMediaDetail.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RiderTrackingMediaDetail.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RiderTrackingMediaDetail.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RiderTrackingMediaDetail.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<RiderTrackingMedia?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (beingPrepared == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            beingPrepared!!.writeToParcel(dest, flags)
        }

        if (onTheWay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            onTheWay!!.writeToParcel(dest, flags)
        }

        if (ready == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ready!!.writeToParcel(dest, flags)
        }

        if (delivered == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            delivered!!.writeToParcel(dest, flags)
        }
    }
}
