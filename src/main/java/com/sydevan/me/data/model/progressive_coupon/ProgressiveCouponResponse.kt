/*
 * Gson shape of a progressive-coupon payload: a parent promo, the coupon list under key
 * "promolist", and header text, all nullable.
 */
package com.sydevan.me.data.model.progressive_coupon

import com.google.gson.annotations.SerializedName

class ProgressiveCouponResponse(
        @SerializedName("parentPromo")
        val parentPromo: ProgressiveCoupon?,
        @SerializedName("promolist")
        var promoList: List<ProgressiveCoupon>?,
        @SerializedName("headerText")
        val headerText : String?

)
