/*
 * Requests a page of promotions through the API client and forwards the asynchronous Result to an
 * optional listener.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.PromotionsApis
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.promotions.PromotionModel
import com.torlevex.api.network.ADPDataManager

class PromotionsADPRepo(AdpDataManager: ADPDataManager) : PromotionsApis{

    private var dataManager: ADPDataManager? = AdpDataManager

    override fun getPromotionsList(page: Int, listener: ResponseListener<PromotionModel>?) {
        // If the data manager, its API manager or the client is null, nothing is queued and the
        // listener is never called.
        dataManager?.apiManager?.apiClient?.getPromotions(page)
            ?.enqueue(object : NetworkCallback<PromotionModel>() {
                override fun onResponse(result: Result<PromotionModel>) {
                    listener?.success(result)
                }
            })
    }
}
