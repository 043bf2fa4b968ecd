/*
 * Repository that sends each order-related API call as an asynchronous Retrofit request and hands
 * the reply to a per-call callback object built around the caller's ResponseListener or
 * ResultLiveData. Every request goes through the nullable chain dataManager, apiManager,
 * apiClient, so if any link is null nothing is sent and the listener is never called.
 * fetchPreviousOrders also refreshes a local table of previously ordered products. It clears the
 * table on the IO scheduler, fires two history requests, and writes a successful second reply back
 * through two independent Rx pipelines.
 */
package com.torlevex.api.repo

import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.Call

import android.annotation.SuppressLint
import android.util.Log

import androidx.lifecycle.LiveData

import com.torlevex.api.db.entity.menu.PreviouslyOrderedIds
import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.OrderAdpApis
import com.torlevex.api.model.OptionalGoGreenConfig
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.cartModel.CartValidateForCheckoutModel
import com.torlevex.api.model.cartModel.CartValidateModel
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.checkoutapi.Data
import com.torlevex.api.model.checkoutapi.GetSmsRequest
import com.torlevex.api.model.checkoutapi.NoonPayCancelIdModel
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.checkoutapi.atobsp.NoonpayRetryData
import com.torlevex.api.model.checkoutapi.slotresponse.SlotResponse
import com.torlevex.api.model.menu.PreviousOrderItem
import com.torlevex.api.model.order.FirstOrderModel
import com.torlevex.api.model.order.OrderHistoryList
import com.torlevex.api.model.order.OrderHistoryResponse
import com.torlevex.api.model.order.OrderSatusModel
import com.torlevex.api.model.orderpreptime.OrderPrepTime
import com.torlevex.api.model.reorder.ReOrderRequest
import com.torlevex.api.model.reorder.ReorderResponse
import com.torlevex.api.network.ADPDataManager

import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.observers.LambdaObserver

import app.core.data.util.tracking.analytics.ResultLiveData
import app.core.data.util.tracking.analytics.SchedulerProvider

class OrderAdpRepo(manager: ADPDataManager) : OrderAdpApis {

    /**
     * Held as a nullable var, so every use below goes through safe calls. Database work reaches
     * the DAO through dbManager in the same null-tolerant way.
     */
    private var dataManager: ADPDataManager? = manager

    override fun getOrderHistoryApi(
        page: Int,
        pageSize: Int,
        listener: ResponseListener<OrderHistoryResponse>
    ) {
        // enqueue returns at once. The closure object receives the listener and is handed the
        // response when the request finishes.
        dataManager?.apiManager?.apiClient?.getOrderHistory(page, pageSize)?.enqueue(OrderAdpRepoGetOrderHistoryApiClosure(listener))
    }

    override fun getOrderHistoryApi(
        page: Int,
        pageSize: Int,
        orderType: Int,
        listener: ResponseListener<OrderHistoryResponse>
    ) {
        // Same endpoint as the overload above, with orderType added to the request and a separate
        // closure class.
        dataManager?.apiManager?.apiClient?.getOrderHistory(page, pageSize, orderType)
            ?.enqueue(OrderAdpRepoGetOrderHistoryByTypeClosure(listener))
    }

    /**
     * The listener is nullable here and is passed to the closure unchanged.
     */
    override fun fetchOrderPrepTime(storeId: Long, country: String, listener: ResponseListener<OrderPrepTime>?){
        dataManager?.apiManager?.apiClient?.fetchOrderPrepTime(storeId, country)
            ?.enqueue(OrderAdpRepoFetchOrderPrepTimeClosure(listener))
    }

    /**
     * The three preCheckAddressForGooglePay overloads differ only in adding countryName, then
     * appVersion. Each uses its own closure, and all of them report into a ResultLiveData of Void.
     */
    @Deprecated("remove try use below method")
    override fun preCheckAddressForGooglePay(
        houseNumber: String?,
        houseName: String?,
        areaId: Int,
        cartId: String,
        cityName: String?,
        cityId: Int,
        streetName: String?,
        clusterId: String,
        version: String,
        listener: ResultLiveData<Result<Void>>
    ) {
        dataManager?.apiManager?.apiClient?.preCheckAddressForGooglePay(
            houseNumber,
            houseName,
            areaId,
            cartId,
            cityName,
            cityId,
            streetName,
            clusterId,
            version
        )?.enqueue(OrderAdpRepoPreCheckAddressForGooglePayClosure(listener))
    }

