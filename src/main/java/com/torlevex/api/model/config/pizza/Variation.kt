/*
 * Holds one variation inside a bundle, parsed by Gson. It has a key, a subtitle and an alternate
 * key, each in English and Arabic, plus a remote image value and a local image value. The key,
 * subtitle and alternateKey properties ask the language preference on each read and return either
 * the Arabic or the English field. The parcel constructor reads eight strings in the same order
 * that writeToParcel writes them, so adding or moving a field means changing both together.
 */
package com.torlevex.api.model.config.pizza

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlevex.preference.CountryPrefManager

class Variation(
    @SerializedName("key_en")
    @Expose
    var keyEn: String? = null,
    @SerializedName("key_ar")
    @Expose
    var keyAr: String? = null,
    @SerializedName("subtitle_en")
    @Expose
    var subtitleEn: String? = null,
    @SerializedName("subtitle_ar")
    @Expose
    var subtitleAr: String? = null,
    @SerializedName("image")
    @Expose
    var image: String? = null,
    @SerializedName("image_local")
    @Expose
    var imageLocal: String? = null,
    @SerializedName("alternate_key_en")
    @Expose
    var alternateKeyEn: String? = null,
    @SerializedName("alternate_key_ar")
    @Expose
    var alternateKeyAr: String? = null
) : Parcelable {

    /**
     * The order here is keyEn, keyAr, subtitleEn, subtitleAr, image, imageLocal, alternateKeyEn,
     * alternateKeyAr. Every slot is a string, so a mismatch with writeToParcel would not fail; it
     * would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Returns keyAr whenever the preference reports Arabic, even when keyAr is null; it never
     * falls back to keyEn.
     */
    val key: String?
        get() = if (CountryPrefManager.getInstance().isArabic()) keyAr else keyEn

    val subtitle: String?
        get() = if (CountryPrefManager.getInstance().isArabic()) subtitleAr else subtitleEn

    // Alternate key in the current app language
    val alternateKey: String?
        get() = if (CountryPrefManager.getInstance().isArabic()) alternateKeyAr else alternateKeyEn

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyEn)
        parcel.writeString(keyAr)
        parcel.writeString(subtitleEn)
        parcel.writeString(subtitleAr)
        parcel.writeString(image)
        parcel.writeString(imageLocal)
        parcel.writeString(alternateKeyEn)
        parcel.writeString(alternateKeyAr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Variation> {
        override fun createFromParcel(parcel: Parcel): Variation {
            return Variation(parcel)
        }

        override fun newArray(size: Int): Array<Variation?> {
            return arrayOfNulls(size)
        }
    }
}
