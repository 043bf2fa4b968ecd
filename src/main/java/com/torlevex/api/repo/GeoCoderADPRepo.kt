/*
 * Exposes two reverse-geocoding lookups that only build a Retrofit Call on the geocoder client and
 * return it without sending it. The caller must enqueue or execute the call.
 */
package com.torlevex.api.repo

import retrofit2.Call

import com.torlevex.api.listener.apis.GeoCoderApis
import com.torlevex.api.model.geocoder.GeoCoderAddress
import com.torlevex.api.network.ADPDataManager

class GeoCoderADPRepo(val adpDataManager: ADPDataManager) : GeoCoderApis {

    override fun getAddressFromLatLng(
        lat: String?,
        lng: String?,
        apiKey: String?
    ): Call<GeoCoderAddress>? {
        // Returns null when geoCoderClient is null, so callers have to handle a missing call.
        return adpDataManager.apiManager.geoCoderClient
            ?.getAddressFromLatLng(lat, lng, apiKey)
    }

    override fun getAddressFromLatLng(
        language: String?, region: String?, lat: String?, lng: String?,
        apiKey: String?
    ): Call<GeoCoderAddress>? {
        // the client takes these arguments in a different order
        return adpDataManager.apiManager.geoCoderClient
            ?.getAddressFromLatLng(apiKey, lng, language, region, lat)
    }
}
