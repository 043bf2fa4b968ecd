/*
 * Holds a member's point totals and expiry value, filled by Gson from the JSON keys in each
 * annotation and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must agree on field order and on an int presence flag before each value; CREATOR
 * builds instances through that constructor.
 */
package com.pelrolia.sdk.domain.model.member.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PointMetrics(
    @SerializedName("pointBalance")
    var pointBalance: Int? = 0,

    @SerializedName("totalBurnt")
    var totalBurnt: Int? = 0,

    @SerializedName("totalEarned")
    var totalEarned: Int? = 0,

    @SerializedName("totalExpired")
    var totalExpired: Int? = 0,

    @SerializedName("totalSaved")
    var totalSaved: Int? = 0,

    @SerializedName("expiringPoints")
    var expiringPoints: Int? = 0,

    @SerializedName("expiringAfter")
    var expiringAfter: Long? = 0L

) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them: for each one an int flag, where 0 means
     * null and no value follows, otherwise the value itself. A null totalBurnt takes a single int,
     * so reading a value after a 0 flag would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        pointBalance = if (parcel.readInt() == 0) null else parcel.readInt(),
        totalBurnt = if (parcel.readInt() == 0) null else parcel.readInt(),
        totalEarned = if (parcel.readInt() == 0) null else parcel.readInt(),
        totalExpired = if (parcel.readInt() == 0) null else parcel.readInt(),
        totalSaved = if (parcel.readInt() == 0) null else parcel.readInt(),
        expiringPoints = if (parcel.readInt() == 0) null else parcel.readInt(),
        expiringAfter = if (parcel.readInt() == 0) null else parcel.readLong()
    ) {
    }

    /**
     * Each nullable field writes flag 1 followed by its value, or only 0 when null; for example a
     * pointBalance of 250 writes 1 then 250.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pointBalance?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        totalBurnt?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        totalEarned?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        totalExpired?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        totalSaved?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        expiringPoints?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // expiringAfter is a Long, so its value goes through writeLong to match readLong in the
        // constructor.
        expiringAfter?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointMetrics> {
        override fun createFromParcel(parcel: Parcel): PointMetrics {
            return PointMetrics(parcel)
        }

        override fun newArray(size: Int): Array<PointMetrics?> {
            return arrayOfNulls(size)
        }
    }
}
