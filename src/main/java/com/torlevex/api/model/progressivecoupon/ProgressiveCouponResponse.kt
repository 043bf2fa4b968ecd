/*
 * Wraps a Gson-read response holding a parent coupon, a replaceable coupon list and header text.
 */
package com.torlevex.api.model.progressivecoupon

import com.google.gson.annotations.SerializedName

class ProgressiveCouponResponse(
    @SerializedName("parentPromo") val parentPromo: ProgressiveCoupon?,
    @SerializedName("promolist") var promoList: List<ProgressiveCoupon>?,
    @SerializedName("headerText") val headerText: String?,
)
