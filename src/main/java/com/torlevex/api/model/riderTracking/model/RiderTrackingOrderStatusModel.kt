/*
 * Holds one rider-tracking order status, decoded by Gson from JSON keys that match each property,
 * and lets it be passed between Android components as a Parcelable. writeToParcel flattens the
 * fields into a Parcel in constructor order. CREATOR.createFromParcel rebuilds an instance by
 * reading them back in that same order, so the two methods share one positional format with no
 * field names in it. Every field is nullable, so a response that omits a key still yields an
 * instance with null in that slot.
 */
package com.torlevex.api.model.riderTracking.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and all but statusCode are kept as raw strings, so times, ids and
 * latitude/longitude values reach callers unparsed.
 */
data class RiderTrackingOrderStatusModel(
    @SerializedName("driverName")
    val driverName:String?,
    @SerializedName("driverPhone")
    val driverPhone:String?,
    @SerializedName("trackId")
    val trackId:String?,
    @SerializedName("orderDeliveredTime")
    val orderDeliveredTime:String?,
    @SerializedName("orderPickedTime")
    val orderPickedTime:String?,
    @SerializedName("estimatedTime")
    val estimatedTime:String?,
    @SerializedName("driverReachedCustomerGeofenceTime")
    val driverReachedCustomerGeofenceTime:String?,
    @SerializedName("storeId")
    val storeId:String?,
    @SerializedName("orderId")
    val orderId:String?,
    @SerializedName("orderStatusName")
    val orderStatusName:String?,
    @SerializedName("countryId")
    val countryId:String?,
    @SerializedName("brandId")
    val brandId:String?,
    @SerializedName("orderPosId")
    val orderPosId:String?,
    @SerializedName("externalOrderId")
    val externalOrderId:String?,
    @SerializedName("businessDate")
    val businessDate:String?,
    @SerializedName("createdAt")
    val createdAt:String?,
    @SerializedName("orderStatusId")
    val orderStatusId:String?,
    @SerializedName("customerPhone")
    val customerPhone:String?,
    @SerializedName("customerFirstName")
    val customerFirstName:String?,
    @SerializedName("customerLastName")
    val customerLastName:String?,
    @SerializedName("deliveryLocationLat")
    val deliveryLocationLat:String?,
    @SerializedName("deliveryLocationLng")
    val deliveryLocationLng:String?,
    @SerializedName("countryName")
    val countryName:String?,
    @SerializedName("brandName")
    val brandName:String?,
    @SerializedName("statusCode")
    val statusCode:Int?,
    @SerializedName("message")
    val message:String?
) : Parcelable {
    // Fields are written strictly in constructor order because createFromParcel reads them by
    // position. Adding, removing or reordering a field here without the same change there shifts
    // every later value into the wrong property. writeString accepts null, so the nullable strings
    // need no presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(driverName)
        parcel.writeString(driverPhone)
        parcel.writeString(trackId)
        parcel.writeString(orderDeliveredTime)
        parcel.writeString(orderPickedTime)
        parcel.writeString(estimatedTime)
        parcel.writeString(driverReachedCustomerGeofenceTime)
        parcel.writeString(storeId)
        parcel.writeString(orderId)
        parcel.writeString(orderStatusName)
        parcel.writeString(countryId)
        parcel.writeString(brandId)
        parcel.writeString(orderPosId)
        parcel.writeString(externalOrderId)
        parcel.writeString(businessDate)
        parcel.writeString(createdAt)
        parcel.writeString(orderStatusId)
        parcel.writeString(customerPhone)
        parcel.writeString(customerFirstName)
        parcel.writeString(customerLastName)
        parcel.writeString(deliveryLocationLat)
        parcel.writeString(deliveryLocationLng)
        parcel.writeString(countryName)
        parcel.writeString(brandName)
        // presence flag, followed by the value when present
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Here statusCode is smart-cast to Int. A statusCode of 200 is written as 1 then 200,
            // while null is written as just 0.
            parcel.writeInt(statusCode)
        }
        // message follows statusCode, so the reader must consume the flag, and the value when
        // present, before reading it.
        parcel.writeString(message)
    }

    // Zero means no special objects such as file descriptors are among the fields.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so the Android framework can find it when unparceling this type.
    companion object CREATOR : Parcelable.Creator<RiderTrackingOrderStatusModel> {
        override fun createFromParcel(parcel: Parcel): RiderTrackingOrderStatusModel {
            // Kotlin evaluates these arguments left to right, which matches the write order. The
            // second-to-last argument reads the presence flag and reads the Int only when that
            // flag is nonzero.
            return RiderTrackingOrderStatusModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Supplies an empty typed array when arrays of this model are unparceled.
         */
        override fun newArray(size: Int): Array<RiderTrackingOrderStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
