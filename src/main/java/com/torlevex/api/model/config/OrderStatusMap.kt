/*
 * Holds one optional OrderStatus for each of six order stages, from PENDING to DELIVERED, plus an
 * image URL, with Gson mapping the JSON keys to properties through SerializedName. The class is
 * also Parcelable, so the map can cross Android component boundaries. writeToParcel and the Parcel
 * constructor are a matched pair: the constructor must read fields in exactly the order
 * writeToParcel writes them. Each nested OrderStatus is written and read through its own
 * writeToParcel and CREATOR.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderStatusMap(

    @SerializedName("PENDING")
    val pendingStatus: OrderStatus?,

    @SerializedName("CONFIRMED")
    val confirmedStatus: OrderStatus?,

    @SerializedName("BEING_PREPARED")
    val beingPreparedStatus: OrderStatus?,

    @SerializedName("READY") val readyStatus: OrderStatus?,

    @SerializedName("ON_THE_WAY") val onthewayStatus: OrderStatus?,

    @SerializedName("DELIVERED") val deliveredStatus: OrderStatus?,

    @SerializedName("imageUrl") val imageUrl: String?

) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each presence flag is read just before
     * its status, which matches the write order. Any flag value other than 0 counts as present.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else OrderStatus.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OrderStatus.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OrderStatus.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OrderStatus.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OrderStatus.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OrderStatus.CREATOR.createFromParcel(parcel),
        parcel.readString()

    ) {
    }

    /**
     * Returning 0 means the parceled contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable status is preceded by a presence flag (0 = null, 1 = present)
        if (pendingStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pendingStatus.writeToParcel(parcel, flags)
        }

        if (confirmedStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            confirmedStatus.writeToParcel(parcel, flags)
        }

        if (beingPreparedStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            beingPreparedStatus.writeToParcel(parcel, flags)
        }

        if (readyStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            readyStatus.writeToParcel(parcel, flags)
        }
        if (onthewayStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            onthewayStatus.writeToParcel(parcel, flags)
        }
        if (deliveredStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveredStatus.writeToParcel(parcel, flags)
        }
        // imageUrl goes last with no presence flag, because writeString accepts null and
        // readString returns it as null.
        parcel.writeString(imageUrl)
    }

    /**
     * Android finds this static CREATOR to rebuild instances from a Parcel. newArray returns an
     * all-null array of the requested size for typed array reads.
     */
    companion object CREATOR : Parcelable.Creator<OrderStatusMap> {
        override fun createFromParcel(parcel: Parcel): OrderStatusMap {
            return OrderStatusMap(parcel)
        }

        override fun newArray(size: Int): Array<OrderStatusMap?> {
            return arrayOfNulls(size)
        }
    }
}
