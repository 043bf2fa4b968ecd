/*
 * Gson-mapped voucher pop-up text: a list of description lines plus a nullable subtitle and title.
 */
package com.pelrolia.sdk.domain.model.reward_banner

import com.google.gson.annotations.SerializedName

data class VoucherPopUp(
    @SerializedName("description") val descriptionList: List<String>,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("title") val title: String?

)
