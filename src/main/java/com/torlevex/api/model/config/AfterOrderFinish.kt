/*
 * Holds the two call-to-action entries from the CTA1 and CTA2 JSON keys and parcels them back to
 * back, first then second.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AfterOrderFinish(
    @SerializedName("CTA1") val ctaOne: OrderStatusDetails,
    @SerializedName("CTA2") val ctaTwo: OrderStatusDetails
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ctaOne.writeToParcel(parcel, flags)
        ctaTwo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AfterOrderFinish> {
        /**
         * Both entries are non-null by type, so no presence flags are written; they are read back
         * in written order, ctaOne then ctaTwo.
         */
        override fun createFromParcel(parcel: Parcel): AfterOrderFinish {
            val ctaOne: OrderStatusDetails? = OrderStatusDetails.CREATOR.createFromParcel(parcel)
            val ctaTwo: OrderStatusDetails? = OrderStatusDetails.CREATOR.createFromParcel(parcel)
            return AfterOrderFinish(ctaOne!!, ctaTwo!!)
        }

        override fun newArray(size: Int): Array<AfterOrderFinish?> {
            return arrayOfNulls(size)
        }
    }

}
