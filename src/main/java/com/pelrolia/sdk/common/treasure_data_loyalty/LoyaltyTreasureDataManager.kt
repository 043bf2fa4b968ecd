/*
 * Sends loyalty analytics events to Treasure Data through one shared client. Each event is
 * enriched with page type, brand, country and a nested user-details map built from
 * LoyaltyPrefManager and the in-memory phone and email. initialize must succeed before
 * startSession, endSession, trackEvent or uploadEventsWithCallback do anything; until then they
 * return early or report an error to the callback. The singleton holds the client, the init flag,
 * the device id and a counter that triggers an upload every 20 tracked events and is zeroed after
 * each successful upload.
 */
package com.pelrolia.sdk.common.treasure_data_loyalty

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataConstants.LoyaltyTreasureDataConfig

import app.core.data.util.tracking.analytics.DeviceUtils
import com.treasuredata.android.TDCallback
import com.treasuredata.android.TreasureData

object LoyaltyTreasureDataManager {

    private const val TAG = "TreasureData-Loyalty"
    private var td: TreasureData? = null
    private var isInitialized = false
    /**
     * Counts events added since the last upload, and is internal so code in the same module can
     * read or reset it.
     */
    internal var eventCounter = 0
    /**
     * Empty until initialize runs. It is sent as device_id in user details.
     */
    private var deviceId: String = ""
    /**
     * Code passed to onError for the manager's own failures: not initialized, a blank event name,
     * or an exception while building the event.
     */
    private var errorCode: String = "501"

    // Configuration
    private fun configureInstance() {
        // Runs only when a client was obtained. It sets the default database and table, turns on
        // auto-appended unique id, model, app and locale info, and enables development mode and
        // debug info.
        td?.apply {
            setDefaultDatabase(LoyaltyTreasureDataConfig.DATABASE_NAME)
            tableName = LoyaltyTreasureDataConfig.TABLE_NAME
            enableAutoAppendUniqueId()
            enableAutoAppendModelInformation()
            enableAutoAppendAppInformation()
            developmentModeEnabled = true
            debugInfoEnabled = true
            enableAutoAppendLocaleInformation()
        }
    }

    // Core Functions
    fun initialize(context: Context?) {
        // A call after a successful setup returns at once. A null context leaves the manager
        // uninitialized, so a later call can retry.
        if (isInitialized) return
        if (context == null) return

        try {
            val apiKey = LoyaltyTreasureDataConfig.API_KEY
            val endpoint = LoyaltyTreasureDataConfig.API_END_POINT

            // Create the shared client only once
            synchronized(TreasureData::class.java) {
                if (TreasureData.sharedInstance == null) {
                    TreasureData.sharedInstance = TreasureData(context, apiKey, endpoint)
                }
            }
            td = TreasureData.sharedInstance

            // Re-fetch the shared instance
            td = TreasureData.getInstance()

            if (td == null) return // Failed to get instance

            configureInstance()
            // Set only after configuration, so an exception earlier in the block leaves the flag
            // false.
            isInitialized = true

        } catch (e: Exception) {
            Log.e(TAG, "TreasureData-Loyalty SDK initialization failed", e)
        }
        // Sits outside the try block, so the device id is read whether or not the client was set
        // up.
        deviceId = DeviceUtils.getDeviceId(context)
    }

    /**
     * Held in memory only, and put into events only while a loyalty user id is stored.
     */
    private var loyaltyPhone:String=""
    private var loyaltyMailId:String=""

    fun getLoyaltyPhone(): String {
        return loyaltyPhone
    }

    fun setLoyaltyPhone(phone:String) {
        loyaltyPhone=phone
    }

    fun getLoyaltyMailId(): String {
        return loyaltyMailId
    }

    fun setLoyaltyMailId(emailId:String) {
         loyaltyMailId = emailId
    }

    fun startSession() {
        if (!isInitialized) {
            Log.e(TAG, "TreasureData-Loyalty SDK is not initialized")
            return
        }
        td?.startSession(LoyaltyTreasureDataConfig.TABLE_NAME)
    }

    fun endSession() {
        if (!isInitialized) return
        td?.endSession(LoyaltyTreasureDataConfig.TABLE_NAME)
        // Flushes queued events after the session closes, with no caller callback.
        uploadEventsWithCallback()
    }

