/*
 * Declares order feedback operations: a paged order list, submitFeedback overloads for a single
 * OrderInfo or an OrderHistoryList, the feedback configuration and standalone user feedback. The
 * first three methods have empty default bodies and do nothing unless overridden.
 */
package com.torlevex.api.listener.apis

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.feedback.FeedBackConfigResponse
import com.torlevex.api.model.feedback.userfeedback.Userfeedback
import com.torlevex.api.model.order.OrderHistoryList
import com.torlevex.api.model.order.OrderHistoryResponse

public interface FeedBackApis {

    public fun getOrderFeedbackList(page: Int, size: Int, type: String?, resultListener: ResponseListener<OrderHistoryResponse>?) {

    }

    public fun submitFeedback(rating: Int?, comment: String?, response: String?, orderInfo: OrderInfo?, resultListener: ResponseListener<Void>?) {

    }

    public fun submitFeedback(rating: Int?, comment: String?, type: String?, orderList: OrderHistoryList?, resultListener: ResponseListener<Void>?) {

    }

    /**
     * This method and the next are abstract, unlike those above, so every implementer must supply
     * them.
     */
    public fun getFeedBackConfig(listener: ResponseListener<FeedBackConfigResponse>?)
    public fun submitUserFeedback(userfeedback: Userfeedback, listener: ResponseListener<Void>?)

}
