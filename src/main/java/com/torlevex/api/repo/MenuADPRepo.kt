/*
 * Implements the menu API contract by forwarding each request to the API client reached through
 * the data manager's API manager. Some methods return the client's Observable for the caller to
 * subscribe to. Others enqueue the call and pass the Result from a NetworkCallback to a
 * ResponseListener or a ResultLiveData. The category-list call adds a side step: after the
 * listener is told, the categories are scanned on the IO scheduler, and the id of the one whose
 * code matches the stored deals code is written to shared preferences. Requests go through safe
 * calls, so a missing data manager, API manager or client gives a null return or a call that does
 * nothing.
 */
package com.torlevex.api.repo

import io.reactivex.Observable

import android.util.Log

import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.MenuApis
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.menu.BundleProductOptions
import com.torlevex.api.model.menu.CategoryAndTagModel
import com.torlevex.api.model.menu.CategoryModel
import com.torlevex.api.model.search.SearchResponse
import com.torlevex.api.model.search.SearchTagAndPopularModel
import com.torlevex.api.network.ADPDataManager

import io.reactivex.android.schedulers.AndroidSchedulers

import app.core.data.util.tracking.analytics.ResultLiveData
import app.core.data.util.tracking.analytics.SchedulerProvider

/**
 * Keeps only the data manager passed in and caches nothing between calls, so each request reads
 * the dataManager, apiManager and apiClient chain again.
 */
class MenuADPRepo constructor(AdpDataManager: ADPDataManager) : MenuApis {

    /**
     * Nullable, although the init block always assigns it. saveDealCategoryId dereferences it with
     * !!, while the request methods use safe calls.
     */
    private var dataManager: ADPDataManager? = null

    init {
        this.dataManager = AdpDataManager
    }

    override fun getCategoryDetail(
        brand: String,
        language: String,
        menuConfigId: String,
        categoryId: Int
    ): Observable<Result<CategoryModel>>? {
        // Returns null instead of an Observable when dataManager, apiManager or apiClient is null,
        // so callers must check for null before subscribing.
        return dataManager?.apiManager?.apiClient
            ?.getCategoryDetail(brand, language, menuConfigId, categoryId)
    }

    /**
     * Get product Detail
     */

    override fun getProductDetail(
        productId: Int,
        categoryID: Int,
        brand: String,
        country: String,
        language: String,
        channel: String,
        service: String,
        cluster: String,
        version: String
    ): Observable<Result<ProductDbDto>>? {

        // This overload is keyed by country, channel, service, cluster and version. The overload
        // below uses menuConfigId and storeId instead.
        return dataManager?.apiManager?.apiClient
            ?.getProductDetail(
                productId,
                categoryID,
                brand,
                country,
                language,
                channel,
                service,
                cluster,
                version
            )
    }

    override fun getProductDetail(
        productId: Int,
        categoryID: Int,
        brand: String,
        language: String,
        menuConfigId: String,
        storeId: Int
    ): Observable<Result<ProductDbDto>>? {

        return dataManager?.apiManager?.apiClient
            ?.getProductDetail(
                productId,
                categoryID,
                brand,
                language,
                menuConfigId,
                storeId
            )
    }

    /**
     * Get getFavoriteCatProducts
     */

    override fun getFavoriteCatProducts(
        ids: String,
        brand: String,
        country: String,
        language: String,
        channel: String,
        menuConfigId: String,
        version: String
    )
            : Observable<Result<SearchResponse>>? {

        // ids is passed through as a single string, so any joining of several ids into it is up to
        // the caller.
        return dataManager?.apiManager?.apiClient
            ?.getFavProductListObservable(
                ids,
                brand,
                country,
                language,
                channel,
                menuConfigId,
                version
            )
    }

    override fun getCategoryDetail(
        brand: String,
        country: String,
        language: String,
        channel: String,
        cluster: String,
        version: String,
        categoryId: Int,
        storeId: Int,
        listener: ResponseListener<CategoryModel>
    ) {
        // If any link of the client chain is null, nothing is enqueued and listener is never
        // invoked, so the caller gets no callback at all.
        dataManager?.apiManager?.apiClient
            ?.getCategoryDetail(
                brand,
                country,
                language,
                channel,
                cluster,
                version,
                categoryId,
                storeId
            )?.enqueue(object : NetworkCallback<CategoryModel>() {
                // Only onResponse is overridden here, and the Result goes to the listener
                // unchanged. Any other outcome is left to NetworkCallback's own handling.
                override fun onResponse(result: Result<CategoryModel>) {
                    listener.success(result)
                }
            })

    }

    override fun getCategoryList(
        brand: String?,
        country: String?,
        channel: String?,
        listener: ResponseListener<CategoryAndTagModel>,
    ) {
        dataManager?.apiManager?.apiClient
            ?.getCategoryList(
                brand,
                country,
                channel,
            )?.enqueue(object : NetworkCallback<CategoryAndTagModel>() {
                override fun onResponse(result: Result<CategoryAndTagModel>) {
                    listener.success(result)
                    // This runs after the listener, and the save inside it happens asynchronously.
                    // Code reacting to the listener therefore cannot rely on DEAL_CATEGORY_ID
                    // already being updated.
                    updateDealCategoryId(result)
                }
            })
    }

