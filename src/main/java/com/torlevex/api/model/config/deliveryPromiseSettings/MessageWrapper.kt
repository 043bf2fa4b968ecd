/*
 * Wraps one optional bilingual Message so it can be read from a "message" JSON key and parceled on
 * its own.
 */
package com.torlevex.api.model.config.deliveryPromiseSettings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageWrapper(
    @SerializedName("message")
    @Expose
    val message: Message? = Message(),
) : Parcelable {
    constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else Message.createFromParcel(parcel)) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the Message's two strings, or only 0 when message is null. The Parcel
        // constructor reads this flag first and yields a null message on 0.
        if (message==null) parcel.writeInt(0) else { parcel.writeInt(1);message.writeToParcel(parcel, flags)}
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageWrapper> {
        override fun createFromParcel(parcel: Parcel): MessageWrapper {
            return MessageWrapper(parcel)
        }

        override fun newArray(size: Int): Array<MessageWrapper?> {
            return arrayOfNulls(size)
        }
    }

}
