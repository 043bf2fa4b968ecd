package com.torlevex.api.listener.apis

import com.torlevex.api.model.geocoder.GeoCoderAddress
import app.external.shared.core.support.common.ApiCall

/**
 * Returns the raw call instead of taking a listener, so the caller chooses whether to run it
 * synchronously or asynchronously.
 */
interface GeoCoderApis {
    fun getAddressFromLatLng(
        latitude: String, longitude: String,
        key: String
    ): ApiCall<GeoCoderAddress>

    fun getAddressFromLatLng(
        latitude: String, longitude: String,
        key: String, country: String, language: String
    ): ApiCall<GeoCoderAddress>
}
