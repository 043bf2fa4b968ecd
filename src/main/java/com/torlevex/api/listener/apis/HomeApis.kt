package com.torlevex.api.listener.apis

import com.torlevex.api.model.ServerDateTime
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.homeresponse.HomeResponse
import app.external.shared.core.support.common.ApiResponse
import app.core.data.util.tracking.analytics.QuantityObservable

/**
 * The home widgets call is wrapped into a Result, while server time exposes the raw ApiResponse so
 * that headers stay readable.
 */
interface HomeApis {
    fun hitHomeWidgetsApi(
        brandId: String,countryid: String,language: String
    ): QuantityObservable<Result<HomeResponse>>

    fun getServerUTCTime(): QuantityObservable<ApiResponse<BaseResponse<ServerDateTime>>>
}
