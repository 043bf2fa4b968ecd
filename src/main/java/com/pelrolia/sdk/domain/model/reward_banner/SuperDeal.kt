package com.pelrolia.sdk.domain.model.reward_banner

import com.google.gson.annotations.SerializedName

/**
 * One promoted banner of the rewards home: a reward id, or a redirection type for the host.
 */
class SuperDeal {
    @SerializedName("id") var id: Int? = null
    @SerializedName("url") var url: String? = null
    @SerializedName("type") var type: String? = null
}
