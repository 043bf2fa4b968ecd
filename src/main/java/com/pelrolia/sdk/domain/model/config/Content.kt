/*
 * Nullable desc, icon and title read by Gson; the hand-written toString has the same form a data
 * class generates.
 */
package com.pelrolia.sdk.domain.model.config

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("desc") val desc: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String?
) {
    override fun toString(): String {
        return "Content(desc=$desc, icon=$icon, title=$title)"
    }
}
