/*
 * Holds an optional preparation time as an Android Parcelable. The writer emits a presence flag
 * and then the value if there is one, and CREATOR reads the same sequence back, so both must
 * change in step.
 */
package com.torlevex.api.model.orderpreptime

import android.os.Parcel
import android.os.Parcelable

data class OrderPrepTime(
    val prepTime: Int?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the value; a null time writes only the flag
        if (prepTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(prepTime)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPrepTime> = object : Parcelable.Creator<OrderPrepTime> {

            override fun createFromParcel(parcel: Parcel): OrderPrepTime =
                OrderPrepTime(prepTime = if (parcel.readInt() == 0) null else parcel.readInt())

            override fun newArray(size: Int): Array<OrderPrepTime?> = arrayOfNulls(size)

        }
    }

}
