/*
 * Deserialized page of vouchers, with a nullable next-page flag and a mutable, nullable voucher
 * list.
 */
package com.pelrolia.sdk.domain.model.voucher

import com.google.gson.annotations.SerializedName
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import java.util.ArrayList

data class LoyaltyVouchersResponse(
    @SerializedName("isNextPage")
    val isNextPage: Boolean?,
    @SerializedName("vouchers")
    var vouchers: ArrayList<Voucher>?
)
