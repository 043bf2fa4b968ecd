/*
 * Declares a paged progressive-coupon fetch for one coupon id, with page and size set by the
 * caller and a nullable listener.
 */
package com.torlevex.api.listener.apis

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.progressivecoupon.ProgressiveCouponResponse

interface ProgressiveCouponsApis {

   fun getProgressiveCoupon(couponIdParam: String, page: Int, size: Int, listener: ResponseListener<ProgressiveCouponResponse>?)
}
