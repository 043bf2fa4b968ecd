/*
 * Bonus setting for a mode, read from "bonus", defaulting to 0.0.
 */
package com.pelrolia.sdk.domain.model.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModesConfigData(
    @SerializedName("bonus")
    val bonus: Double = 0.0,
) : Serializable
