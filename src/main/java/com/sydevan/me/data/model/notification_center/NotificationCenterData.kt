/*
 * Holds Gson-mapped home and side bar settings, each optional, and carries them through a Parcel.
 * The secondary constructor must read the fields in the same order, with the same flags, that
 * writeToParcel writes them, because a Parcel stores no field names. The CREATOR objects let
 * Android rebuild both classes from a Parcel.
 */
package com.sydevan.me.data.model.notification_center

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotificationCenterData(
    @SerializedName("home")
    val home: Enabled?,
    @SerializedName("sideBar")
    val sideBar: Enabled?
) : Parcelable {
    // Each field is preceded by an int flag: 0 for null, 1 for a present value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Enabled.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) Enabled.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Writes home before sideBar. For example, a null home with a present sideBar writes 0, then
     * 1, then sideBar's value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (home == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            home.writeToParcel(parcel, flags)
        }
        if (sideBar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sideBar.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means neither class holds file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationCenterData> {
        override fun createFromParcel(parcel: Parcel): NotificationCenterData {
            return NotificationCenterData(parcel)
        }

        override fun newArray(size: Int): Array<NotificationCenterData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Keeps enabled untyped, so writeValue and readValue store a type tag with it. readValue uses
     * this class's loader to rebuild the value.
     */
    data class Enabled(
        @SerializedName("enabled")
        val enabled: Any?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readValue(Enabled::class.java.classLoader)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(enabled)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Enabled> {
            override fun createFromParcel(parcel: Parcel): Enabled {
                return Enabled(parcel)
            }

            override fun newArray(size: Int): Array<Enabled?> {
                return arrayOfNulls(size)
            }
        }
    }
}
