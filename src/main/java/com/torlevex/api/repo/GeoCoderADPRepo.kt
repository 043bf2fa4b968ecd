package com.torlevex.api.repo

import com.torlevex.api.listener.apis.GeoCoderApis
import com.torlevex.api.model.geocoder.GeoCoderAddress
import com.torlevex.api.network.ADPDataManager
import thirdparty.shaded.libs.common.runtime.core.ApiCall

class GeoCoderADPRepo(val adpDataManager: ADPDataManager) : GeoCoderApis {

    override fun getAddressFromLatLng(
        lat: String?,
        lng: String?,
        apiKey: String?
    ): ApiCall<GeoCoderAddress>? {
        // Returns the raw call without enqueuing it; the caller owns enqueue and cancel, and gets
        // null when geoCoderClient is null.
        return adpDataManager.apiManager.geoCoderClient
            ?.getAddressFromLatLng(lat, lng, apiKey)
    }

    override fun getAddressFromLatLng(
        language: String?, region: String?, lat: String?, lng: String?,
        apiKey: String?
    ): ApiCall<GeoCoderAddress>? {
        // the client takes these arguments in a different order
        return adpDataManager.apiManager.geoCoderClient
            ?.getAddressFromLatLng(apiKey, lng, language, region, lat)
    }
}
