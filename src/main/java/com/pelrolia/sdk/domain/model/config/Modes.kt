/*
 * One named config mode, with an Int active flag, a name and bonus settings, each having a
 * default.
 */
package com.pelrolia.sdk.domain.model.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Modes(
    @SerializedName("config")
    var config: ModesConfigData = ModesConfigData(),
    @SerializedName("active")
    var active: Int = 0,
    @SerializedName("name")
    var name: String = "",
) : Serializable
