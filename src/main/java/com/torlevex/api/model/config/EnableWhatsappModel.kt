/*
 * Holds nullable integer values for the JSON keys android, ios and pwa. @Parcelize generates its
 * Parcel code.
 */
package com.torlevex.api.model.config

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class EnableWhatsappModel(
        @SerializedName("android") var android: Int? = null,
        @SerializedName("ios") var ios: Int? = null,
        @SerializedName("pwa") var pwa: Int? = null
) : Parcelable
