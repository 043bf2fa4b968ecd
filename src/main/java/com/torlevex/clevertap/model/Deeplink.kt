/*
 * Bundles a deeplink string with a store id, service type, extra details and promo code, all
 * non-null strings, and makes the bundle Parcelable. Values go out through writeToParcel and come
 * back through DeeplinkCreator in the same five-field order. The companion's CREATOR is what the
 * Parcelable framework calls to rebuild an instance. Two instances are equal only when all five
 * strings match.
 */
package com.torlevex.clevertap.model

import android.os.Parcel
import android.os.Parcelable

public class Deeplink(

    public val deeplink: String,

    public val storeId: String,

    public val serviceType: String,

    public val extraDetails: String,

    public val promoCode: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Deeplink) return false

        if (deeplink != other.deeplink) return false
        if (storeId != other.storeId) return false
        if (serviceType != other.serviceType) return false
        if (extraDetails != other.extraDetails) return false
        if (promoCode != other.promoCode) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = deeplink.hashCode()
        result = 31 * result + storeId.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + extraDetails.hashCode()
        result = 31 * result + promoCode.hashCode()
        return result
    }

    public override fun toString(): String =
        "Deeplink(deeplink=$deeplink, " +
            "storeId=$storeId, serviceType=$serviceType, extraDetails=$extraDetails, " +
            "promoCode=$promoCode)"

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(deeplink)
        dest.writeString(storeId)
        dest.writeString(serviceType)
        dest.writeString(extraDetails)
        dest.writeString(promoCode)
    }

    public class DeeplinkCreator : Parcelable.Creator<Deeplink> {
        /**
         * Reads the five strings back by position alone. If two writeString calls were swapped,
         * storeId and serviceType values would come back swapped with no error. A null string
         * throws at the !! check.
         */
        override fun createFromParcel(parcel: Parcel): Deeplink =
            Deeplink(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<Deeplink?> =
            arrayOfNulls(size)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<Deeplink> = DeeplinkCreator()
    }
}
