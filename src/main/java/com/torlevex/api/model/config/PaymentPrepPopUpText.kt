/*
 * Groups the payment-preparation pop-up content by journey type, keyed in JSON as DINEIN,
 * DRIVETHRU, CARHOP, PICKUP and DELIVERY, and each journey is optional. For each journey,
 * writeToParcel emits a presence flag followed by the nested PopUpJourneyData. The Parcel
 * constructor reads them back in the same fixed order. Adding, removing or reordering a journey
 * therefore means changing both sides together.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentPrepPopUpText(
    @SerializedName("DINEIN") val dineInJourney: PopUpJourneyData?,
    @SerializedName("DRIVETHRU") val driveThruJourney: PopUpJourneyData?,
    @SerializedName("CARHOP") val carhopJourney: PopUpJourneyData?,
    @SerializedName("PICKUP") val pickupJourney: PopUpJourneyData?,
    @SerializedName("DELIVERY") val deliveryJourney: PopUpJourneyData?

) : Parcelable {
    /**
     * Arguments are evaluated left to right. For example, an instance with only pickupJourney set
     * is written as 0, 0, 0, 1, the pickup fields, then 0, and it is read back here as four nulls
     * and one PopUpJourneyData.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PopUpJourneyData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PopUpJourneyData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PopUpJourneyData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PopUpJourneyData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PopUpJourneyData.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable journey is preceded by a presence flag (0 = null, 1 = present)
        if (dineInJourney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dineInJourney.writeToParcel(parcel, flags)
        }
        if (driveThruJourney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            driveThruJourney.writeToParcel(parcel, flags)
        }
        if (carhopJourney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            carhopJourney.writeToParcel(parcel, flags)
        }
        if (pickupJourney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pickupJourney.writeToParcel(parcel, flags)
        }
        if (deliveryJourney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryJourney.writeToParcel(parcel, flags)
        }
    }

    /**
     * CREATOR is the static entry point Android uses to unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<PaymentPrepPopUpText> {
        override fun createFromParcel(parcel: Parcel): PaymentPrepPopUpText {
            return PaymentPrepPopUpText(parcel)
        }

        override fun newArray(size: Int): Array<PaymentPrepPopUpText?> {
            return arrayOfNulls(size)
        }
    }
}
