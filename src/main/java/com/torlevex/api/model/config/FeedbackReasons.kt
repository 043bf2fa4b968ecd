/*
 * Keeps English and Arabic lists of feedback reason strings and returns the one for the current
 * language. Gson fills the lists from the keys En and Ar. The Parcel constructor and writeToParcel
 * move both lists as string lists, English first.
 */
package com.torlevex.api.model.config

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlevex.preference.CountryPrefManager

import java.util.ArrayList

open class FeedbackReasons(`in`: Parcel) : Parcelable {
    @SerializedName("En")
    @Expose
    var reasonsEn: ArrayList<String>? = null

    @SerializedName("Ar")
    @Expose
    var reasonsAr: ArrayList<String>? = null
    /**
     * Chooses the list with CountryPrefManager's isArabic check, and any other language gets the
     * English list. The !! on initialize() throws if it returns null.
     */
    fun getReasons(): ArrayList<String>? {
        val b = CountryPrefManager.initialize()!!
        return if (b.isArabic()) reasonsAr else reasonsEn
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(reasonsEn)
        dest.writeStringList(reasonsAr)
    }

    /**
     * Runs after the field initializers above, because Kotlin runs them in declaration order, so
     * the parcel values replace their null defaults.
     */
    init {
        reasonsEn = `in`.createStringArrayList()
        reasonsAr = `in`.createStringArrayList()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackReasons?> = object : Parcelable.Creator<FeedbackReasons?> {
            override fun createFromParcel(`in`: Parcel): FeedbackReasons? {
                return FeedbackReasons(`in`)
            }

            override fun newArray(size: Int): Array<FeedbackReasons?> {
                return arrayOfNulls(size)
            }
        }
    }
}
