/*
 * Gson-mapped campaign settings: a list of Modes, a minimum order under key MIN_ORDER_VALUE and a
 * bonus under key "bonus".
 */
package com.pelrolia.sdk.domain.model.config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ActiveCampaignsConfig(
    @SerializedName("modes")
    var modes : ArrayList<Modes> = ArrayList(),
    @SerializedName("MIN_ORDER_VALUE")
    var minOrderValue : Int = 0,
    @SerializedName("bonus")
    var bonusPoint : Double = 0.0
): Serializable
