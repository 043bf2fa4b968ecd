/*
 * Forwards menu price and menu configuration requests to the API client held by adpDataManager.
 * Methods that return an Observable hand back the client's observable unchanged, so the caller
 * handles subscribing and threading; they return null when no client exists. Callback methods
 * enqueue the call and pass each Result to the listener's success through a NetworkCallback. For
 * config calls, a storeId of 0 selects the client variant that takes no store id.
 */
package com.torlevex.api.repo

import io.reactivex.Observable

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.DPODApis
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.dpod.MenuConfigModel
import com.torlevex.api.model.dpod.MenuPriceModel
import com.torlevex.api.model.dpod.PriceConfigModel
import com.torlevex.api.network.ADPDataManager

class DPODAdpRepo(val adpDataManager: ADPDataManager) : DPODApis {

    override fun hitMenuPriceApi(priceConfig: String, configId: Int): Observable<Result<List<MenuPriceModel>>>? {
        return adpDataManager.apiManager.apiClient?.hitMenuPriceApi(priceConfig, configId)
    }

    /**
     * Differs from the two-argument overload only by the extra categoryId, which goes to the
     * client unchanged.
     */
    override fun hitMenuPriceApi(priceConfig: String, orderType: Int, categoryId: Int): Observable<Result<List<MenuPriceModel>>>? {
        return adpDataManager.apiManager.apiClient?.hitMenuPriceApi(priceConfig, orderType, categoryId)
    }

    /**
     * Paged variant: size and page go to the client unchanged, and the result arrives through the
     * listener instead of an Observable.
     */
    override fun hitMenuPriceApi(priceConfig: String, orderType: Int, size: Int, page: Int, responseListener: ResponseListener<List<MenuPriceModel>>?) {
        adpDataManager.apiManager.apiClient?.hitMenuPriceApi(priceConfig, orderType, size, page)?.enqueue(object : NetworkCallback<List<MenuPriceModel>>() {
            override fun onResponse(result: Result<List<MenuPriceModel>>) {
                responseListener?.success(result)
            }
        })
    }

    override fun hitFavMenuPriceApiObservable(priceConfig: String, menuKey: String): Observable<Result<List<MenuPriceModel>>>? {
        return adpDataManager.apiManager.apiClient?.hitFavMenuPriceApiObservable(priceConfig, menuKey)
    }

    override fun hitMenuConfigApi(storeId: Int, orderType: String, responseListener: ResponseListener<PriceConfigModel>?) {
        // Example: storeId 0 calls hitMenuConfigApi(orderType), while storeId 12 calls
        // hitMenuConfigApi(12, orderType); a negative id is not treated as 0.
        if (storeId == 0) adpDataManager.apiManager.apiClient?.hitMenuConfigApi(orderType)?.enqueue(object : NetworkCallback<PriceConfigModel>() {
            override fun onResponse(result: Result<PriceConfigModel>) {
                responseListener?.success(result)
            }
        }) else adpDataManager.apiManager.apiClient?.hitMenuConfigApi(storeId, orderType)?.enqueue(object : NetworkCallback<PriceConfigModel>() {
            override fun onResponse(result: Result<PriceConfigModel>) {
                responseListener?.success(result)
            }
        })
    }

    override fun hitMenuConfigApiObservable(storeId: Int, orderType: String): Observable<BaseResponse<PriceConfigModel>>? {
        // Follows the same storeId 0 rule as hitMenuConfigApi, but the result comes wrapped in
        // BaseResponse and the client takes orderType before storeId.
        if (storeId == 0) return adpDataManager.apiManager.apiClient?.hitMenuConfigApiObservable(orderType)

        return adpDataManager.apiManager.apiClient?.hitMenuConfigApiObservable(orderType, storeId)
    }

    override fun hitMenuConfigDetailApi(storeId: Int, orderType: String, responseListener: ResponseListener<MenuConfigModel>?) {
        // Detail lookup using the same storeId 0 switch; only onResponse is overridden, so with a
        // null client the listener is never called.
        if (storeId == 0) adpDataManager.apiManager.apiClient?.hitMenuConfigDetailApi(orderType)?.enqueue(object : NetworkCallback<MenuConfigModel>() {
            override fun onResponse(result: Result<MenuConfigModel>) {
                responseListener?.success(result)
            }
        }) else adpDataManager.apiManager.apiClient?.hitMenuConfigDetailApi(storeId, orderType)?.enqueue(object : NetworkCallback<MenuConfigModel>() {
            override fun onResponse(result: Result<MenuConfigModel>) {
                responseListener?.success(result)
            }
        })
    }
}
