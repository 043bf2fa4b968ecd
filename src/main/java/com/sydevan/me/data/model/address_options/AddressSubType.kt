/*
 * Holds up to three optional address variants (building, villa and compound) that Gson fills from
 * JSON keys and Android passes through a Parcel. Each variant is written as a presence int, 0 or
 * 1, followed by that variant's own parcel body only when the int is 1. The Parcel constructor
 * reads the three slots back in the same fixed order, so the writer and the reader must change
 * together.
 */
package com.sydevan.me.data.model.address_options

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddressSubType(
    @SerializedName("buildingAddress")
    var buildingAddress: BuildingAddress? = null,
    @SerializedName("villaAddress")
    val villaAddress: VillaAddress? = null,
    @SerializedName("compoundAddress")
    val compoundAddress: CompoundAddress? = null,
) : Parcelable {

    /**
     * Each readInt consumes one presence flag before any variant data, so a 0 yields null and
     * reads nothing more. For example, flags 1, 0, 1 rebuild the building and compound slots and
     * leave the villa slot null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            BuildingAddress.CREATOR.createFromParcel(
                parcel
            )
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            VillaAddress.CREATOR.createFromParcel(
                parcel
            )
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            CompoundAddress.CREATOR.createFromParcel(
                parcel
            )
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null slot writes only the 0 flag; writing nothing would shift every later read by one
        // int.
        if (buildingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the 1 flag, the variant appends its own fields inline with no length prefix,
            // so its CREATOR must read exactly what it writes.
            buildingAddress?.writeToParcel(parcel, flags)
        }
        if (villaAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            villaAddress?.writeToParcel(parcel, flags)
        }
        if (compoundAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            compoundAddress?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android's unparceling looks up a static field by that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<AddressSubType> {
        override fun createFromParcel(parcel: Parcel): AddressSubType {
            return AddressSubType(parcel)
        }

        /**
         * The framework fills the all-null slots of this array itself.
         */
        override fun newArray(size: Int): Array<AddressSubType?> {
            return arrayOfNulls(size)
        }
    }
}
