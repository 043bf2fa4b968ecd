/*
 * Home widgets arrive as a nullable Observable of Result, while the server time comes as the raw
 * Retrofit Response, leaving the HTTP status and headers to the caller.
 */
package com.torlevex.api.listener.apis

import io.reactivex.Observable
import retrofit2.Response

import com.torlevex.api.model.ServerDateTime
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.homeresponse.HomeResponse

interface HomeApis {
    fun hitHomeWidgetsApi(brandId: String, countryid: String, language: String): Observable<Result<HomeResponse>>?
    fun getServerUTCTime(): Observable<Response<BaseResponse<ServerDateTime>>>
}
