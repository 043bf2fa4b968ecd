/*
 * Stores a name in two languages, reads it from JSON through Gson, and can pass it between Android
 * components as a Parcelable. The parcel constructor reads the two strings in the same order that
 * writeToParcel writes them, en first and then ar.
 */
package com.torlevex.api.model.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.core.data.util.tracking.analytics.ConfigHolder
import app.core.data.util.tracking.analytics.EmptyStringChecker

open class TagName(@Expose @SerializedName("En") open var en: String?, @Expose @SerializedName("Ar") open var ar: String?) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    /**
     * Returns ar only when the language equals "Ar", ignoring case. A null, empty or other
     * language falls back to en, and either field may itself be null.
     */
    open fun getLocalizedName(language: String?): String? {
        if (!EmptyStringChecker.isEmpty(language)) {
            // makes sure the shared config instance exists
            ConfigHolder.getInstance()
            if (language.equals("Ar", true)) return ar
        }
        return en
    }


    /**
     * This write order must stay in step with the parcel constructor's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(ar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagName> {
        override fun createFromParcel(parcel: Parcel): TagName {
            return TagName(parcel)
        }

        override fun newArray(size: Int): Array<TagName?> {
            return arrayOfNulls(size)
        }
    }
}
