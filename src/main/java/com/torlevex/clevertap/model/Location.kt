/*
 * Holds a coordinate pair, longitude first, and makes it Parcelable by writing the two doubles in
 * that order and reading them back in that order in LocationCreator. Equality and hashing go by
 * both coordinates. CREATOR is the static creator the framework looks up.
 */
package com.torlevex.clevertap.model

import android.os.Parcel
import android.os.Parcelable

public class Location(

    public val longitude: Double,

    public val latitude: Double,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Location) return false

        // Coordinates are compared exactly, with no tolerance, so 10.0 and 10.0000001 give
        // different locations.
        if (longitude != other.longitude) return false
        if (latitude != other.latitude) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        return result
    }

    public override fun toString(): String = "Location(longitude=$longitude, latitude=$latitude)"

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeDouble(longitude)
        dest.writeDouble(latitude)
    }

    public class LocationCreator : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location =
            Location(
                parcel.readDouble(),
                parcel.readDouble(),
            )

        override fun newArray(size: Int): Array<Location?> =
            arrayOfNulls(size)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<Location> = LocationCreator()
    }
}
