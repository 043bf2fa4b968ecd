/*
 * Holds a media URL and its type string. Gson parses them from JSON, and they are passed between
 * Android components as a Parcelable.
 */
package com.torlevex.api.model.riderTracking.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RiderTrackingMediaDetail(

    @SerializedName("url")
    var url: String?,

    @SerializedName("type")
    var type: String?

) : Parcelable {

    /**
     * Returns true only when type is exactly the Lottie JSON MIME string; null, empty or any other
     * value gives false.
     */
    fun isLottie(): Boolean =
        !type.isNullOrEmpty() && type == "application/json+lottie"

    //region Parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // The url is written first and then the type, and CREATOR reads them back in that same
        // order, so the two must change together.
        writeString(url)
        writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RiderTrackingMediaDetail> =
            object : Parcelable.Creator<RiderTrackingMediaDetail> {
                override fun createFromParcel(parcel: Parcel): RiderTrackingMediaDetail {
                    // The first readString fills url and the second fills type, matching the write
                    // order.
                    return RiderTrackingMediaDetail(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<RiderTrackingMediaDetail?> {
                    return arrayOfNulls(size)
                }
            }
    }
    //endregion

}
