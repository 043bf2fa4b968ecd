/*
 * Supplies home-widget data and the server's UTC time as RxJava Observables built on the API
 * client. The widget stream is returned exactly as the client creates it, so the subscriber picks
 * its schedulers. The time stream is set to run on the io scheduler and deliver on the Android
 * main thread.
 */
package com.torlevex.api.repo

import io.reactivex.Observable
import retrofit2.Response

import com.torlevex.api.listener.apis.HomeApis
import com.torlevex.api.model.ServerDateTime
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.homeresponse.HomeResponse
import com.torlevex.api.network.ADPDataManager
import io.reactivex.android.schedulers.AndroidSchedulers

import app.core.data.util.tracking.analytics.SchedulerProvider

class HomeAdpRepo(adpDataManager: ADPDataManager) : HomeApis {
    private var dataManager: ADPDataManager? = adpDataManager
    override fun hitHomeWidgetsApi(
        brand: String, language: String,
        menuConfigId: String
    ): Observable<Result<HomeResponse>>? {
        return dataManager?.apiManager?.apiClient?.getHomeWidgetData(
            brand, language, menuConfigId
        )
    }

    override fun getServerUTCTime(): Observable<Response<BaseResponse<ServerDateTime>>> {
        // Retries a failed time request up to three times on the background scheduler, then hands
        // the failure to the subscriber.
        val retrying = dataManager?.apiManager?.apiClient?.getSeverUTCTime()
            ?.subscribeOn(SchedulerProvider.io)
            ?.retry(3)
        // retry(3) allows four attempts in total. observeOn comes after retry, so whichever
        // outcome ends the chain is delivered on the main thread.
        return retrying!!.observeOn(AndroidSchedulers.mainThread())
    }

}
