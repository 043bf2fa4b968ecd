/*
 * Holds extra coupon details mapped from JSON keys through Gson, with English and Ar-suffixed
 * variants of the coupon type and terms. Both lookup methods treat only "En" as English, ignoring
 * case, and send every other language code to the Ar fields.
 */
package com.pelrolia.sdk.domain.model.reward_offer

import com.google.gson.annotations.SerializedName

data class ExtraJsonData(
    @SerializedName("tncEn") val tncListEn: List<String>?,
    @SerializedName("tncAr") val tncListAr: List<String>?,
    @SerializedName("couponType") val couponType: String?,
    @SerializedName("couponTypeAr") val couponTypeAr: String?,
    @SerializedName("type") val type: String? = "",
    @SerializedName("ribbon") val couponTag: String? = "",
    @SerializedName("couponDuration") val couponDuration: String? = "0",
    @SerializedName("durationUnit") val couponDurationUnit: String? = ""
) {
    fun getLocalizedCouponType(language: String): String {
        // For example, "en" or "EN" returns couponType, while "fr" returns couponTypeAr; a missing
        // value becomes "".
        return if (language.equals("En", true)) couponType ?: "" else couponTypeAr ?: ""
    }

    fun getLocalizedTnc(language: String): List<String>? {
        // Unlike the coupon type, a missing list is returned as null, so callers must handle it.
        return if (language.equals("En", true)) tncListEn else tncListAr
    }
}
