/*
 * Declares a paged promotions fetch whose empty default body never calls the listener unless
 * overridden.
 */
package com.torlevex.api.listener.apis

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.promotions.PromotionModel

interface PromotionsApis {
    fun getPromotionsList(page: Int, listener: ResponseListener<PromotionModel>?) {}
}
