/*
 * Groups order texts for five order types, plus an order-delay text and an after-finish text, read
 * by Gson from upper-case JSON keys, and parcels them. Each of the five nullable entries is
 * written as an int marker: 0 stands for null, and 1 is followed by the entry's own fields. The
 * two required entries come after them with no marker. The Parcel constructor reads in exactly
 * this order, so adding or reordering a field means changing both sides together.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ThankYouPagePrepTextModel(
    @SerializedName("DINEIN") val dineInOrder: DineInOrderText?,
    @SerializedName("DRIVETHRU") val driveThruOrder: OrderStatusMap?,
    @SerializedName("CARHOP") val carhopOrder: OrderStatusMap?,
    @SerializedName("PICKUP") val pickupOrder: OrderStatusMap?,
    @SerializedName("DELIVERY") val deliveryOrder: OrderStatusMap?,
    @SerializedName("ORDER_DELAY") val orderDelay: OrderStatusDetails,
    @SerializedName("AFTER_ORDER_FINISHED") val afterOrderFinished: AfterOrderFinish
) : Parcelable {

    /**
     * Each readInt consumes the presence marker written by writeToParcel before the nested
     * object's fields are read, so a 0 skips straight to the next marker.
     */
    constructor (parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else DineInOrderText.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OrderStatusMap.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OrderStatusMap.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OrderStatusMap.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OrderStatusMap.CREATOR.createFromParcel(parcel),
        OrderStatusDetails.CREATOR.createFromParcel(parcel),
        AfterOrderFinish.CREATOR.createFromParcel(parcel),
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        // List order must match the constructor's argument order: dine-in, drive-thru, carhop,
        // pickup, delivery.
        val mylist = arrayListOf(
            dineInOrder,
            driveThruOrder,
            carhopOrder,
            pickupOrder,
            deliveryOrder
        )
        mylist.forEach {
            if (it == null) {
                p0.writeInt(0)
            } else {
                p0.writeInt(1)
                it.writeToParcel(p0, p1)
            }
        }

        // No presence marker is written here, because these two fields are non-null and the
        // constructor reads them unconditionally.
        orderDelay.writeToParcel(p0, p1)
        afterOrderFinished.writeToParcel(p0, p1)
    }

    companion object CREATOR : Parcelable.Creator<ThankYouPagePrepTextModel> {
        override fun createFromParcel(parcel: Parcel): ThankYouPagePrepTextModel {
            return ThankYouPagePrepTextModel(parcel)
        }

        override fun newArray(size: Int): Array<ThankYouPagePrepTextModel?> {
            return arrayOfNulls(size)
        }
    }
}
