/*
 * Holds a coupon's message and title, each a bilingual Message, read from JSON by Gson and written
 * to Android Parcels. In the parcel, each field is a presence int, then the Message's two strings
 * only when that int is 1.
 */
package com.torlevex.api.model.config.deliveryPromiseSettings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CouponShared(
    @SerializedName("message")
    @Expose
    val message: Message? = Message(),
    @SerializedName("title")
    @Expose
    val title: Message? = Message(),
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them: message, then title. A flag of 0 gives
     * null, not the default Message().
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Message.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Message.createFromParcel(parcel)
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (message == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            message.writeToParcel(parcel, flags)
        }
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponShared> {
        override fun createFromParcel(parcel: Parcel): CouponShared {
            return CouponShared(parcel)
        }

        override fun newArray(size: Int): Array<CouponShared?> {
            return arrayOfNulls(size)
        }
    }

}
