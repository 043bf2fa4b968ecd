/*
 * updateMarketingConsentStatus accepts a null status and listener, while changesMarketingConsent
 * requires both; each reports a MarketingConsentResponse.
 */
package com.torlevex.api.listener.apis

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.marketing_consent.MarketingConsentResponse
import com.torlevex.api.model.marketing_consent.MarketingConsentStatus

interface MarketingConsentApis {
    fun updateMarketingConsentStatus(status: MarketingConsentStatus?, listener: ResponseListener<MarketingConsentResponse>?)
    fun changesMarketingConsent(status: MarketingConsentStatus, listener: ResponseListener<MarketingConsentResponse>)
}
