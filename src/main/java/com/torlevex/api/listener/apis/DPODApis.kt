/*
 * Declares menu price and menu config lookups by store, brand, order mode and language. Most calls
 * come in two styles: one returns a nullable RxJava Observable wrapped in Result or BaseResponse,
 * and the other returns nothing and delivers to a nullable ResponseListener. hitMenuPriceApi is
 * overloaded by its arguments, and its listener form adds a forceCallApi int.
 */
package com.torlevex.api.listener.apis

import io.reactivex.Observable

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.dpod.MenuConfigModel
import com.torlevex.api.model.dpod.MenuPriceModel
import com.torlevex.api.model.dpod.PriceConfigModel

interface DPODApis {

    fun hitFavMenuPriceApiObservable(storeId: String, userFavouriteId: String): Observable<Result<List<MenuPriceModel>>>?
    fun hitMenuPriceApi(storeId: String, brandId: Int): Observable<Result<List<MenuPriceModel>>>?
    fun hitMenuConfigApiObservable(brandId: Int, language: String): Observable<BaseResponse<PriceConfigModel>>?
    fun hitMenuPriceApi(storeId: String, brandId: Int, orderMode: Int): Observable<Result<List<MenuPriceModel>>>?
    fun hitMenuPriceApi(storeId: String, brandId: Int, orderMode: Int, forceCallApi: Int, responseListener: ResponseListener<List<MenuPriceModel>>?)

    fun hitMenuConfigApi(brandId: Int, language: String, responseListener: ResponseListener<PriceConfigModel>?)

    fun hitMenuConfigDetailApi(brandId: Int, language: String, responseListener: ResponseListener<MenuConfigModel>?)
}
