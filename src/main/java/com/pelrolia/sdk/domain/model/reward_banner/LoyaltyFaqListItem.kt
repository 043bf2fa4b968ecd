/*
 * One FAQ entry where the JSON key ans fills stepsList, which has no default, while icon and title
 * default to empty.
 */
package com.pelrolia.sdk.domain.model.reward_banner

import com.google.gson.annotations.SerializedName

data class LoyaltyFaqListItem(
    @SerializedName("ans")
    val stepsList: List<String>,
    @SerializedName("icon")
    val icon: String? = "",
    @SerializedName("title")
    val title: String? = ""
)
