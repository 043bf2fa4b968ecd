/*
 * Holds a loyalty member's profile, contact preferences and point data, filled from JSON through
 * the SerializedName keys and passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, so any field added, removed or
 * moved has to change in both places. Nullable numbers, booleans and the nested PointMetrics are
 * written as a presence int (0 absent, 1 present) followed by the value. Booleans are stored as 1
 * or 0. CREATOR rebuilds instances from a Parcel.
 */
package com.pelrolia.sdk.domain.model.member.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "_id" and "__v" map to id and v, and createdAt is the only non-nullable field, so
 * it is written without a presence flag.
 */
data class LoyaltyMemberDetailModel(
        @SerializedName("accountId")
        val accountId: String?,
        @SerializedName("brandId")
        val brandId: String?,
        @SerializedName("cCode")
        val cCode: String?,
        @SerializedName("channel")
        val channel: String?,
        @SerializedName("createdAt")
        val createdAt: Long,
        @SerializedName("dob")
        val dob: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("extUserId")
        val extUserId: String?,
        @SerializedName("firstName")
        val firstName: String?,
        @SerializedName("fullPhnNo")
        val fullPhnNo: String?,
        @SerializedName("gender")
        val gender: String?,
        @SerializedName("_id")
        val id: String?,
        @SerializedName("lastName")
        val lastName: String?,
        @SerializedName("marketId")
        val marketId: String?,
        @SerializedName("masterId")
        val masterId: String?,
        @SerializedName("phnNo")
        val phnNo: String?,
        @SerializedName("pointMetrics")
        var pointMetrics: PointMetrics?,
        @SerializedName("receiveMailOffers")
        val receiveMailOffers: Boolean?,
        @SerializedName("receiveMobileAppOffers")
        val receiveMobileAppOffers: Boolean?,
        @SerializedName("receiveSmsOffers")
        val receiveSmsOffers: Boolean?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("updatedAt")
        val updatedAt: Long?,
        @SerializedName("__v")
        val v: Int?
) : Parcelable {
    // Reads values in writeToParcel's order. A nullable boolean takes two ints: for example, false
    // arrives as 1 then 0, giving false, and null arrives as a single 0.
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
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
            if (parcel.readInt() == 0) null else PointMetrics.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true,
            if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true,
            if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    // Strings are written directly because Parcel.writeString accepts null. The other nullable
    // values are written behind a presence flag so the reader knows whether a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(brandId)
        parcel.writeString(cCode)
        parcel.writeString(channel)
        parcel.writeLong(createdAt)
        parcel.writeString(dob)
        parcel.writeString(email)
        parcel.writeString(extUserId)
        parcel.writeString(firstName)
        parcel.writeString(fullPhnNo)
        parcel.writeString(gender)
        parcel.writeString(id)
        parcel.writeString(lastName)
        parcel.writeString(marketId)
        parcel.writeString(masterId)
        parcel.writeString(phnNo)
        // The nested object writes its own fields, and the constructor reads them back through
        // PointMetrics.CREATOR after a flag of 1.
        if (pointMetrics == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            pointMetrics!!.writeToParcel(parcel, flags)
        }
        if (receiveMailOffers == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // With receiveMailOffers true, this writes 1 then 1, and the constructor reads that
            // back as true.
            parcel.writeInt(if (receiveMailOffers) 1 else 0)
        }
        if (receiveMobileAppOffers == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (receiveMobileAppOffers) 1 else 0)
        }
        if (receiveSmsOffers == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (receiveSmsOffers) 1 else 0)
        }
        parcel.writeString(status)
        // A missing updatedAt takes only one int, so the reader must test the flag before calling
        // readLong.
        if (updatedAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updatedAt)
        }
        if (v == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(v)
        }
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes the static field Android looks up to unparcel this
    // type.
    companion object CREATOR : Parcelable.Creator<LoyaltyMemberDetailModel> {
        override fun createFromParcel(parcel: Parcel): LoyaltyMemberDetailModel {
            return LoyaltyMemberDetailModel(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for the platform to fill when
         * unparcelling arrays.
         */
        override fun newArray(size: Int): Array<LoyaltyMemberDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
