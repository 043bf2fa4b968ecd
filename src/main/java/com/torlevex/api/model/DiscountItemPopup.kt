/*
 * Parcelable holder for one optional Message, filled by Gson from the message key; the Expose
 * annotation matters only to a Gson instance built to exclude fields without it.
 */
package com.torlevex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlevex.api.model.config.storeclose.Message

class DiscountItemPopup() : Parcelable {

    @Expose
    @SerializedName("message")
    var message: Message? = null

    constructor(parcel: Parcel) : this() {
        // writeParcelable stores the class name along with the object, so reading needs a class
        // loader that can resolve Message; a null message is written as null and read back as
        // null.
        message = parcel.readParcelable(Message::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(message, flags)
    }

    companion object CREATOR : Parcelable.Creator<DiscountItemPopup> {
        override fun createFromParcel(parcel: Parcel): com.torlevex.api.model.DiscountItemPopup {
            return com.torlevex.api.model.DiscountItemPopup(parcel)
        }

        override fun newArray(size: Int): Array<com.torlevex.api.model.DiscountItemPopup?> {
            return arrayOfNulls(size)
        }
    }

}
