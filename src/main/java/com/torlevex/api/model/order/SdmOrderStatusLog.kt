/*
 * Data class for one entry of an order's status log, filled by Gson and passed between Android
 * components as a Parcelable. The Int and Long fields may both be null, so writeToParcel and the
 * Parcel constructor put an Int flag before each. The constructor relies on Kotlin evaluating
 * arguments left to right, which reads the fields in the order they were written.
 */
package com.torlevex.api.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * equals, hashCode and copy are generated by the data class and cover all four properties.
 */
data class SdmOrderStatusLog(
    @SerializedName("_id")
    var id:String? = null,
    @SerializedName("sdmOrderStatus")
    var sdmOrderStatus: Int? = null,
    @SerializedName("updatedAt")
    val updatedAt: Long? = null,
    @SerializedName("sdmOrderStatusValue")
    val sdmOrderStatusValue: String? = null
) : Parcelable {
    // Nullable numbers are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString()
    )

    /**
     * For example, sdmOrderStatus 3 with a null updatedAt writes id, 1, 3, 0, then
     * sdmOrderStatusValue, and the reader consumes exactly those five values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        if (sdmOrderStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sdmOrderStatus!!)
        }
        if (updatedAt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(updatedAt)
        }
        out.writeString(sdmOrderStatusValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SdmOrderStatusLog> =
            object : Parcelable.Creator<SdmOrderStatusLog> {
                override fun createFromParcel(parcel: Parcel): SdmOrderStatusLog {
                    return SdmOrderStatusLog(parcel)
                }

                override fun newArray(size: Int): Array<SdmOrderStatusLog?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
