/*
 * Groups a street-or-area text, its ...Ar counterpart and an optional list of AddressSubType
 * entries. In a Parcel these travel as two strings, then a presence flag and, when the flag is 1,
 * a count followed by each entry's own body. Decoding each entry is left to AddressSubType's
 * CREATOR.
 */
package com.sydevan.me.data.model.address_options

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BuildingVillaAddressType(
    @SerializedName("streetNameAera")
    var streetNameAera: String?,
    @SerializedName("streetNameAeraAr")
    val streetNameAeraAr: String?,
    @SerializedName("addressSubType")
    val addressSubType: List<AddressSubType>?,
) : Parcelable {

    /**
     * Keeps a null list apart from an empty one. Flag 0 gives null, while flag 1 with a count of 0
     * gives an empty list. With flag 1 and a count of 2, two AddressSubType bodies are read back
     * to back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<AddressSubType>().apply {
                // The count is read only after a 1 flag, matching the write order below.
                val size = parcel.readInt()
                repeat(size)
                {
                    add(AddressSubType.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(streetNameAera)
        parcel.writeString(streetNameAeraAr)
        if (addressSubType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Entries carry no length of their own, so this count alone tells the reader how many
            // bodies to consume.
            parcel.writeInt(addressSubType.size)
            addressSubType.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuildingVillaAddressType> {
        override fun createFromParcel(parcel: Parcel): BuildingVillaAddressType {
            return BuildingVillaAddressType(parcel)
        }

        override fun newArray(size: Int): Array<BuildingVillaAddressType?> {
            return arrayOfNulls(size)
        }
    }
}
