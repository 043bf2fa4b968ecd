/*
 * Fetches an order's status and keeps polling it. fetchOrderStatus passes the request to
 * OrderAdpRepo with an OrderStatusListener. Its success callback publishes the result to LiveData
 * and, unless stopPolling is set, calls setupNextPullingCall to schedule another fetch. That delay
 * is the response's nextPing, or 20 seconds when no data came back. Pending timers share the
 * disposables container, so disposing it ends the chain. The companion turns a JSON array of hex
 * codes into text through Base64.
 */
package com.sydevan.me.riderTracking.repo

import android.util.Base64
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.order.OrderSatusModel
import com.torlevex.api.repo.OrderAdpRepo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.CartSyncHelper
import app.core.data.util.tracking.analytics.ResultLiveData

class RiderTrackingRepo(dataManager: AppComponent) : CartSyncHelper(dataManager) {

    /**
     * Holds the waiting delayed polls; each one removes itself once it finishes, and disposing
     * this container cancels any poll still waiting.
     */
    val disposables = CompositeDisposable()

    fun fetchOrderStatus(
        orderStatusModelLiveData: ResultLiveData<Event<OrderSatusModel>>,
        failureResponseLiveData: ResultLiveData<Event<FailureResponse>>,
        stopPolling: Boolean, orderId: String,
        notifyOnFailure: Boolean
    ) {
        // A new OrderAdpRepo is built for each request; the listener carries the LiveData targets
        // and flags, so the callback can decide whether to publish a failure and whether to poll
        // again.
        OrderAdpRepo(appComponent.adpDataManager)
            .getCurrentOrderStatus(
                orderId, OrderStatusListener(
                    orderStatusModelLiveData, stopPolling, this,
                    failureResponseLiveData, orderId, notifyOnFailure
                )
            )
    }

    // Polls the order status again after the given number of seconds.
    internal fun setupNextPullingCall(
        orderStatusModelLiveData: ResultLiveData<Event<OrderSatusModel>>,
        failureResponseLiveData: ResultLiveData<Event<FailureResponse>>, orderId: String, delay: Int
    ) {
        // Declared before it is assigned because the doFinally lambda needs the Disposable that
        // subscribe returns; delete removes it from the container without disposing it.
        lateinit var subscribe: Disposable
        subscribe = Observable.just(orderId)
            .subscribeOn(Schedulers.io())
            .delay(delay.toLong(), TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { disposables.delete(subscribe) }
            .subscribe( {
                // Follow-up polls always keep polling and report failures, whatever flags the
                // first call used.
                fetchOrderStatus(
                    orderStatusModelLiveData, failureResponseLiveData, false, orderId,
                    true
                )
            }, { } )
        disposables.add(subscribe)
    }

    private class OrderStatusListener(
        private val responseLiveData: ResultLiveData<Event<OrderSatusModel>>,
        private val stopPolling: Boolean,
        private val repo: RiderTrackingRepo,
        private val failureResponseLiveData: ResultLiveData<Event<FailureResponse>>,
        private val orderId: String,
        private val notifyOnFailure: Boolean
    ) : ResponseListener<OrderSatusModel> {

        override fun success(result: Result<OrderSatusModel>) {
            val data = result.data
            if (data != null) {
                responseLiveData.value = Event(data)
                // With stopPolling set, this is a single fetch.
                if (!stopPolling)
                    repo.setupNextPullingCall(
                        responseLiveData, failureResponseLiveData,
                        orderId, data.nextPing
                    )
            } else {
                val failureResponse = result.failureResponse
                if (failureResponse != null && notifyOnFailure)
                    failureResponseLiveData.value = Event(failureResponse)
                // Observers still receive an event, with null data, so they can react to the
                // missing status.
                @Suppress("UNCHECKED_CAST")
                responseLiveData.value = Event<OrderSatusModel?>(null) as Event<OrderSatusModel>
                // Retry after a fixed delay when no status was returned.
                if (!stopPolling) {
                    repo.setupNextPullingCall(
                        responseLiveData, failureResponseLiveData,
                        orderId, 20
                    )
                }
            }

        }
    }

    companion object {

        // Joins the array items with ':' and decodes the result.
        @Throws(JSONException::class)
        fun decodeJsonArray(createdByArray: JSONArray): String {
            val sb = StringBuilder()
            val len = createdByArray.length()
            for (i in 0 until len) {
                sb.append("${createdByArray.get(i)}:")
            }
            // Drops the trailing colon; with an empty array the end index is -1 and substring
            // throws.
            val trimmed = sb.substring(0, sb.length - 1)
            val createdBy = decodeColonSeparatedString(trimmed)
            return createdBy
        }

        // Turns ':'-separated hex character codes into a Base64 string and decodes it.
        fun decodeColonSeparatedString(str: String): String {
            val byteArray = str.split(":")
            val sb = StringBuilder()
            var byt: Int
            for (s in byteArray) {
                // Each part is read as hex and appended as one character, so "61:62" becomes "ab";
                // a part that is not hex throws NumberFormatException.
                byt = s.toInt(16)
                var c = byt.toChar()
                sb.append(c)
            }
            val encodedValues = sb.toString()
            // Input that is not valid Base64 makes decode throw IllegalArgumentException.
            val decode = Base64.decode(encodedValues, Base64.DEFAULT)
            return String(decode)
        }
    }
}
