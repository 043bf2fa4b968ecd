/*
 * Sends a marketing consent status update through the API client of the data manager passed in,
 * and hands the Result from the callback to the caller's listener.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.MarketingConsentApis
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.marketing_consent.MarketingConsentResponse
import com.torlevex.api.model.marketing_consent.MarketingConsentStatus
import com.torlevex.api.network.ADPDataManager

class MarketingConsentADPRepo(val adpDataManager: ADPDataManager): MarketingConsentApis {
    override fun changesMarketingConsent(marketingConsentStatus: MarketingConsentStatus, listener: ResponseListener<MarketingConsentResponse>) {
        TODO("Not yet implemented")
    }

    override fun updateMarketingConsentStatus(
        status: MarketingConsentStatus?,
        listener: ResponseListener<MarketingConsentResponse>?
    ) {
        // The status may be null and is forwarded as is. If apiManager or apiClient is null,
        // nothing is sent and the listener is not called.
        adpDataManager.apiManager?.apiClient?.updateMarketingConsentStatus(status)?.enqueue(object:
            NetworkCallback<MarketingConsentResponse>() {
            override fun onResponse(result: Result<MarketingConsentResponse>) {
                listener?.success(result)
            }

        })
    }
}
