/*
 * Gson-mapped reward offer whose JSON keys differ from several property names, such as heading to
 * label, subheading to description, metricAmount to pointsNeeded and rank to sequence. Two methods
 * choose English or Arabic text from the mapped fields.
 */
package com.pelrolia.sdk.domain.model.reward_offer

import com.google.gson.annotations.SerializedName

/**
 * Only some parameters have defaults, so Gson may build instances without the constructor, and
 * absent keys can then arrive as null despite the "" defaults.
 */
data class Reward(
    @SerializedName("subheadingAr")
    val descriptionAr: String?,
    @SerializedName("subheading")
    val description: String?,
    @SerializedName("effectivityEnd")
    val effectivityEnd: String?,
    @SerializedName("effectivityStart")
    val effectivityStart: String?,
    @SerializedName("extraJson")
    val extraJson: ExtraJsonData?,
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("heading")
    val label: String? = "",
    @SerializedName("headingAr")
    val labelAr: String? = "",
    @SerializedName("originalImageUrl")
    val originalImageUrl: String?,
    @SerializedName("publishedAt")
    val publishedAt: String?,
    @SerializedName("metricAmount")
    val pointsNeeded: Int = 0,
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("thumbImageUrl")
    val thumbImageUrl: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("rank")
    val sequence: Int?,
    @SerializedName("businessValue")
    val businessValue: Float?,
) {

    /** English heading for "En" (any case), Arabic heading otherwise; empty when missing. */
    fun getLocalizedHeading(language: String): String {
        // The parentheses make the elvis apply to whichever field was chosen, so "EN" with a null
        // label yields "".
        return (if (language.equals(
                "En", true
            )
        ) label else labelAr) ?: ""
    }

    /** English subheading for "En" (any case), Arabic subheading otherwise; empty when missing. */
    fun getLocalizedSubHeading(language: String): String {
        // A language such as "fr" also falls back to the Arabic subheading.
        return (if (language.equals(
                "En", true
            )
        ) description else descriptionAr) ?: ""
    }
}
