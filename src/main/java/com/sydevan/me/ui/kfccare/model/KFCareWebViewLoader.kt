/*
 * Carries a URL, an app scheme and an optional string-to-string header map, and flattens them into
 * a Parcel and back. writeToParcel writes url, then appScheme, then a presence flag, then the
 * entry count followed by alternating key and value strings. createFromParcel must read these in
 * exactly that order, or every later field is misaligned.
 */
package com.sydevan.me.ui.kfccare.model

import android.os.Parcel
import android.os.Parcelable

data class KFCareWebViewLoader(
    val url: String?,
    val appScheme: String?,
    val headersList: HashMap<String, String>?
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(appScheme)
        // A flag of 0 marks a null map, so the reader can tell null from an empty map. An empty
        // map writes 1 followed by a size of 0, and is read back as an empty map.
        if (headersList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(headersList.size)
            for ((key, value) in headersList) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }

    }
    companion object CREATOR : Parcelable.Creator<KFCareWebViewLoader> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): KFCareWebViewLoader {
            val url = parcel.readString()
            val appScheme = parcel.readString()
            var headersList: HashMap<String, String>? = null
            if (parcel.readInt() != 0) {
                val mapSize = parcel.readInt()
                // Keys and values are stored as read from the parcel, nulls included
                val entries = HashMap<String?, String?>(mapSize)
                // Each pass reads the key before its value, matching the write order, so mapSize
                // passes consume exactly the strings written.
                for (i in 0 until mapSize) {
                    entries[parcel.readString()] = parcel.readString()
                }
                headersList = entries as HashMap<String, String>
            }
            return KFCareWebViewLoader(url, appScheme, headersList)
        }

        override fun newArray(size: Int): Array<KFCareWebViewLoader?> {
            return arrayOfNulls(size)
        }
    }
}
