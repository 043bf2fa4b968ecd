/*
 * Gson-mapped reward home payload holding an optional super-deal list and banner string.
 */
package com.pelrolia.sdk.domain.model.reward_banner

import com.google.gson.annotations.SerializedName

class RewardHome {
    @SerializedName("superDeals") var superDeals: List<SuperDeal>? = null
    @SerializedName("banner") var banner: String? = null
}
