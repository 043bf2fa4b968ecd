/*
 * Describes a pickup location with its city, its country and a list of Store entries. Gson fills
 * it from JSON, and it is passed between Android components as a Parcelable. getLocalizedName
 * chooses the English or Arabic name based on the app language stored in CountryPrefManager's
 * shared preferences. The parcel constructor must read the fields in exactly the order
 * writeToParcel writes them, so adding a field means changing both.
 */
package com.torlevex.api.model.address

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlevex.preference.CountryPrefManager

open class PickupLocation : Parcelable {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("cityId")
    @Expose
    var cityId = 0

    @SerializedName("name_en")
    @Expose
    var nameEn: String? = null

    @SerializedName("name_ar")
    @Expose
    var nameAr: String? = null

    @SerializedName("cityName")
    @Expose
    var cityName: String? = null

    @SerializedName("cityNameAr")
    @Expose
    var cityNameAr: String? = null

    @SerializedName("sdmCityId")
    @Expose
    var sdmCityId: String? = null

    @SerializedName("countryId")
    @Expose
    var countryId: String? = null

    @SerializedName("store")
    @Expose
    var stores: List<Store>? = null

    constructor()

    constructor(`in`: Parcel) {
        id = `in`.readString()
        cityId = `in`.readInt()
        nameEn = `in`.readString()
        nameAr = `in`.readString()
        cityName = `in`.readString()
        cityNameAr = `in`.readString()
        sdmCityId = `in`.readString()
        countryId = `in`.readString()
        // Store.CREATOR rebuilds each store, and a list that was written as null comes back as
        // null.
        stores = `in`.createTypedArrayList(Store.CREATOR)
    }

    fun getLocalizedName(): String? {
        // Creates the shared CountryPrefManager instance on first use, so the preference lookup
        // below has an instance to read from.
        if (CountryPrefManager.Companion.instance == null) {
            CountryPrefManager.Companion.instance = CountryPrefManager()
        }
        val language = CountryPrefManager.Companion.instance!!.sharedPreferences?.getString("appLanguage", "")
        // Only an "ar" setting, in any letter case, selects nameAr. An empty, missing or other
        // language falls back to nameEn.
        return if (!TextUtils.isEmpty(language)
            && language.equals("ar", ignoreCase = true)
        ) {
            nameAr
        } else {
            nameEn
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(cityId)
        dest.writeString(nameEn)
        dest.writeString(nameAr)
        dest.writeString(cityName)
        dest.writeString(cityNameAr)
        dest.writeString(sdmCityId)
        dest.writeString(countryId)
        dest.writeTypedList(stores)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupLocation> = object : Parcelable.Creator<PickupLocation> {
            override fun createFromParcel(`in`: Parcel): PickupLocation {
                return PickupLocation(`in`)
            }

            override fun newArray(size: Int): Array<PickupLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
