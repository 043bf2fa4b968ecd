/*
 * Holds a voucher that Gson fills from JSON and that Android passes between components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must stay in step: each field is written
 * and read in one fixed order, booleans travel as ints, and rewardInfo travels as a Gson JSON
 * string.
 */
package com.pelrolia.sdk.domain.model.reward_history

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class Voucher(var isFooter: Boolean) :
    Parcelable {

    @SerializedName("couponCode")
    var couponCode: String? = null

    @SerializedName("createdAt")
    var createdAt: String? = null
        /**
         * The private setter still lets the nested Creator assign this field, since Kotlin nested
         * classes see the outer class's private members.
         */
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
     * isFooter and the voucher fields are written to the parcel; country comes back at its default
     * after a round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isFooter) 1 else 0)
        out.writeString(couponCode)
        out.writeString(createdAt)
        out.writeString(expiresAt)
        // writeValue keeps a null expiresDate as null, which a plain writeLong could not carry.
        out.writeValue(expiresDate)
        out.writeInt(if (isVoucherUsed) 1 else 0)
        // A null rewardInfo becomes the JSON text "null", which fromJson turns back into null on
        // reading.
        out.writeString(Gson().toJson(rewardInfo))
    }

    class Creator : Parcelable.Creator<Voucher> {
        override fun createFromParcel(parcel: Parcel): Voucher {
            // Must read exactly what writeToParcel wrote, in the same order; ints nonzero meaning true.
            return Voucher(parcel.readInt() != 0).apply {
                couponCode = parcel.readString()
                createdAt = parcel.readString()
                expiresAt = parcel.readString()
                expiresDate = parcel.readValue(Long::class.java.classLoader) as Long?
                isVoucherUsed = parcel.readInt() != 0
                rewardInfo = Gson().fromJson(parcel.readString(), RewardData::class.java)
            }
        }

        override fun newArray(size: Int): Array<Voucher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = Creator()
    }
}
