/*
 * Describes a building address: a visibility switch, the building name or number, the floor and
 * the flat, plus example texts, with each text field paired with an ...Ar field. Gson maps each
 * property from its JSON key. In a Parcel the fields travel positionally: one int for isVisible,
 * then ten strings in declaration order, and the Parcel constructor reads them back in that same
 * order.
 */
package com.sydevan.me.data.model.address_options

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BuildingAddress(
    @SerializedName("isVisible")
    val isVisible: Boolean = true,
    @SerializedName("buildingNoOrName")
    val buildingNoOrName: String?,
    @SerializedName("buildingNoOrNameAr")
    val buildingNoOrNameAr: String?,
    @SerializedName("floorNumber")
    val floorNumber: String?,
    @SerializedName("floorNumberAr")
    val floorNumberAr: String?,
    @SerializedName("flatNumber")
    val flatNumber: String?,
    @SerializedName("flatNumberAr")
    val flatNumberAr: String?,
    @SerializedName("buildingExample")
    val buildingExample: String?,
    @SerializedName("buildingExampleAr")
    val buildingExampleAr: String?,
    @SerializedName("flatExample")
    val flatExample: String?,
    @SerializedName("flatExampleAr")
    val flatExampleAr: String?,
) : Parcelable {

    /**
     * Values are read in write order with no keys, so a mismatch silently puts text into the wrong
     * field. Any nonzero int counts as visible, and a null written by writeString reads back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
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
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean travels as 1 or 0; the reader accepts any nonzero value as true.
        parcel.writeInt(if (isVisible) 1 else 0)
        // From here on, the order of these writes is the wire format. Inserting or reordering a
        // field requires the same change in the Parcel constructor above.
        parcel.writeString(buildingNoOrName)
        parcel.writeString(buildingNoOrNameAr)
        parcel.writeString(floorNumber)
        parcel.writeString(floorNumberAr)
        parcel.writeString(flatNumber)
        parcel.writeString(flatNumberAr)
        parcel.writeString(buildingExample)
        parcel.writeString(buildingExampleAr)
        parcel.writeString(flatExample)
        parcel.writeString(flatExampleAr)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists every field, including the ...Ar fields. A null value prints as the text "null"
     * through string templates.
     */
    override fun toString(): String {
        return "BuildingAddress(" +
                "isVisible=$isVisible, " +
                "buildingNoOrName=$buildingNoOrName, " +
                "buildingNoOrNameAr=$buildingNoOrNameAr, " +
                "floorNumber=$floorNumber, " +
                "floorNumberAr=$floorNumberAr, " +
                "flatNumber=$flatNumber, " +
                "flatNumberAr=$flatNumberAr, " +
                "buildingExample=$buildingExample, " +
                "buildingExampleAr=$buildingExampleAr, " +
                "flatExample=$flatExample, " +
                "flatExampleAr=$flatExampleAr" +
                ")"
    }

    /**
     * The companion is named CREATOR so Android finds it as the static creator field when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<BuildingAddress> {
        override fun createFromParcel(parcel: Parcel): BuildingAddress {
            return BuildingAddress(parcel)
        }

        override fun newArray(size: Int): Array<BuildingAddress?> {
            return arrayOfNulls(size)
        }
    }
}
