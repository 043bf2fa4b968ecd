package com.pelrolia.sdk.domain.model.reward_history

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Voucher(var isFooter: Boolean) :
    Parcelable {

    @SerializedName("couponCode")
    var couponCode: String? = null

    @SerializedName("createdAt")
    var createdAt: String? = null
        private set

    @SerializedName("expiresAt")
    var expiresAt: String? = null
        private set

    @SerializedName("expiryDate")
    var expiresDate: Long? = null
        private set

    @SerializedName("isConsumed")
    var isVoucherUsed: Boolean = false
        private set

    @SerializedName("rewardInfo")
    var rewardInfo: RewardData? = null

    @SerializedName("country")
    val country:String=""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only isFooter is written to the parcel, so every other field comes back at its default after
     * a round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isFooter) 1 else 0)
    }

    class Creator : Parcelable.Creator<Voucher> {
        override fun createFromParcel(parcel: Parcel): Voucher {
            // Must read exactly what writeToParcel wrote: one int, nonzero meaning true.
            return Voucher(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Voucher?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks up this static CREATOR field by name, so it needs JvmField to be visible as a
     * plain field.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = Creator()
    }
}
