/*
 * Declares menu and search calls in two styles: methods that report through a ResponseListener or
 * push into a ResultLiveData, and methods that return a nullable RxJava Observable of Result.
 * Methods written with a body are empty defaults that do nothing unless overridden, while the rest
 * are abstract and must be implemented by every implementation.
 */
package com.torlevex.api.listener.apis

import io.reactivex.Observable

import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.menu.BundleProductOptions
import com.torlevex.api.model.menu.CategoryAndTagModel
import com.torlevex.api.model.menu.CategoryModel
import com.torlevex.api.model.search.SearchResponse
import com.torlevex.api.model.search.SearchTagAndPopularModel

import app.core.data.util.tracking.analytics.ResultLiveData

public interface MenuApis {
    /**
     * getCategoryDetail has two overloads: this paged listener form keyed by brand, channel,
     * cluster and version, and an Observable form keyed by menuVersion and categoryId.
     */
    public fun getCategoryDetail(brand: String, country: String, language: String, channel: String, cluster: String, version: String, page: Int, size: Int, listener: ResponseListener<CategoryModel>) {
    }

    /**
     * This getSearchItemList overload takes cluster and hubSize; the one below takes menuConfigId
     * and no hubSize.
     */
    public fun getSearchItemList(priceConfig: String, brand: String, country: String, language: String, channel: String, cluster: String, version: String, query: String, page: Int, size: Int, hubSize: Int, resultListener: ResponseListener<SearchResponse>?) {
    }

    public fun getUpsellProducts(configId: String?, country: String?, language: String?, pickup: String?, status: String?, size: Int, query: String?, resultListener: ResponseListener<SearchResponse>?)

    public fun getSearchItemList(priceConfig: String, brand: String, country: String, language: String, channel: String, menuConfigId: String, version: String, query: String, page: Int, size: Int, resultListener: ResponseListener<SearchResponse>?) {

    }

    public fun getSearchTagAndPopular(resultListener: ResponseListener<SearchTagAndPopularModel>?)

    public fun getCategoryList(country: String?, language: String?, channel: String?, listener: ResponseListener<CategoryAndTagModel>) {
    }

    /**
     * Observable results are nullable, so callers must check for null before subscribing.
     */
    public fun getFavoriteCatProducts(configId: String, country: String, language: String, pickup: String, status: String, versionSearch: String, query: String): Observable<Result<SearchResponse>>?
    public fun getUpsellProducts(configId: String, country: String, language: String, versionSearch: String, pickup: String, status: String, query: String): Observable<Result<SearchResponse>>?
    public fun getCategoryDetail(country: String, language: String, menuVersion: String, categoryId: Int): Observable<Result<CategoryModel>>?
    public fun getProductStep(sectionId: Int, productId: Int, orderType: Int, country: String?, language: String?, menuVersion: String?, liveData: ResultLiveData<Result<List<BundleProductOptions>>>){

    }

    /**
     * This getProductDetail overload also takes configId and menu version strings with a String
     * pickup; the other takes an Int pickup.
     */
    public fun getProductDetail(id: Int, sectionId: Int, configId: String, headerMenuVesion: String, country: String, lang: String, pickup: String, status: String, menuVersion: String): Observable<Result<ProductDbDto>>?
    public fun getProductDetail(id: Int, sectionId: Int, country: String, lang: String, status: String, pickup: Int): Observable<Result<ProductDbDto>>?
}
