/*
 * Holds optional order status details for two payment kinds, from the JSON keys CARD and COD, and
 * serializes them to a Parcel. Each nullable entry is written behind an int marker so the reader
 * knows whether details follow. The card entry comes first on both the writing and the reading
 * side.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderStatus(
    @SerializedName("CARD") val cardDetail: OrderStatusDetails?,
    @SerializedName("COD") val codDetail: OrderStatusDetails?
) : Parcelable {
    // each entry is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else OrderStatusDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) OrderStatusDetails.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Writes 0 for a null entry, or 1 followed by the details. For example, a null card and a
     * present cod give 0, then 1, then cod's four strings. The constructor treats any nonzero
     * marker as present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cardDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardDetail.writeToParcel(parcel, flags)
        }
        if (codDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            codDetail.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderStatus> {
        override fun createFromParcel(parcel: Parcel): OrderStatus {
            return OrderStatus(parcel)
        }

        override fun newArray(size: Int): Array<OrderStatus?> {
            return arrayOfNulls(size)
        }
    }

}
