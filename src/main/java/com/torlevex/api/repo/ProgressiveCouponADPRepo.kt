/*
 * Fetches one page of progressive coupons for an order type and passes the Result to an optional
 * listener once the queued request completes.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.ProgressiveCouponsApis
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.progressivecoupon.ProgressiveCouponResponse
import com.torlevex.api.network.ADPDataManager

class ProgressiveCouponADPRepo(AdpDataManager: ADPDataManager) : ProgressiveCouponsApis {

    private var dataManager: ADPDataManager? = AdpDataManager

    /**
     * pageNumber and pageSize go to the client unchanged. With a null listener the request still
     * runs, but its result is dropped.
     */
    override fun getProgressiveCoupon(orderType: String, pageNumber: Int, pageSize: Int, listener: ResponseListener<ProgressiveCouponResponse>?) {
        dataManager?.apiManager?.apiClient?.getProgressiveCoupon(orderType, pageNumber, pageSize)?.enqueue(object : NetworkCallback<ProgressiveCouponResponse>() {
            override fun onResponse(result: Result<ProgressiveCouponResponse>) {
                listener?.success(result)
            }
        })
    }
}
