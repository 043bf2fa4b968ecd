/*
 * Carries the welcome popup's background image, lottie, popup image and media type strings from
 * config, and implements Parcelable by hand so the data can be passed between Android components.
 */
package com.pelrolia.sdk.domain.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WelcomePopUpData(
    @SerializedName("backgroundImage")
    val backgroundImage: String?,
    @SerializedName("lottie")
    val lottieKey: String?,
    @SerializedName("popupImage")
    val popupImage: String?,
    @SerializedName("mediaType")
    val mediaType: String?
) : Parcelable {

    /**
     * Writes the four nullable strings in constructor order; createFromParcel reads them back by
     * position, so both sides must keep the same order or the fields swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundImage)
        parcel.writeString(lottieKey)
        parcel.writeString(popupImage)
        parcel.writeString(mediaType)
    }

    override fun describeContents(): Int {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WelcomePopUpData> {
        override fun createFromParcel(parcel: Parcel): WelcomePopUpData {
            return WelcomePopUpData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<WelcomePopUpData?> {
            return arrayOfNulls(size)
        }
    }

}
