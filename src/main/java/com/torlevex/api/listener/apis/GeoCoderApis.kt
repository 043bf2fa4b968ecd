/*
 * Returns unexecuted, nullable Retrofit Calls for an address lookup by coordinates, which the
 * caller must run itself; the second overload adds country and language.
 */
package com.torlevex.api.listener.apis

import retrofit2.Call

import com.torlevex.api.model.geocoder.GeoCoderAddress

interface GeoCoderApis {
    fun getAddressFromLatLng(latitude: String?, longitude: String?, key: String?): Call<GeoCoderAddress>?
    fun getAddressFromLatLng(latitude: String?, longitude: String?, key: String?, country: String?, language: String?): Call<GeoCoderAddress>?
}
