package com.torlevex.api.network

import com.torlevex.api.db.DBManager
import com.torlevex.preference.CountryPrefManager

/**
 * Lazily created singleton that holds the API, database and preference managers.
 */
class ADPDataManager private constructor() {

    private var apiManager: ApiManager?
    private var dbManager: DBManager
    private var prefManager: CountryPrefManager = CountryPrefManager.getInstance()

    /**
     * Throws if apiManager is null. The init block assigns it from ApiManager's singleton.
     */
    fun getApiManager(): ApiManager = apiManager!!

    fun getDBManager(): DBManager = dbManager

    fun getPrefManager(): CountryPrefManager = prefManager

    object Instance {
        private var instance: ADPDataManager? = null

        /**
         * Builds the instance on first call, then returns the same one.
         */
        fun getAdpDataManagerInstance(): ADPDataManager {
            if (instance == null) {
                instance = ADPDataManager()
            }
            return instance!!
        }
    }

    init {
        apiManager = ApiManager.Instance.getApiManagerInstance()
        dbManager = DBManager.DBInstance.getInstance()
    }
}
