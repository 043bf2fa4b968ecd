/*
 * Describes one option with Arabic and English names, integer VISIBLE and ENABLE values and a type
 * string, filled by Gson and passed through a Parcel. writeToParcel and the init block must handle
 * the five fields in the same order: name_ar, name_en, VISIBLE, ENABLE, type. getName picks a name
 * from the app language setting.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlevex.preference.CountryPrefManager

open class GoGreenOptions(`in`: Parcel) : Parcelable {
    @SerializedName("name_ar")
    @Expose
    var name_ar: String? = null

    @SerializedName("name_en")
    @Expose
    var name_en: String? = null

    /**
     * The getter is exposed to the JVM as isVISIBLE, but the value stays an Int, not a boolean,
     * and is carried as written.
     */
    @SerializedName("VISIBLE")
    @Expose
    @get:JvmName("isVISIBLE")
    var VISIBLE = 0

    @SerializedName("ENABLE")
    @Expose
    @get:JvmName("isENABLE")
    var ENABLE = 0

    @SerializedName("type")
    @Expose
    var type: String? = null
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns name_en only when appLanguage equals "en" without regard to case, so "EN" also
     * counts. Every other value gets name_ar.
     */
    fun getName(): String? {
        val b = CountryPrefManager.initialize()!!
        return if (b.appLanguage.equals("en", ignoreCase = true)) name_en else name_ar
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name_ar)
        dest.writeString(name_en)
        dest.writeInt(VISIBLE)
        dest.writeInt(ENABLE)
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoGreenOptions?> = object : Parcelable.Creator<GoGreenOptions?> {
            override fun createFromParcel(`in`: Parcel): GoGreenOptions? {
                return GoGreenOptions(`in`)
            }

            override fun newArray(size: Int): Array<GoGreenOptions?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Placed after the companion, but it still runs after the instance field initializers above,
     * so the parcel values overwrite their defaults.
     */
    init {
        name_ar = `in`.readString()
        name_en = `in`.readString()
        VISIBLE = `in`.readInt()
        ENABLE = `in`.readInt()
        type = `in`.readString()
    }
}