    override fun preCheckAddressForGooglePay(
        houseNumber: String?,
        houseName: String?,
        areaId: Int,
        cartId: String,
        cityName: String?,
        cityId: Int,
        streetName: String?,
        clusterId: String,
        version: String,
        countryName: String?,
        listener: ResultLiveData<Result<Void>>
    ) {
        // countryName is forwarded as given, including null.
        dataManager?.apiManager?.apiClient?.preCheckAddressForGooglePay(
            houseNumber,
            houseName,
            areaId,
            cartId,
            cityName,
            cityId,
            streetName,
            clusterId,
            version,
            countryName
        )?.enqueue(OrderAdpRepoPreCheckAddressForGooglePayWithCountryClosure(listener))
    }

    override fun preCheckAddressForGooglePay(
        houseNumber: String?,
        houseName: String?,
        areaId: Int,
        cartId: String,
        cityName: String?,
        cityId: Int,
        streetName: String?,
        clusterId: String,
        version: String,
        countryName: String?,
        appVersion: String?,
        listener: ResultLiveData<Result<Void>>
    ) {
        // appVersion is forwarded as given, including null.
        dataManager?.apiManager?.apiClient?.preCheckAddressForGooglePay(
            houseNumber,
            houseName,
            areaId,
            cartId,
            cityName,
            cityId,
            streetName,
            clusterId,
            version,
            countryName,
            appVersion
        )?.enqueue(OrderAdpRepoPreCheckAddressForGooglePayWithAppVersionClosure(listener))
    }

    override fun syncCartFromServer(
        guestCartId: String?,
        storeId: Long,
        listener: ResponseListener<CartValidationResModel>
    ) {
        // guestCartId may be null and is forwarded unchanged alongside storeId.
        dataManager?.apiManager?.apiClient?.syncCartFromServer(guestCartId, storeId)
            ?.enqueue(OrderAdpRepoSyncCartFromServerClosure(listener))
    }

    override fun callCartValidate(
        cartValidateModel: CartValidateModel,
        listener: ResponseListener<CartValidationResModel>
    ) {
        dataManager?.apiManager?.apiClient?.callCartValidateApi(cartValidateModel)?.enqueue(OrderAdpRepoCallCartValidateClosure(listener))
    }

    override fun callOrderApi(cartValidateModel: CartValidateForCheckoutModel,
                              listener: ResponseListener<Data>
    ) {
        // The checkout model is sent as-is. The closure receives the Data reply for the listener.
        dataManager?.apiManager?.apiClient?.callOrderAPI(cartValidateModel)?.enqueue(OrderAdpRepoCallOrderApiClosure(listener))
    }

    override fun callFirstOrderApi(firstOrderApiListener: ResponseListener<FirstOrderModel>?) {
        dataManager?.apiManager?.apiClient?.isUserFirstOrder()?.enqueue(OrderAdpRepoCallFirstOrderApiClosure(firstOrderApiListener))
    }

    override fun callReorderApi(
        orderId: String?,
        reOrderResponseListener: ResponseListener<ReorderResponse>?
    ) {
        // The possibly null orderId is wrapped in a ReOrderRequest to form the request argument.
        dataManager?.apiManager?.apiClient?.callReorderApi(ReOrderRequest(orderId))
            ?.enqueue(OrderAdpRepoCallReorderApiClosure(reOrderResponseListener))
    }

    override fun getCurrentOrderStatus(orderId: String?, listener: ResponseListener<OrderSatusModel>) {
        dataManager?.apiManager?.apiClient?.getCurrentOrderStatus(orderId)
            ?.enqueue(OrderAdpRepoGetCurrentOrderStatusClosure(listener))
    }

    override fun getTrackOrderStatus(orderId: String?,storeId: String?,deviceId: String?,mutableLiveData: ResultLiveData<Result<OrderHistoryList>>) {
        // The result is delivered through the live data passed in rather than a listener.
        dataManager?.apiManager?.apiClient?.trackOrderStatus(orderId, storeId, deviceId)
            ?.enqueue(OrderAdpRepoGetTrackOrderStatusClosure(mutableLiveData))
    }

    override fun getKFCCareUrl(listener: ResponseListener<String>) {
        dataManager?.apiManager?.apiClient?.getKFCCareUrl()?.enqueue(OrderAdpRepoGetKFCCareUrlClosure(listener))
    }

    override fun getOrderDetails(
        orderId: String?,
        orderDetailsApiListener: ResponseListener<OrderInfo>
    ) {
        dataManager?.apiManager?.apiClient?.getOrderDetails(orderId)
            ?.enqueue(OrderAdpRepoGetOrderDetailsClosure(orderDetailsApiListener))
    }

