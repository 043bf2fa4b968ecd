/*
 * Serialized request body that carries an optional store identifier for a redemption.
 */
package com.pelrolia.sdk.domain.model.reward_offer.request

import com.google.gson.annotations.SerializedName

data class RedemptionRequestModel(
    @SerializedName("storeId")
    val storeId: String?
)
