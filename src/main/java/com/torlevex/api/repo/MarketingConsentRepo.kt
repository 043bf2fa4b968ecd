/*
 * Sends a marketing consent status change through the API client held by the data manager, and
 * passes the Result from the callback to a listener.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.MarketingConsentApis
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.marketing_consent.MarketingConsentResponse
import com.torlevex.api.model.marketing_consent.MarketingConsentStatus
import com.torlevex.api.network.ADPDataManager

class MarketingConsentRepo(manager: ADPDataManager): MarketingConsentApis {
    /**
     * Set once from the constructor argument but kept nullable, so each use goes through safe
     * calls.
     */
    private var dataManager: ADPDataManager? = null

    init {
        dataManager = manager
    }

    /**
     * The status and listener are non-null in this signature, so the listener is called directly,
     * without a null check. The request goes out through the client's
     * updateMarketingConsentStatus.
     */
    override fun changesMarketingConsent(
        marketingConsentStatus: MarketingConsentStatus,
        listener: ResponseListener<MarketingConsentResponse>
    ) {
        dataManager?.apiManager?.apiClient?.updateMarketingConsentStatus(marketingConsentStatus)
            ?.enqueue(object : NetworkCallback<MarketingConsentResponse>() {
                override fun onResponse(result: Result<MarketingConsentResponse>) {
                    listener.success(result)
                }
            })
    }

    override fun updateMarketingConsentStatus(
        status: MarketingConsentStatus?,
        listener: ResponseListener<MarketingConsentResponse>?
    ) {
        TODO("Not yet implemented")
    }
}
