/*
 * Holds one text in Arabic and English as nullable strings. Gson fills them from the "Ar" and "En"
 * keys, and they are parceled as those two strings in that order.
 */
package com.torlevex.api.model.config.deliveryPromiseSettings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("Ar")
    @Expose
    val ar: String? = null,
    @SerializedName("En")
    @Expose
    val en: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ar)
        parcel.writeString(en)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            return Message(parcel)
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }

    fun getTextMessage(isArabic: Boolean): String {
        // Picks the language by the flag and returns an empty string when that text is null, with
        // no fallback to the other language. For example, ar=null with isArabic=true gives "".
        return if (isArabic) ar ?: "" else en ?: ""
    }
}
