/*
 * Holds one country's entry as Gson reads it from JSON, and carries it between Android components
 * as a Parcelable. The Gson keys are the same as the property names. The parcel format is a fixed
 * field order that writeToParcel writes and CREATOR reads back, with the nested geo-fence list
 * flattened into length-prefixed runs of doubles.
 */
package com.torlevex.countrymanager.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CountriesData(
    @SerializedName("country")
    val country: String?,
    @SerializedName("countryAr")
    val countryAr: String?,
    @SerializedName("defaultCCode")
    val defaultCCode: String?,
    @SerializedName("flagImage")
    val flagImage: String?,
    @SerializedName("fullCountryName")
    val fullCountryName: String?,
    @SerializedName("shortCountryName")
    val shortCountryName: String?,
    @SerializedName("countryGeoFenceCoords")
    val countryGeoFenceCoords: List<List<Double>>,
    @SerializedName("countrySwitchInterval")
    val countrySwitchInterval: Int

) : Parcelable {

    /**
     * The field order here is the parcel format. createFromParcel reads in exactly this order, so
     * any field that is added, removed or moved must change in both places, or every later value
     * is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(countryAr)
        parcel.writeString(defaultCCode)
        parcel.writeString(flagImage)
        parcel.writeString(fullCountryName)
        parcel.writeString(shortCountryName)

        // The nested list is flattened as a count followed by its values: for [[1.0, 2.0], [3.0,
        // 4.0, 5.0]] the parcel gets 2, 2, 1.0, 2.0, 3, 3.0, 4.0, 5.0. An empty outer list writes
        // only 0.
        parcel.writeInt(countryGeoFenceCoords.size) // Size of the outer list
        for (innerList in countryGeoFenceCoords) {
            parcel.writeInt(innerList.size) // Size of each inner list
            for (coordinate in innerList) {
                parcel.writeDouble(coordinate) // Each Double value
            }
        }
        parcel.writeInt(countrySwitchInterval)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CountriesData> {
            override fun createFromParcel(parcel: Parcel): CountriesData {
                // The six strings may come back null, which matches the nullable properties.
                val country = parcel.readString()
                val countryAr = parcel.readString()
                val defaultCCode = parcel.readString()
                val flagImage = parcel.readString()
                val fullCountryName = parcel.readString()
                val shortCountryName = parcel.readString()

                // Each count read here sets the length of the next loop, so the reads stay in step
                // with the counts written in writeToParcel.
                val sizeOuterList = parcel.readInt() // Size of the outer list
                val countryGeoFenceCoords = ArrayList<List<Double>>(sizeOuterList)
                for (i in 0 until sizeOuterList) {
                    val sizeInnerList = parcel.readInt() // Size of each inner list
                    val innerList = ArrayList<Double>(sizeInnerList)
                    for (j in 0 until sizeInnerList) {
                        innerList.add(parcel.readDouble()) // Each Double value
                    }
                    countryGeoFenceCoords.add(innerList)
                }
                val countrySwitchInterval = parcel.readInt()

                return CountriesData(
                    country = country,
                    countryAr = countryAr,
                    defaultCCode = defaultCCode,
                    flagImage = flagImage,
                    fullCountryName = fullCountryName,
                    shortCountryName = shortCountryName,
                    countryGeoFenceCoords = countryGeoFenceCoords,
                    countrySwitchInterval = countrySwitchInterval
                )
            }

            override fun newArray(size: Int): Array<CountriesData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
