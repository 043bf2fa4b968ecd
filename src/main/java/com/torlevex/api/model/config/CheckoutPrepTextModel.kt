/*
 * Holds checkout preparation-time texts and image links from JSON and parcels them. Two nested
 * PrepTime objects and an optional default time come first, each behind an int presence marker,
 * followed by five strings; createFromParcel must read in that same order.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckoutPrepTextModel(
    @SerializedName("beforePrepTime") val beforePrepTime: PrepTime?,
    @SerializedName("afterPrepTime") val afterPrepTime: PrepTime?,
    @SerializedName("defaultPrepTime") val defaultPrepTime: Int?,
    @SerializedName("orderCollectText") val commonText: String?,
    @SerializedName("timeLottieImageUrl") val timeLottieImageUrl: String?,
    @SerializedName("timeImageUrl") val timeImageUrl: String?,
    @SerializedName("CTA1Text") val ctaOneText: String?,
    @SerializedName("CTA2Text") val ctaTwoText: String?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (beforePrepTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            beforePrepTime.writeToParcel(parcel, flags)
        }
        if (afterPrepTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            afterPrepTime.writeToParcel(parcel, flags)
        }
        // An Int can't be written as null, so a marker goes first: null writes just 0, while 15
        // writes 1 then 15.
        if (defaultPrepTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(defaultPrepTime)
        }
        // Strings need no marker since writeString and readString carry null themselves;
        // commonText is filled from the orderCollectText key.
        parcel.writeString(commonText)
        parcel.writeString(timeLottieImageUrl)
        parcel.writeString(timeImageUrl)
        parcel.writeString(ctaOneText)
        parcel.writeString(ctaTwoText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutPrepTextModel> {
        override fun createFromParcel(parcel: Parcel): CheckoutPrepTextModel {
            // Despite their names, almostDoneText and afterFiveMinutesText hold beforePrepTime and
            // afterPrepTime, passed back in that position.
            val almostDoneText = if (parcel.readInt() == 0) null else PrepTime.CREATOR.createFromParcel(parcel)
            val afterFiveMinutesText = if (parcel.readInt() == 0) null else PrepTime.CREATOR.createFromParcel(parcel)
            // Reads the marker, then the value only when the marker was nonzero, mirroring the
            // write.
            val defaultPrepTime = if (parcel.readInt() == 0)  null else parcel.readInt()
            val commonText = parcel.readString()
            val timeLottieImageUrl = parcel.readString()
            val timeImageUrl = parcel.readString()
            val ctaOneText = parcel.readString()
            val ctaTwoText = parcel.readString()
            return CheckoutPrepTextModel(almostDoneText,afterFiveMinutesText, defaultPrepTime, commonText,
                                        timeLottieImageUrl, timeImageUrl, ctaOneText, ctaTwoText)
        }

        override fun newArray(size: Int): Array<CheckoutPrepTextModel?> {
            return arrayOfNulls(size)
        }
    }

}
