/*
 * Parcelable holder for one optional Message from the message JSON key, built the same way as
 * DiscountItemPopup, with the no-argument constructor used by Gson and the Parcel constructor used
 * by CREATOR.
 */
package com.torlevex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlevex.api.model.config.storeclose.Message

class FreeItemsPopup() : Parcelable {

    @Expose
    @SerializedName("message")
    var message: Message? = null

    constructor(parcel: Parcel) : this() {
        // The Message class loader lets readParcelable resolve the class name that writeParcelable
        // stored, and this single read matches the single write in writeToParcel.
        message = parcel.readParcelable(Message::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(message, flags)
    }

    companion object CREATOR : Parcelable.Creator<FreeItemsPopup> {
        override fun createFromParcel(parcel: Parcel): com.torlevex.api.model.FreeItemsPopup {
            return com.torlevex.api.model.FreeItemsPopup(parcel)
        }

        override fun newArray(size: Int): Array<com.torlevex.api.model.FreeItemsPopup?> {
            return arrayOfNulls(size)
        }
    }

}
