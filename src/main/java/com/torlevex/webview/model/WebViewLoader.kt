/*
 * Carries the URL, request headers and payment settings for a web view and parcels them by hand.
 */
package com.torlevex.webview.model

import android.os.Parcel
import android.os.Parcelable

data class WebViewLoader (val url: String,val headersList: HashMap<String, String>,val isPayment:Boolean,val successUrl:String?,val failureUrl:String?) : Parcelable{
    companion object CREATOR : Parcelable.Creator<WebViewLoader> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): WebViewLoader {
            // Reads in write order: URL, entry count, key/value pairs, payment flag, then the
            // success and failure URLs.
            val url=parcel.readString()
            val mapSize=parcel.readInt()
            val map=HashMap<String?,String?>(mapSize)
            for (i in 0 until mapSize) {
                val  key=parcel.readString()
                val value=parcel.readString()
                map[key] = value
            }
            // The !! throws if no URL string was read.
            return WebViewLoader(url!!,map as HashMap<String, String>,parcel.readInt()!=0,parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<WebViewLoader?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // The count is written first, so createFromParcel knows how many pairs follow.
        dest.writeInt(headersList.size)
        headersList.forEach{ (key,value)->
            dest.writeString(key)
            dest.writeString(value)
        }
        // Stored as 1 or 0, and read back as true for any non-zero value.
        dest.writeInt(if(isPayment) 1 else 0)
        dest.writeString(successUrl)
        dest.writeString(failureUrl)
    }
}
