/*
 * Holds a cancel message in English and Arabic, picks one for the current app language, and is
 * parcelable.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torlevex.preference.CountryPrefManager

/**
 * The primary constructor takes a Parcel, and the property initializers read En then Ar from it in
 * declaration order, matching writeToParcel.
 */
open class CheckoutCancelMsg(parcel: Parcel) : Parcelable {

    @SerializedName("En")
    var En: String? = parcel.readString()

    @SerializedName("Ar")
    var Ar: String? = parcel.readString()

    /**
     * Initializes CountryPrefManager if needed; returns En only when appLanguage equals En
     * ignoring case, so any other language gets Ar.
     */
    fun getMsg(): String? {

        if (CountryPrefManager.instance == null) {
            CountryPrefManager.setInstance()
        }
        return if (CountryPrefManager.instance!!.appLanguage.equals("En", ignoreCase = true)) {
            En
        } else {
            Ar
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(En)
        dest.writeString(Ar)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field the Parcelable contract requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutCancelMsg> =
            object : Parcelable.Creator<CheckoutCancelMsg> {
                override fun createFromParcel(source: Parcel): CheckoutCancelMsg {
                    return CheckoutCancelMsg(source)
                }

                override fun newArray(size: Int): Array<CheckoutCancelMsg?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
