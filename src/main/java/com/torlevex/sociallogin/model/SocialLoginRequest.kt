/*
 * Holds the social-login fields sent to the server and lets them be passed between Android
 * components as a Parcelable. The Gson names map each property to a JSON key. Parceling writes the
 * seven strings in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.torlevex.sociallogin.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class SocialLoginRequest() : Parcelable {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("medium")
    var medium: String? = null

    @SerializedName("socialKey")
    var socialKey: String? = null

    @SerializedName("addressId")
    var addressId: String? = null

    @SerializedName("addressType")
    var addressType: String? = null

    @SerializedName("token")
    var token: String? = null


    /**
     * The reads must match the order in writeToParcel. Swapping two lines would silently put
     * values in the wrong fields.
     */
    internal constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        email = parcel.readString()
        medium = parcel.readString()
        socialKey = parcel.readString()
        addressId = parcel.readString()
        addressType = parcel.readString()
        token = parcel.readString()
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(medium)
        parcel.writeString(socialKey)
        parcel.writeString(addressId)
        parcel.writeString(addressType)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android needs to
     * rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<SocialLoginRequest> {
        override fun createFromParcel(parcel: Parcel): SocialLoginRequest {
            return SocialLoginRequest(parcel)
        }

        override fun newArray(size: Int): Array<SocialLoginRequest?> {
            return arrayOfNulls(size)
        }
    }
}
