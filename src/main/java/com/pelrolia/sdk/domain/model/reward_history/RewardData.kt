/*
 * Gson-mapped reward entry holding English and Arabic heading and subheading text, image URLs and
 * extra JSON data.
 */
package com.pelrolia.sdk.domain.model.reward_history

import com.google.gson.annotations.SerializedName
import com.pelrolia.sdk.domain.model.reward_offer.ExtraJsonData

data class RewardData(
    @SerializedName("subheadingAr") var descriptionAr: String?,
    @SerializedName("subheading") var description: String?,
    @SerializedName("id") var id: String?,
    @SerializedName("imageUrl") var imageUrl: String?,
    @SerializedName("heading") var label: String?,
    @SerializedName("headingAr") var labelAr: String?,
    @SerializedName("originalImageUrl") var originalImageUrl: String?,
    @SerializedName("thumbImageUrl") var thumbImageUrl: String?,
    @SerializedName("extraJson") var extraJson: ExtraJsonData?,
) {
    /**
     * A language starting with "En", ignoring case, picks the English heading; any other, such as
     * "fr", picks the Arabic one; a null pick becomes an empty string.
     */
    fun getLocalizedHeading(language: String): String {
        return (if (language.startsWith("En", true)) {
            label
        } else labelAr)
            ?: ""
    }

    /**
     * Same "En"-prefix rule as the heading, applied to the subheading; a null pick returns an
     * empty string.
     */
    fun getLocalizedSubHeading(language: String): String {
        return (if (language.startsWith("En", true)) {
            description
        } else descriptionAr)
            ?: ""
    }


}
