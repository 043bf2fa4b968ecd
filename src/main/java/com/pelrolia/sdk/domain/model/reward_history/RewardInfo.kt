/*
 * Wraps the reward id, which Gson reads from the "id" key.
 */
package com.pelrolia.sdk.domain.model.reward_history

import com.google.gson.annotations.SerializedName

data class RewardInfo(
    @SerializedName("id") val id: String?,
)