    override fun getProductStep(
        optionsId: Int,
        bundleProductId: Int,
        parentProductId: Int,
        version: String?,
        braze: String?,
        channel: String?,
        mutableLiveData: ResultLiveData<Result<List<BundleProductOptions>>>
    ) {
        dataManager?.apiManager?.apiClient
            ?.getProductStep(
                optionsId,
                bundleProductId,
                parentProductId,
                version,
                braze,
                channel,
            )?.enqueue(object : NetworkCallback<List<BundleProductOptions>>() {
                override fun onResponse(result: Result<List<BundleProductOptions>>) {

                    // Pushes the whole Result into the caller's live data unchanged. Observers of
                    // mutableLiveData receive it directly, with no listener in between.
                    mutableLiveData.setValue(result)

                }
            })

    }

    override fun getSearchItemList(
        priceConfig: String,
        brand: String,
        country: String,
        language: String,
        channel: String,
        menuConfigId: String,
        version: String,
        query: String,
        page: Int,
        pageSize: Int,
        listener: ResponseListener<SearchResponse>?
    ) {
         dataManager?.apiManager?.apiClient
            ?.getSearchItemList(
                priceConfig,
                menuConfigId,
                language,
                brand,
                country,
                channel,
                version,
                query,
                page,
                pageSize
            )?.enqueue(object : NetworkCallback<SearchResponse>() {
                override fun onResponse(result: Result<SearchResponse>) {
                    // listener is optional. When it is null, the request still runs but its result
                    // is dropped.
                    listener?.success(result)
                }
            })
    }

    override fun getSearchItemList(
        priceConfig: String,
        brand: String,
        country: String,
        language: String,
        channel: String,
        cluster: String,
        version: String,
        query: String,
        page: Int,
        pageSize: Int,
        orderType: Int,
        listener: ResponseListener<SearchResponse>?
    ) {
        // Same as the shorter overload except that cluster takes the place of menuConfigId, and
        // orderType is forwarded as the last argument.
        dataManager?.apiManager?.apiClient
            ?.getSearchItemList(
                priceConfig,
                cluster,
                language,
                brand,
                country,
                channel,
                version,
                query,
                page,
                pageSize,
                orderType
            )?.enqueue(object : NetworkCallback<SearchResponse>() {
                override fun onResponse(result: Result<SearchResponse>) {
                    listener?.success(result)
                }
            })

    }

    override fun getSearchTagAndPopular(
        listener: ResponseListener<SearchTagAndPopularModel>?
    ) {
        // Takes no filters. The listener, if one is given, receives the tags-and-popular result.
        dataManager?.apiManager?.apiClient
            ?.getSearchTagAndPopular()
            ?.enqueue(object : NetworkCallback<SearchTagAndPopularModel>() {
                override fun onResponse(result: Result<SearchTagAndPopularModel>) {
                    listener?.success(result)
                }
            })
    }

    override fun getUpsellProducts(
        brand: String,
        country: String,
        language: String,
        channel: String,
        menuConfigId: String,
        service: String,
        version: String,
    ): Observable<Result<SearchResponse>>? {
        return dataManager?.apiManager?.apiClient
            ?.getUpsell(
                brand,
                country,
                language,
                channel,
                service,
                menuConfigId,
                version,
            )
    }

    override fun getUpsellProducts(
        brand: String?,
        country: String?,
        language: String?,
        menuId: String?,
        storeId: String?,
        orderType: Int,
        version: String?,
        listener: ResponseListener<SearchResponse>?,
    ) {
        TODO("Not yet implemented")
    }

    private fun onDealCategorySaved (response: CategoryModel) {
    }

    /**
     * Looks up the category whose code matches the stored deals code and saves its id.
     */
    fun updateDealCategoryId(result: Result<CategoryAndTagModel>?){
        // Returning early when there is no data also keeps the !! on result.data below from
        // throwing.
        if(result == null || result.data == null){
            return
        }

            // A null or empty category list counts as size 0 and skips the stream, so any
            // previously stored deal id is left untouched.
            if((result.data!!.categoryModels?.size ?: 0) > 0 ){
                // Categories are emitted in list order and checked inside map on the IO scheduler.
                // If several codes match the deals code, each write overwrites the previous one,
                // so the last match in the list wins.
                Observable.fromIterable(result.data!!.categoryModels)

                    .map { response ->
                        saveDealCategoryId(this@MenuADPRepo, response)
                        // The category is returned unchanged, so the subscriber receives every
                        // category and not just the matches.
                        response
                    }.subscribeOn(SchedulerProvider.io)
                    .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(
                            { result ->onDealCategorySaved(result) },
                            {e -> logUpdateDealError(e)}
                        )
            }

    }

    /**
     * Compares the category code to the stored Deals preference without regard to case, falling
     * back to the literal Deals when that key is absent. Example: with no stored key, a category
     * with code DEALS and id 12 matches, so 12 is stored under DEAL_CATEGORY_ID. A category with
     * code Drinks stores nothing.
     */
    private fun saveDealCategoryId(répo: MenuADPRepo, response: CategoryModel?) {
        if (response == null) {
            return
        }

        val categoryId = response.id
        val dealsStr = response.code
        if (dealsStr.equals(
                répo.dataManager!!.prefManager?.sharedPreferences?.getString("Deals", "Deals"),
                true)
        ){
            // apply writes to disk in the background, but reads from the same SharedPreferences
            // see the new id at once.
            répo.dataManager!!.prefManager?.sharedPreferences?.edit()?.putInt("DEAL_CATEGORY_ID", categoryId)
                ?.apply()

        }
    }

    private fun logUpdateDealError(e: Throwable) {
        // Only logs at debug level. An error ends the stream, so any categories not yet checked
        // are skipped and nothing is retried.
        Log.d("Error", "updateDealCategoryId:Error " + e.message)
    }

}
