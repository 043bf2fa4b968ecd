/*
 * A lazily created singleton that bundles the API manager, the database manager and the country
 * preference manager. Each one comes from its own singleton when this instance is built.
 */
package com.torlevex.api.network

import com.torlevex.api.db.DBManager
import com.torlevex.preference.CountryPrefManager

class ADPDataManager private constructor() {

    val apiManager: ApiManager = ApiManager.Instance.getApiManagerInstance()
    val dbManager: DBManager = DBManager.DBInstance.getInstance()
    val prefManager: CountryPrefManager = CountryPrefManager.getInstance()

    /**
     * Returns the same object as the dbManager property.
     */
    fun getDBManager(): DBManager = dbManager

    object Instance {
        private var instance: ADPDataManager? = null

        /**
         * Builds the instance on the first call and returns that same instance on later calls.
         */
        fun getAdpDataManagerInstance(): ADPDataManager {
            if (instance == null) {
                instance = ADPDataManager()
            }
            return instance!!
        }
    }
}
