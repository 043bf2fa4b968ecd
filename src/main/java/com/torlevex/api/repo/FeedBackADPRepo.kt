/*
 * Builds rating requests from order data and sends them through the API client, together with
 * feedback-config, order-feedback-list and user-feedback requests, passing each asynchronous
 * Result to the listener's success. Rating, config and user-feedback calls each live in their own
 * field. Starting a new call of one of these kinds cancels the previous call of that kind unless
 * it is already canceled. Each submitFeedback overload turns its order type into a RatingModel
 * through the matching getRatingModel overload.
 */
package com.torlevex.api.repo

import retrofit2.Call

import android.text.TextUtils
import com.google.gson.JsonObject
import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.FeedBackApis
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.feedback.FeedBackConfigResponse
import com.torlevex.api.model.feedback.userfeedback.Userfeedback
import com.torlevex.api.model.helper.JSONObjectDecryptHelper
import com.torlevex.api.model.order.OrderHistoryList
import com.torlevex.api.model.order.OrderHistoryResponse
import com.torlevex.api.model.rating.Item
import com.torlevex.api.model.rating.OrderDetail
import com.torlevex.api.model.rating.RatingModel
import com.torlevex.api.network.ADPDataManager

class FeedBackADPRepo(val adpDataManager: ADPDataManager) : FeedBackApis {

    /**
     * Shared by both submitFeedback overloads, so a rating sent for one order type cancels an
     * unfinished rating sent through the other.
     */
    private var ratingCall: Call<BaseResponse<Void>>? = null
    private var feedbackConfigCall: Call<BaseResponse<FeedBackConfigResponse>>? = null
    private var userFeedBackCall: Call<BaseResponse<Void>>? = null

    override fun submitFeedback(
        rating: Int?, description: String?, reason: String?, info: OrderInfo?,
        listener: ResponseListener<Void>?
    ) {
        // The old call is cancelled before the field is replaced. Without this it would keep
        // running and still call its listener after a newer rating was sent.
        ratingCall?.let {
            if (!it.isCanceled()) {
                it.cancel()
            }
        }
        // Because info is typed OrderInfo, this resolves to the private overload that also fills
        // orderDetail.
        val ratingModel = getRatingModel(rating, description, reason, info)
        ratingCall = adpDataManager.apiManager.apiClient?.submitRating(ratingModel)
        ratingCall?.enqueue(object : NetworkCallback<Void>() {
            override fun onResponse(result: Result<Void>) {
                listener?.success(result)
            }
        })
    }

    override fun submitFeedback(
        rating: Int?,
        des: String?,
        reason: String?,
        list: OrderHistoryList?,
        listener: ResponseListener<Void>?
    ) {
        ratingCall?.let {
            if (!it.isCanceled()) {
                it.cancel()
            }
        }
        // Here list is an OrderHistoryList, so the public overload is used and only mdbOrderId is
        // taken from the order, with no item details.
        val ratingModel = getRatingModel(rating, des, reason, list)
        ratingCall = adpDataManager.apiManager.apiClient?.submitRating(ratingModel)
        ratingCall?.enqueue(object : NetworkCallback<Void>() {
            override fun onResponse(result: Result<Void>) {
                listener?.success(result)
            }
        })
    }

    /**
     * Fields not set here keep RatingModel's defaults. For example, a rating of 0 or -2 leaves
     * rating unset, while 4 sets it.
     */
    fun getRatingModel(
        rating: Int?, description: String?, reason: String?, list: OrderHistoryList?
    ): RatingModel {
        val reqParam = RatingModel()
        rating?.let {
            if (it > 0) {
                reqParam.rating = it
            }
        }

        // Description and reason are sent only as a pair. Reason "late" with an empty or null
        // description sets neither.
        if (!TextUtils.isEmpty(reason) && !TextUtils.isEmpty(description)) {
            reqParam.description = description
            reqParam.reason = reason
        }

        list?.let {
            reqParam.mdbOrderId = it.id
        }
        return reqParam
    }

    override fun getFeedBackConfig(listener: ResponseListener<FeedBackConfigResponse>?) {
        feedbackConfigCall?.let {
            if (!it.isCanceled()) {
                it.cancel()
            }
        }

        feedbackConfigCall = adpDataManager.apiManager.apiClient?.getUserFeedbackConfig()
        feedbackConfigCall?.enqueue(object : NetworkCallback<FeedBackConfigResponse>() {
            override fun onResponse(result: Result<FeedBackConfigResponse>) {
                listener?.success(result)
            }
        })
    }

    override fun getOrderFeedbackList(
        page: Int,
        pageSize: Int,
        feedbackHash: String?,
        listener: ResponseListener<OrderHistoryResponse>?
    ) {
        // This call is not stored in a field, so overlapping page requests are not cancelled and
        // each one's Result reaches the listener. page, pageSize and feedbackHash pass through
        // unchanged.
        val call: Call<BaseResponse<OrderHistoryResponse>>? =
            adpDataManager.apiManager.apiClient?.getOrderFeedbackList(page, pageSize, feedbackHash)
        call?.enqueue(object : NetworkCallback<OrderHistoryResponse>() {
            override fun onResponse(result: Result<OrderHistoryResponse>) {
                listener?.success(result)
            }
        })
    }

    private fun getRatingModel(
        rating: Int?, description: String?, reason: String?, info: OrderInfo?
    ): RatingModel {
        val reqParam = RatingModel()
        rating?.let {
            if (it > 0) {
                reqParam.rating = it
            }
        }

        if (!TextUtils.isEmpty(reason) && !TextUtils.isEmpty(description)) {
            reqParam.description = description
            reqParam.reason = reason
        }

        // Each element of info.items is cast to JsonObject and read through
        // JSONObjectDecryptHelper for its name and price. The price is converted to Float, so each
        // orderDetail item carries only those two values.
        info?.let { historyInfo ->
            reqParam.mdbOrderId = historyInfo.id
            val itemsList: ArrayList<Item> = ArrayList()
            for (i in 0 until historyInfo.items!!.size) {
                val item = Item()
                item.name = JSONObjectDecryptHelper.getInstance()
                    .getName(historyInfo.items!![i] as JsonObject)
                item.finalPrice = JSONObjectDecryptHelper.getInstance()
                    .getPrice(historyInfo.items!![i] as JsonObject).toFloat()
                itemsList.add(item)
            }

            val orderDetail = OrderDetail()
            orderDetail.items = itemsList
            orderDetail.amounts = historyInfo.amount
            orderDetail.promo = null
            orderDetail.sdmOrderId = historyInfo.uOrderRef
            reqParam.orderDetail = orderDetail
        }
        return reqParam
    }

    override fun submitUserFeedback(resquest: Userfeedback, listener: ResponseListener<Void>?) {
        // This uses its own field, so a user-feedback submission cancels only a pending
        // user-feedback call, not a rating or config request.
        userFeedBackCall?.let {
            if (!it.isCanceled()) {
                it.cancel()
            }
        }

        userFeedBackCall = adpDataManager.apiManager.apiClient?.postUserFeedback(resquest)
        userFeedBackCall?.enqueue(object : NetworkCallback<Void>() {
            override fun onResponse(result: Result<Void>) {
                listener?.success(result)
            }
        })
    }

}
