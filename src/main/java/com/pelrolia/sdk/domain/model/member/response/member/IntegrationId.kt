package com.pelrolia.sdk.domain.model.member.response.member

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * This class is use for integration data
 * It contains [id] property for getting id of the integration
 * It contains [vendorMemberId] property for getting member id of the integration vendor
 * It contains [vendor] property Get Vendor for getting vendor of integration id
 * It contains [isMemberDeleted] property for getting member is deleted or not
 * It contains [isActive] property getting member is  active or not
 */
data class IntegrationId(
    @SerializedName("id")
    val id: String,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("isMemberDeleted")
    val isMemberDeleted: Boolean,
    @SerializedName("vendor")
    val vendor: String,
    @SerializedName("vendorMemberId")
    val vendorMemberId: String
)
    : Parcelable  {

    /**
     * Reads fields in the same order writeToParcel writes them; the !! assumes the parcel came
     * from writeToParcel, which writes all three strings from non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Parcel has no boolean write here, so each flag is stored as an int: 1 for true, 0 for
        // false, read back with != 0.
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(if (isMemberDeleted) 1 else 0)
        dest.writeString(vendor)
        dest.writeString(vendorMemberId)
    }

    override fun describeContents()=0

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name to rebuild
         * the object.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<IntegrationId> {
            override fun createFromParcel(parcel: Parcel): IntegrationId {
                return IntegrationId(parcel)
            }

            override fun newArray(size: Int): Array<IntegrationId?> {
                return arrayOfNulls(size)
            }

        }
    }

}
