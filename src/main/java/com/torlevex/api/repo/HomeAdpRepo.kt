package com.torlevex.api.repo

import com.torlevex.api.listener.apis.HomeApis
import com.torlevex.api.model.ServerDateTime
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.homeresponse.HomeResponse
import com.torlevex.api.network.ADPDataManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.observable.ObservableRetryPredicate
import thirdparty.shaded.libs.common.runtime.core.ApiResponse
import app.core.data.util.tracking.analytics.QuantityObservable
import app.core.data.util.tracking.analytics.SchedulerProvider

class HomeAdpRepo(adpDataManager: ADPDataManager) : HomeApis {
    /**
     * Held as nullable so every access is null-safe; hitHomeWidgetsApi returns null when any link
     * in the chain is null.
     */
    private var dataManager: ADPDataManager? = adpDataManager
    override fun hitHomeWidgetsApi(
        brand: String, language: String,
        menuConfigId: String
    ): QuantityObservable<Result<HomeResponse>>? {
        return dataManager?.apiManager?.apiClient?.getHomeWidgetData(
            brand, language, menuConfigId
        )
    }

    override fun getServerUTCTime(): QuantityObservable<ApiResponse<BaseResponse<ServerDateTime>>> {
        // Wraps the time request in ObservableRetryPredicate after moving subscription to the
        // background scheduler.
        val retrying = dataManager?.apiManager?.apiClient?.severUTCTime
            ?.subscribeOn(SchedulerProvider.background)
            ?.let { ObservableRetryPredicate(it) }
        // The !! throws NullPointerException whenever the data manager, API manager or client is
        // null, unlike the widget call, which returns null instead.
        return retrying!!.observeOn(AndroidSchedulers.mainThread())
    }

}
