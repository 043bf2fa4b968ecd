/*
 * Pairs two OrderStatusMap values, from the JSON keys SELF_SERVICE and TABLE_SERVICE. It flattens
 * them into a Parcel by having each value write itself in turn.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DineInOrderText(
    @SerializedName("SELF_SERVICE") val selfService: OrderStatusMap,
    @SerializedName("TABLE_SERVICE") val tableService: OrderStatusMap,
) : Parcelable {
    /**
     * No presence flag is written, so both values must be non-null. They are read back in the same
     * order writeToParcel uses, self service first, and each map must consume exactly what it
     * wrote.
     */
    constructor(parcel: Parcel) : this(
        OrderStatusMap.CREATOR.createFromParcel(parcel),
        OrderStatusMap.CREATOR.createFromParcel(parcel),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        selfService.writeToParcel(parcel, flags)
        tableService.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DineInOrderText> {
        override fun createFromParcel(parcel: Parcel): DineInOrderText {
            return DineInOrderText(parcel)
        }

        override fun newArray(size: Int): Array<DineInOrderText?> {
            return arrayOfNulls(size)
        }
    }

}
