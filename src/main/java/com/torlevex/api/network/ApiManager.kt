/*
 * A lazily created singleton that holds two ApiClient references, both fetched from NetworkManager
 * when the instance is constructed. getLatestOrderStatus forwards to the main client and returns
 * null if that client is null.
 */
package com.torlevex.api.network

import com.torlevex.api.listener.ApiClient
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.order.OrderSatusModel

import retrofit2.Call

class ApiManager private constructor() {
    val apiClient: ApiClient?
    val geoCoderClient: ApiClient?

    fun getLatestOrderStatus(orderId: String?): Call<BaseResponse<OrderSatusModel>>? {
        return apiClient?.getCurrentOrderStatus(orderId)
    }


    object Instance {
        private var instance: ApiManager? = null
        fun getApiManagerInstance(): ApiManager {
            if (instance == null) {
                instance = ApiManager()
            }
            return instance!!
        }
    }

    /**
     * Both vals are declared without initializers, so this block must assign each of them exactly
     * once.
     */
    init {
        apiClient = NetworkManager.Instance.getInstance().getApiClientInstance()
        geoCoderClient = NetworkManager.Instance.getInstance().getGeoCoderClientInstance()

    }
}