    override fun getOrderFeedbackList(
        page: Int,
        pageSize: Int,
        orderId: String?,
        responseListener: ResponseListener<OrderHistoryResponse>
    ) {
        dataManager?.apiManager?.apiClient?.getOrderFeedbackList(page, pageSize, orderId)
            ?.enqueue(OrderAdpRepoGetOrderFeedbackListClosure(responseListener))
    }

    override fun getOrderStatusSms(
        getSmsRequest: GetSmsRequest,
        listener: ResultLiveData<Result<Void>>
    ) {
        // The reply carries no body type (Void), so the live data only reflects the outcome.
        dataManager?.apiManager?.apiClient?.getOrderStatusSms(getSmsRequest)
            ?.enqueue(OrderAdpRepoGetOrderStatusSmsClosure(listener))
    }

    override fun markOrderFavorite(orderId: String?, responseListener: ResponseListener<Void>?) {
        dataManager?.apiManager?.apiClient?.markOrderFavorite(orderId)
            ?.enqueue(OrderAdpRepoMarkOrderFavoriteClosure(responseListener))
    }

    @SuppressLint("CheckResult")
    override fun getOptionalGoGreenConfig(
        param: HashMap<String, Any>?,
        listener: ResponseListener<OptionalGoGreenConfig>?
    ) {
        // param is nullable and forwarded unchanged to the client.
        dataManager?.apiManager?.apiClient?.getOptionalGoGreenConfig(param)?.enqueue(OrderAdpRepoGetOptionalGoGreenConfigClosure(listener))
    }

    override fun getFutureSlotsForAddress(
        addressId: String?,
        storeId: String?,
        listener: ResultLiveData<Result<List<SlotResponse>>>
    ) {
        dataManager?.apiManager?.apiClient?.getFutureSlotsForAddress(addressId, storeId)
            ?.enqueue(OrderAdpRepoGetFutureSlotsForAddressClosure(listener))
    }

    override fun userCancelCardPayment(id: NoonPayCancelIdModel, listener: ResponseListener<Void>) {
        dataManager?.apiManager?.apiClient?.userCancelCardPayment(id)
            ?.enqueue(OrderAdpRepoUserCancelCardPaymentClosure(listener))
    }

    /**
     * Builds the same request as getCurrentOrderStatus but neither executes nor enqueues it. The
     * caller must run it, and gets null if any link in the client chain is missing.
     */
    override fun getLatestOrderStatus(orderId: String?): Call<BaseResponse<OrderSatusModel>>? {
        return dataManager?.apiManager?.apiClient?.getCurrentOrderStatus(orderId)
    }

    override fun hitNoonpayRetryApi(id: String?, listener: ResultLiveData<Result<NoonpayRetryData>>) {
        dataManager?.apiManager?.apiClient?.hitNoonpayRetryApi(id)
            ?.enqueue(OrderAdpRepoHitNoonpayRetryApiClosure(listener))
    }

    /**
     * Clears the stored previous order ids, loads the order history and stores the ordered ids again.
     * The returned data holds the result of the first history request.
     */
    fun fetchPreviousOrders(): LiveData<Result<OrderHistoryResponse>> {
        // The clear is scheduled on the IO scheduler, and this method continues without waiting
        // for it to finish.
        deletePreviousOrderIds()
        // Returned immediately and filled in later by the closure when the first request answers.
        val result = ResultLiveData<Result<OrderHistoryResponse>>()
        // Page 1 with pageSize 1. Only this reply reaches the returned live data.
        dataManager?.apiManager?.apiClient?.getOrderHistory(1, 1)
            ?.enqueue(OrderAdpRepoFetchPreviousOrdersClosure(result))
        // Page 1 with pageSize 0. This reply is never returned; it is used only to refill the
        // previous-orders table.
        dataManager?.apiManager?.apiClient?.getOrderHistory(1, 0)
            ?.enqueue(object : NetworkCallback<OrderHistoryResponse>() {
                override fun onResponse(response: Result<OrderHistoryResponse>) {
                    // Only successful replies are written; failures are dropped without logging.
                    if (response?.isSuccessful() == true) {
                        // A successful result is expected to carry data, since the !! throws if
                        // getData() is null.
                        insertIntoPendingOrderDb(response.getData()!!.orderList)
                    }
                }
            })
        return result
    }

    @SuppressLint("CheckResult")
    private fun deletePreviousOrderIds() {
        // fromAction runs dropPreviousOrderTable only once subscribed, on the IO scheduler. The
        // observer takes the error handler first and the completion action second, so a failure is
        // only logged.
        Completable.fromAction { dropPreviousOrderTable() }
            .subscribeOn(SchedulerProvider.io)
            .subscribe(CallbackCompletableObserver(::logDeleteError, ::emptyDeleteAction))
    }

