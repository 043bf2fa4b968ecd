/*
 * Serves as the single entry point for configuring the loyalty SDK. init first prepares the
 * preference manager and network context, then starts the analytics SDKs and stores every
 * configuration value through the same preference manager. The update methods later overwrite one
 * stored value each, relying on that manager already having been set up by init. Nothing is
 * returned, and callers read the settings back from preferences.
 */
package com.pelrolia.sdk.domain

import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI
import com.pelrolia.sdk.common.events.CTLoyaltyEvents
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataManager
import com.pelrolia.sdk.data.remote.NetworkManager

object LoyaltySdkManager {

    fun init(
        context: Context,
        language: String,
        countryCode: String,
        countryName: String,
        brandName: String,
        channel: String,
        baseUrl: String,
        trueCountry: String,
        cleverTapApiObj: CleverTapAPI?,
        isProdEnv: Boolean,
        loyaltyApiKey: String?,
        loyaltyCountryId : Int
    ) {
        // Runs first so that the preference manager holds a context before any of the save calls
        // below use it.
        LoyaltyPrefManager.Instance.loyaltyPrefManager.initPelroliaPreferenceManager(context)
        NetworkManager.PelroliaAppContext.setContext(context)

        // CleverTap is wired up only when the host passes an instance, and with null its events
        // setup is skipped entirely.
        if (cleverTapApiObj != null) {
            CTLoyaltyEvents.initCleverTapSdk(cleverTapApiObj)
        }
        // Firebase, unlike CleverTap, is initialised on every init call.
        FirebaseLoyaltyEvents.initLoyaltyFirebaseSdk(context)
        LoyaltyPrefManager.Instance.loyaltyPrefManager.setLanguage(language)
        LoyaltyPrefManager.Instance.loyaltyPrefManager.saveCountryCode(countryCode)
        LoyaltyPrefManager.Instance.loyaltyPrefManager.saveCountryName(countryName)
        LoyaltyPrefManager.Instance.loyaltyPrefManager.saveBaseUrl(baseUrl)
        LoyaltyPrefManager.Instance.loyaltyPrefManager.saveChannel(channel)
        LoyaltyPrefManager.Instance.loyaltyPrefManager.saveBrandName(brandName)
        LoyaltyPrefManager.Instance.loyaltyPrefManager.saveTrueCountry(trueCountry)
        LoyaltyPrefManager.Instance.loyaltyPrefManager.saveIsProdEnv(isProdEnv)
        LoyaltyPrefManager.Instance.loyaltyPrefManager.saveLoyaltyCountryId(loyaltyCountryId)
        // The API key is nullable, and a null key is saved as given.
        LoyaltyPrefManager.Instance.loyaltyPrefManager.saveLoyaltyApiKey(loyaltyApiKey)
        // Treasure Data is initialised last, after all settings are stored.
        LoyaltyTreasureDataManager.initialize(context)



    }

    /**
     * Changes only the country code. For example, switching from "AE" to "SA" leaves the stored
     * country name untouched unless updateCountryName is also called.
     */
    fun updateCountryCode(countryCode: String) {
        LoyaltyPrefManager.Instance.loyaltyPrefManager.saveCountryCode(countryCode)
    }

    fun updateCountryName(countryName: String) {
        LoyaltyPrefManager.Instance.loyaltyPrefManager.saveCountryName(countryName)
    }

    /**
     * Writes through setLanguage, the same setter init uses, without re-running any other
     * initialisation.
     */
    fun updateLanguage(language: String) {
        LoyaltyPrefManager.Instance.loyaltyPrefManager.setLanguage(language)
    }

}
