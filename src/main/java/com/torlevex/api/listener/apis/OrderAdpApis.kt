/*
 * Declares the order-side calls, each reporting asynchronously instead of returning its data: most
 * deliver to a ResponseListener, seven to a ResultLiveData wrapping a Result, and
 * getLatestOrderStatus alone hands back a retrofit Call for the caller to run. callFirstOrderApi
 * and callReorderApi have empty default bodies, so an implementer that doesn't override them never
 * calls their listeners. Several names are overloaded, and their variants differ only in trailing
 * parameters.
 */
package com.torlevex.api.listener.apis

import retrofit2.Call

import com.torlevex.api.listener.ResponseListener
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
import com.torlevex.api.model.order.FirstOrderModel
import com.torlevex.api.model.order.OrderHistoryList
import com.torlevex.api.model.order.OrderHistoryResponse
import com.torlevex.api.model.order.OrderSatusModel
import com.torlevex.api.model.orderpreptime.OrderPrepTime
import com.torlevex.api.model.reorder.ReorderResponse

import app.core.data.util.tracking.analytics.ResultLiveData

interface OrderAdpApis {
    /**
     * Validation answers with a CartValidationResModel, the same type that syncCartFromServer
     * reports.
     */
    fun callCartValidate(cartName: CartValidateModel, listener: ResponseListener<CartValidationResModel>)

    fun callOrderApi(response: CartValidateForCheckoutModel, listener: ResponseListener<Data>)

    fun getCurrentOrderStatus(orderId: String?, listener: ResponseListener<OrderSatusModel>)

    fun getOrderDetails(orderId: String?, listener: ResponseListener<OrderInfo>)

    /**
     * The returned Call is nullable, so a caller must check for null before executing or enqueuing
     * it; no listener is involved.
     */
    fun getLatestOrderStatus(orderId: String?): Call<BaseResponse<OrderSatusModel>>?
    fun callFirstOrderApi(listener: ResponseListener<FirstOrderModel>?) {}
    /**
     * These three overloads have no default values and all end with the callback, so Kotlin picks
     * one by argument count: twelve here, eleven without referrer, and ten without addressNote as
     * well.
     */
    fun preCheckAddressForGooglePay(addressLatitude: String?, addressLongitude: String?, addressCityId: Int, addressArea: String, addressStreet: String?, addressBuildingId: Int, addressFlatNo: String?, addressFloor: String, addressApartmentNo: String, addressNote: String?, referrer: String?, callback: ResultLiveData<Result<Void>>)

    fun preCheckAddressForGooglePay(addressLatitude: String?, addressLongitude: String?, addressCityId: Int, addressArea: String, addressStreet: String?, addressBuildingId: Int, addressFlatNo: String?, addressFloor: String, addressApartmentNo: String, addressNote: String?, callback: ResultLiveData<Result<Void>>)

    /**
     * Deprecated with an empty message, so the warning suggests no replacement; the overload above
     * differs from this one only by adding addressNote.
     */
    @Deprecated("")
    fun preCheckAddressForGooglePay(addressLatitude: String?, addressLongitude: String?, addressCityId: Int, addressArea: String, addressStreet: String?, addressBuildingId: Int, addressFlatNo: String?, addressFloor: String, addressApartmentNo: String, callback: ResultLiveData<Result<Void>>)

    /**
     * Unlike the other order lookups, orderId is non-null here, while the listener may be null.
     */
    fun fetchOrderPrepTime(branchId: Long, orderId: String, listener: ResponseListener<OrderPrepTime>?)

    /**
     * A Void listener means a successful call carries no body to read.
     */
    fun userCancelCardPayment(request: NoonPayCancelIdModel, listener: ResponseListener<Void>)
    fun getTrackOrderStatus(mobile: String?, orderRef: String?, countryCode: String?, callback: ResultLiveData<Result<OrderHistoryList>>)
    fun hitNoonpayRetryApi(orderRef: String?, noonpayLiveData: ResultLiveData<Result<NoonpayRetryData>>)

    fun getKFCCareUrl(listener: ResponseListener<String>)

    fun getOptionalGoGreenConfig(params: HashMap<String, Any>?, listener: ResponseListener<OptionalGoGreenConfig>?)

    fun getOrderStatusSms(getSmsRequest: GetSmsRequest, callback: ResultLiveData<Result<Void>>)
    fun getFutureSlotsForAddress(addressId: String?, storeId: String?, callback: ResultLiveData<Result<List<SlotResponse>>>)
    /**
     * Adds lastTimeStamp as an Int beside the page and page size, which are all that the shorter
     * overload below takes.
     */
    fun getOrderHistoryApi(page: Int, pageSize: Int, lastTimeStamp: Int, listener: ResponseListener<OrderHistoryResponse>)
    fun callReorderApi(orderId: String?, responseListener: ResponseListener<ReorderResponse>?) {}

    fun getOrderFeedbackList(page: Int, pageSize: Int, orderId: String?, listener: ResponseListener<OrderHistoryResponse>)

    fun syncCartFromServer(activeCartId: String?, storeId: Long, listener: ResponseListener<CartValidationResModel>)
    fun getOrderHistoryApi(page: Int, pageSize: Int, listener: ResponseListener<OrderHistoryResponse>)
    /**
     * The listener is nullable, so a caller may pass null and ignore the outcome.
     */
    fun markOrderFavorite(orderId: String?, listener: ResponseListener<Void>?)

}