    /**
     * Adds keys to the caller's properties map in place before queueing it. onSuccess means the
     * event was queued, not uploaded. Example: with 19 earlier events, this call makes 20, starts
     * an upload and resets the counter to 0.
     */
    fun trackEvent(
        eventName: String,
        properties: HashMap<String, Any> = hashMapOf(),
        pageType: String? = "",
        callback: TDCallback? = null
    ) {
        if (!isInitialized) {
            callback?.onError(errorCode, Exception("TreasureData-Loyalty SDK is not initialized"))
            return
        }

        // A name such as "  " is rejected, because trimming leaves it empty.
        if (eventName.trim().isEmpty()) {
            callback?.onError(errorCode, Exception("Event-Loyalty name cannot be null or empty"))
            return
        }

        try {
            // A null or empty pageType skips page_type, so the !! runs only on a non-empty value.
            if (!TextUtils.isEmpty(pageType)) {
                properties["page_type"] = pageType!!
            }
            // Keys set here overwrite any caller keys with the same names.
            properties["brand_code"] = "ACME"
            properties["country_id"] = LoyaltyPrefManager.Instance.loyaltyPrefManager.loyaltyCountryId
            addLoyaltyUserProperties(properties)
            properties["event"] = eventName

            td?.addEvent(
                LoyaltyTreasureDataConfig.TABLE_NAME,
                properties
            )

            eventCounter++
            if (eventCounter >= 20) {
                uploadEventsWithCallback()
                eventCounter = 0
            }
            callback?.onSuccess()
        } catch (e: Exception) {
            callback?.onError(errorCode, e)
        }
    }

    fun uploadEventsWithCallback(callback: TDCallback? = null) {
        if (!isInitialized) {
            callback?.onError(errorCode, Exception("TreasureData-Loyalty SDK is not initialized"))
            return
        }

        // Wraps the caller's callback so that success resets the counter. On failure, the error
        // code given by the client is passed on, since the parameter shadows the errorCode field.
        td?.uploadEvents(object : TDCallback {
            override fun onSuccess() {
                eventCounter = 0
                callback?.onSuccess()
            }

            override fun onError(errorCode: String?, exception: Exception) {
                callback?.onError(errorCode, exception)
            }
        })
    }

    fun isLoyaltyUserLoggedIn(): Boolean{
        // Being logged in means a non-empty stored loyalty user id.
        return LoyaltyPrefManager.Instance.loyaltyPrefManager.loyaltyUserId.isNotEmpty()
    }

    fun getUserType(): String {
        var userType = "Non Enrolled"
        if (LoyaltyPrefManager.Instance.loyaltyPrefManager.isPelroliaUser ) {
            userType = "Enrolled"
        }
        return userType
    }

    private fun addLoyaltyUserProperties(properties: HashMap<String, Any>) {
        val userProperties: HashMap<String, Any?> = hashMapOf()
        // Any language other than "en" (ignoring case) is reported as "Arabic".
        val languageString = if(LoyaltyPrefManager.Instance.instance.language.equals("en", true)) "English" else "Arabic"
        userProperties["user_id"] =  LoyaltyPrefManager.Instance.instance.loyaltyUserId
        // Phone and email are blank while no user id is stored, even if they were set.
        userProperties["phone_number"] =  if (isLoyaltyUserLoggedIn()) getLoyaltyPhone() else ""
        userProperties["email_address"] = if (isLoyaltyUserLoggedIn()) getLoyaltyMailId() else ""
        userProperties["external_device_id"] = LoyaltyPrefManager.Instance.instance.loyaltyUserId
        userProperties["device_id"] = deviceId
        userProperties["is_loyalty_member"] = LoyaltyPrefManager.Instance.loyaltyPrefManager.isPelroliaUser.toString()
        userProperties["user_type"] = getUserType()
        userProperties["select_language"] = languageString
        // True only while a loyalty user id is stored.
        userProperties["logged_in"] = isLoyaltyUserLoggedIn()
        userProperties["select_country"] = LoyaltyPrefManager.Instance.loyaltyPrefManager.countryName
        userProperties["user_consent"] = LoyaltyPrefManager.Instance.instance.isUserConsentChecked
        // The loyalty user id is sent as external_device_id both at the top level and inside
        // user_details.
        properties["external_device_id"] = LoyaltyPrefManager.Instance.instance.loyaltyUserId
        properties["user_details"] = userProperties
    }

}
