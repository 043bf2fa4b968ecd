/*
 * Holds rider-tracking settings that Gson reads from JSON (two timing values, an enabled flag,
 * messages and media) and carries them through a Parcel. Each nullable field is written as an int
 * flag, 0 for null or 1 for present, and its value follows only when the flag is 1.
 * createFromParcel reads the flags and values in the same field order, so the two methods must
 * change together.
 */
package com.torlevex.api.model.riderTracking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RiderTrackingConfigModel(

    @SerializedName("debounceTime")
    var debounceTime: Long?,

    @SerializedName("nextPingTime")
    var nextPingTime: Int?,

    @SerializedName("enabled")
    var enable: Boolean?,

    @SerializedName("messages")
    var riderTrackingMessagesModel: RiderTrackingMessagesModel?,

    @SerializedName("media")
    var media: RiderTrackingMedia?

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RiderTrackingConfigModel> = Creator()
    }

    class Creator : Parcelable.Creator<RiderTrackingConfigModel> {
        override fun createFromParcel(parcel: Parcel): RiderTrackingConfigModel {
            // Each argument reads a presence flag first. For example, a parcel holding 0, then 1,
            // then 30 gives debounceTime null and nextPingTime 30, because a value is read only
            // after a non-zero flag.
            return RiderTrackingConfigModel(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else RiderTrackingMessagesModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RiderTrackingMedia.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RiderTrackingConfigModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (debounceTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(debounceTime!!)
        }

        if (nextPingTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nextPingTime!!)
        }

        if (enable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean travels as 1 or 0 after its flag, and createFromParcel reads any
            // non-zero int back as true.
            dest.writeInt(if (enable!!) 1 else 0)
        }

        if (riderTrackingMessagesModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested model writes its fields into this same parcel, so its CREATOR must read
            // back exactly what it writes.
            riderTrackingMessagesModel!!.writeToParcel(dest, flags)
        }

        if (media == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            media!!.writeToParcel(dest, flags)
        }
    }
}
