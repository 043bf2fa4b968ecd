/*
 * Holds four nullable strings for an order status: a text, a status, a message and a sub-message,
 * from the JSON keys text, orderStatus, orderStatusMssg and orderStatusSubMssg. It copies them
 * through a Parcel as a fixed sequence of four strings.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderStatusDetails(
    @SerializedName("text") val text: String?,
    @SerializedName("orderStatus") val orderStatus: String?,
    @SerializedName("orderStatusMssg") val orderStatusMsg: String?,
    @SerializedName("orderStatusSubMssg") val orderStatusSubMsg: String?,
) : Parcelable {
    /**
     * Reads the four strings in exactly the order writeToParcel writes them. OrderStatus reads
     * these details from a shared Parcel, so a different count or order here would shift every
     * value read after them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(orderStatus)
        parcel.writeString(orderStatusMsg)
        parcel.writeString(orderStatusSubMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderStatusDetails> {
        override fun createFromParcel(parcel: Parcel): OrderStatusDetails {
            return OrderStatusDetails(parcel)
        }

        override fun newArray(size: Int): Array<OrderStatusDetails?> {
            return arrayOfNulls(size)
        }
    }

}