    private fun emptyDeleteAction() {
        //do nothing
    }

    private fun logDeleteError(error: Throwable) {
        // The error's string form is included in the debug log.
        Log.d("remove previous order", "remove: $error")
    }

    @SuppressLint("CheckResult")
    private fun insertIntoPendingOrderDb(orders: List<OrderHistoryList>) {
        // RxJava 2 rejects null from map, so the filter must drop orders whose extractProductIds
        // is null before map calls it again. For example, orders with productIds [5, 7], an empty
        // list and null emit only [5, 7].
        val productIdsCompletable = Observable.fromIterable(orders).filter { item: OrderHistoryList ->
            extractProductIds(item) != null
        }.map { item: OrderHistoryList ->
            extractProductIds(item)
        }.subscribeOn(SchedulerProvider.io)
        // Orders without product ids are skipped; each other order's list is passed to
        // insertProductIds in turn. An error is only logged and completion does nothing.
        productIdsCompletable.subscribe(
            LambdaObserver(::insertProductIds, ::logInsertError, ::emptyInsertAction, Functions.emptyConsumer())
        )
        // A second, independent pipeline of the same shape handles previousOrderItem. Both
        // subscribe on the IO scheduler, so inserts from the two pipelines may interleave in any
        // order.
        val productItemsCompletable = Observable.fromIterable(orders).filter { item: OrderHistoryList ->
            extractPreviousOrderItems(item) != null
        }.map { item: OrderHistoryList ->
            extractPreviousOrderItems(item)
        }.subscribeOn(SchedulerProvider.io)
        // LambdaObserver takes onNext, onError, onComplete and onSubscribe in that order. Here
        // each list is inserted, errors are logged and completion does nothing.
        productItemsCompletable.subscribe(
            LambdaObserver(
                ::insertPreviousOrderItems,
                ::logInsertFailure,
                ::emptyInsertCompleteAction,
                Functions.emptyConsumer()
            )
        )
    }

    /**
     * Both null and empty lists come back as null, so one check skips an order with nothing to
     * insert.
     */
    private fun extractProductIds(item: OrderHistoryList): List<Int>? {
        return if (item.productIds == null || item.productIds!!.isEmpty()) {
            null
        } else {
            item.productIds
        }
    }

    /**
     * Writes one row per id, and only productId is set. For [5, 7], two rows are inserted with
     * productId 5 and 7 and typeId left at its default.
     */
    private fun insertProductIds(productIds: List<Int>?) {
        productIds?.let {
            for (i in it.indices) {
                val previouslyOrderedIds = PreviouslyOrderedIds()
                previouslyOrderedIds.productId = it[i]
                // If dbManager or the DAO is null, the row is skipped without any error.
                dataManager?.dbManager?.getPreviousOrderDao()?.insert(previouslyOrderedIds)
            }
        }
    }

    private fun logInsertError(error: Throwable) {
        // The throwable is not included in the message, so the log shows only that an insert
        // failed.
        Log.d("Error", "insertIntoPendingOrderDb: ")
    }

    private fun emptyInsertAction() {
        //do nothing
    }

    /**
     * Like extractProductIds, an empty list is turned into null so the order is skipped.
     */
    private fun extractPreviousOrderItems(item: OrderHistoryList): List<PreviousOrderItem>? {
        return if (item.previousOrderItem == null || item.previousOrderItem!!.isEmpty()) {
            null
        } else {
            item.previousOrderItem
        }
    }

    /**
     * Unlike insertProductIds, each row also carries the item's typeId.
     */
    private fun insertPreviousOrderItems(previousOrderItems: List<PreviousOrderItem>?) {
        previousOrderItems?.let {
            for (i in it.indices) {
                val previouslyOrderedIds = PreviouslyOrderedIds()
                // The item's itemId is stored in the productId column.
                previouslyOrderedIds.productId = previousOrderItems[i].itemId
                previouslyOrderedIds.typeId = previousOrderItems[i].typeId
                dataManager?.dbManager?.getPreviousOrderDao()?.insert(previouslyOrderedIds)
            }
        }
    }

    private fun logInsertFailure(error: Throwable) {
        // Same message as logInsertError, so the two pipelines' failures cannot be told apart in
        // the log.
        Log.d("Error", "insertIntoPendingOrderDb: ")
    }

    private fun emptyInsertCompleteAction() {
        //do nothing
    }

    private fun dropPreviousOrderTable() {
        // Reached only from deletePreviousOrderIds, so it runs on the IO scheduler. It does
        // nothing when the DAO chain is null.
        val orderDao = dataManager?.dbManager?.getPreviousOrderDao()
        orderDao?.dropTable()
    }
}
