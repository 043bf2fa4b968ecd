/*
 * Gson and Parcelize model of notification-center settings: icon strings for read and unread
 * states in English and Arabic, plus enabled flags for the side bar and home screen.
 */
package com.torlevex.api.model.notification_center

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class NotificationCenterData(
    @SerializedName("icons")
    var icons: Icons? = Icons(),
    @SerializedName("sideBar")
    var sideBar: Enabled?,
    @SerializedName("home")
    var home: Enabled?
) : Parcelable {

    @Parcelize
    data class Enabled(
        @SerializedName("enabled")
        val enabled: @RawValue Any?
    ) : Parcelable

    @Parcelize
    data class Icons(
        @SerializedName("unread")
        var unread: Unread? = Unread(),
        @SerializedName("read")
        var read: Read? = Read()
    ) : Parcelable

    @Parcelize
    data class Unread(
        @SerializedName("En")
        var En: String? = null,
        @SerializedName("Ar")
        var Ar: String? = null
    ) : Parcelable

    @Parcelize
    data class Read(
        @SerializedName("En")
        var En: String? = null,
        @SerializedName("Ar")
        var Ar: String? = null
    ) : Parcelable
}
