/*
 * Holds nullable heading text under the JSON keys Ar and En; each stays null when absent.
 */
package com.pelrolia.sdk.domain.model.reward_banner

import com.google.gson.annotations.SerializedName

class Heading() {
    @SerializedName("Ar")
    var ar : String? = null

    @SerializedName("En")
    var en : String? = null
}
