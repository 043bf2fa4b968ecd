/*
 * Holds one bundle's settings as parsed by Gson: an orientation string, an English key, an Arabic
 * key and a list of variations. It can be passed between Android components as a Parcelable. The
 * key property reads the language preference on every access, so it follows the current app
 * language without rebuilding the object.
 */
package com.torlevex.api.model.config.pizza

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlevex.preference.CountryPrefManager

class PizzaBundle(

    @SerializedName("orientation")
    @Expose
    var orientation: String? = null,

    @SerializedName("key_en")
    @Expose
    var keyEn: String? = null,

    @SerializedName("key_ar")
    @Expose
    var keyAr: String? = null,

    @SerializedName("variations")
    @Expose
    var variations: List<Variation>? = null
) : Parcelable {
    val key: String?
        get() = if (CountryPrefManager.getInstance().isArabic()) keyAr else keyEn

    /**
     * Reads orientation, keyEn, keyAr and then the variation list, in the same order that
     * writeToParcel writes them; null strings come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Variation.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orientation)
        parcel.writeString(keyEn)
        parcel.writeString(keyAr)
        // A null list written here comes back as null from createTypedArrayList, not as an empty
        // list.
        parcel.writeTypedList(variations)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PizzaBundle> {
        override fun createFromParcel(parcel: Parcel): PizzaBundle {
            return PizzaBundle(parcel)
        }

        override fun newArray(size: Int): Array<PizzaBundle?> {
            return arrayOfNulls(size)
        }
    }
}
