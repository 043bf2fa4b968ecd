/*
 * Holds the pop-up content for one journey: an image URL, body text and two call-to-action labels.
 * It is parsed from JSON and parceled as four strings in a fixed order.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PopUpJourneyData(
    @SerializedName("popImageUrl") val popImageUrl: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("CTA1Text") val ctaOneText: String?,
    @SerializedName("CTA2Text") val ctaTwoText: String?
) : Parcelable {
    /**
     * Reads the four strings in the same order that writeToParcel writes them, and a null written
     * there comes back as null here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(popImageUrl)
        parcel.writeString(text)
        parcel.writeString(ctaOneText)
        parcel.writeString(ctaTwoText)
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PopUpJourneyData> {
        override fun createFromParcel(parcel: Parcel): PopUpJourneyData {
            return PopUpJourneyData(parcel)
        }

        override fun newArray(size: Int): Array<PopUpJourneyData?> {
            return arrayOfNulls(size)
        }
    }
}
