/*
 * Groups six optional title-and-message entries from the rider tracking payload, parsed by Gson
 * and carried across Android components as a Parcelable. For each field in declaration order,
 * writing emits a presence flag and then, when present, the nested model's own data. CREATOR reads
 * the flags and nested models back in the same order to rebuild the object. The write and read
 * sides share nothing else, so their matching order is the only contract between them.
 */
package com.torlevex.api.model.riderTracking.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RiderTrackingMessagesModel(

    @SerializedName("thankYou")
    val thankYou: TitleMessageModel?,

    @SerializedName("onTimeCta")
    val onTimeCta: TitleMessageModel?,

    @SerializedName("delayedOrderCta")
    val delayedOrderCta: TitleMessageModel?,

    @SerializedName("notDeliveredCta")
    val notDeliveredCta: TitleMessageModel?,

    @SerializedName("delayedOrder")
    val delayedOrder: TitleMessageModel?,

    @SerializedName("notDelivered")
    val notDelivered: TitleMessageModel?
) : Parcelable {

    //region Parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // A 0 flag marks a null field with nothing after it; a 1 means the nested model's data
        // comes next.
        if (thankYou == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested model writes its fields straight into this same parcel, right after its
            // flag.
            thankYou.writeToParcel(this, flags)
        }

        if (onTimeCta == null) {
            writeInt(0)
        } else {
            writeInt(1)
            onTimeCta.writeToParcel(this, flags)
        }

        if (delayedOrderCta == null) {
            writeInt(0)
        } else {
            writeInt(1)
            delayedOrderCta.writeToParcel(this, flags)
        }

        if (notDeliveredCta == null) {
            writeInt(0)
        } else {
            writeInt(1)
            notDeliveredCta.writeToParcel(this, flags)
        }

        if (delayedOrder == null) {
            writeInt(0)
        } else {
            writeInt(1)
            delayedOrder.writeToParcel(this, flags)
        }

        // notDelivered is written last, so it must also be the last constructor argument read in
        // createFromParcel.
        if (notDelivered == null) {
            writeInt(0)
        } else {
            writeInt(1)
            notDelivered.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RiderTrackingMessagesModel> =
            object : Parcelable.Creator<RiderTrackingMessagesModel> {
                override fun createFromParcel(parcel: Parcel): RiderTrackingMessagesModel {
                    // Each readInt consumes one flag before deciding whether to read a nested
                    // model. For example, if thankYou is null and onTimeCta is present, writing
                    // produces 0, then 1 followed by onTimeCta's data. Reading gives null, then
                    // consumes the 1 and builds onTimeCta from the bytes that follow.
                    return RiderTrackingMessagesModel(
                        if (parcel.readInt() == 0) null else TitleMessageModel.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else TitleMessageModel.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else TitleMessageModel.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else TitleMessageModel.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else TitleMessageModel.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else TitleMessageModel.CREATOR.createFromParcel(
                            parcel
                        ),
                    )
                }

                // Returns an array of the requested size with every slot null, as
                // Parcelable.Creator expects.
                override fun newArray(size: Int): Array<RiderTrackingMessagesModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
    //endregion

}
