/*
 * Describes an order's delivery choice as five non-null strings: order type, address type, city
 * name, city id and store id. Parcelable support writes those strings in constructor order, and
 * DeliveryTypeCreator reads them back in that same order. CREATOR is the static hook the framework
 * resolves. equals and hashCode use every field, so instances behave by value as map keys or set
 * members.
 */
package com.torlevex.clevertap.model

import android.os.Parcel
import android.os.Parcelable

public class DeliveryType(

    public val orderType: String,

    public val addressType: String,

    public val cityName: String,

    public val cityId: String,

    public val storeId: String,
) : Parcelable {
    /**
     * 0 tells the framework that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryType) return false

        if (orderType != other.orderType) return false
        if (addressType != other.addressType) return false
        if (cityName != other.cityName) return false
        if (cityId != other.cityId) return false
        if (storeId != other.storeId) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = orderType.hashCode()
        result = 31 * result + addressType.hashCode()
        result = 31 * result + cityName.hashCode()
        result = 31 * result + cityId.hashCode()
        result = 31 * result + storeId.hashCode()
        return result
    }

    public override fun toString(): String =
        "DeliveryType(orderType=$orderType, " +
            "addressType=$addressType, cityName=$cityName, cityId=$cityId, " +
            "storeId=$storeId)"

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(orderType)
        dest.writeString(addressType)
        dest.writeString(cityName)
        dest.writeString(cityId)
        dest.writeString(storeId)
    }

    public class DeliveryTypeCreator : Parcelable.Creator<DeliveryType> {
        /**
         * Each readString must return non-null, because the !! checks throw on null; cityId is
         * read back as text, not as a number.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryType =
            DeliveryType(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<DeliveryType?> =
            arrayOfNulls(size)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<DeliveryType> = DeliveryTypeCreator()
    }
}
