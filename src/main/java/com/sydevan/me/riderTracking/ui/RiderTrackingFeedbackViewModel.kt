/*
 * Wraps FeedBackADPRepo so that each submit call returns its own new LiveData, which the caller
 * must observe to see the answer. The repo replies through a ResponseListener, and only its
 * success callback is implemented here. It posts the result wrapped in an Event.
 */
package com.sydevan.me.riderTracking.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.feedback.userfeedback.Userfeedback
import com.torlevex.api.network.ADPDataManager
import com.torlevex.api.repo.FeedBackADPRepo
import app.core.data.util.tracking.analytics.ResultLiveData

/**
 * Sends the rider-tracked order's rating (POST order-service/v20/feedback) and the user's written
 * feedback (POST feedback-service/v20/feedback); each answer comes back once as an Event.
 */
class RiderTrackingFeedbackViewModel @JvmOverloads constructor(
    dataManager: ADPDataManager = ADPDataManager.Instance.getAdpDataManagerInstance()
) : ViewModel() {

    private val repo = FeedBackADPRepo(dataManager)

    fun submitRating(rating: Int, orderInfo: OrderInfo?): LiveData<Event<Result<*>>> {
        // A new LiveData per call keeps the results of two submits apart.
        val live = ResultLiveData<Event<Result<*>>>()
        // Only the rating and the order are sent; the two middle arguments stay null.
        repo.submitFeedback(rating, null, null, orderInfo, object : ResponseListener<Void> {
            override fun success(result: Result<Void>) {
                // postValue can be called from threads other than the main thread, unlike
                // setValue.
                live.postValue(Event(result))
            }
        })
        return live
    }

    fun submitUserFeedback(rating: Int, orderInfo: OrderInfo?): LiveData<Event<Result<*>>> {
        val live = ResultLiveData<Event<Result<*>>>()
        val request = Userfeedback()
        // A null orderInfo leaves the order id null.
        request.setMdbOrderId(orderInfo?.id)
        request.setRating(rating)
        repo.submitUserFeedback(request, object : ResponseListener<Void> {
            override fun success(result: Result<Void>) {
                live.postValue(Event(result))
            }
        })
        return live
    }
}
