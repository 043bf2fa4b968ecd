/*
 * Stores six non-null strings (type, country, language, order mode, store name and store id) and
 * lets them pass through an Android Parcel. writeToParcel lays out the six in constructor order,
 * and NotifyMeCreator reads them by position in that same order. The companion's CREATOR exposes
 * the creator as a static field. equals and hashCode include every field, so two instances that
 * differ only in language are distinct.
 */
package com.torlevex.clevertap.model

import android.os.Parcel
import android.os.Parcelable

public class NotifyMe(

    public val type: String,

    public val country: String,

    public val language: String,

    public val orderMode: String,

    public val storeName: String,

    public val storeId: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotifyMe) return false

        if (type != other.type) return false
        if (country != other.country) return false
        if (language != other.language) return false
        if (orderMode != other.orderMode) return false
        if (storeName != other.storeName) return false
        if (storeId != other.storeId) return false

        return true
    }

    /**
     * Mixes all six fields with the 31 multiplier, so position matters: swapping the country and
     * language values generally changes the hash.
     */
    public override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + orderMode.hashCode()
        result = 31 * result + storeName.hashCode()
        result = 31 * result + storeId.hashCode()
        return result
    }

    public override fun toString(): String =
        "NotifyMe(type=$type, " +
            "country=$country, language=$language, orderMode=$orderMode, " +
            "storeName=$storeName, storeId=$storeId)"

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(type)
        dest.writeString(country)
        dest.writeString(language)
        dest.writeString(orderMode)
        dest.writeString(storeName)
        dest.writeString(storeId)
    }

    public class NotifyMeCreator : Parcelable.Creator<NotifyMe> {
        /**
         * If any readString returns null the !! check throws, so the parcel must hold six non-null
         * strings in this order.
         */
        override fun createFromParcel(parcel: Parcel): NotifyMe =
            NotifyMe(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<NotifyMe?> =
            arrayOfNulls(size)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<NotifyMe> = NotifyMeCreator()
    }
}
