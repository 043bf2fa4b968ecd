/*
 * Exposes one shared LoyaltyService, taken from NetworkManager's singleton when
 * Instance.apiManagerInstance first creates ApiManager.
 */
package com.pelrolia.sdk.data.remote

import com.pelrolia.sdk.data.LoyaltyService

/**
 * Api Manager - middle layer to hit and fetch
 * */
class ApiManager private constructor() {

    private var service: LoyaltyService? = null

    /**
     * Falls back to the shared instance's service when this one holds null.
     */
    val pelroliaService: LoyaltyService?
        get() = if (service != null) service else Instance.apiManagerInstance.service

    init {
        service = NetworkManager.Instance.getInstance().apiClientInstance
    }

    object Instance {
        private lateinit var instance: ApiManager
        val apiManagerInstance: ApiManager
            get() {
                if (!::instance.isInitialized) {
                    instance = ApiManager()
                }
                return instance
            }
    }

}
