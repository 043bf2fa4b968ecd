/*
 * Persists the SDK's settings, tokens, user details and server config in one SharedPreferences
 * file, encrypted when the device allows it. initPelroliaPreferenceManager must run first, because
 * it fills the single preferences field that every save and read goes through. Plain values go
 * through the private saveInPreference overloads, while config objects are turned into JSON with
 * Gson and parsed back on each read. saveConfigData and the reward banner savers pick the
 * localized part of a server response by the stored language, so setLanguage should run before
 * them. clearAllPreferences keeps only the keys that pelroliaConfigKeys lists.
 */
package com.pelrolia.sdk.common.preference

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrolia.sdk.R
import com.pelrolia.sdk.domain.model.config.ActiveCampaignsData
import com.pelrolia.sdk.domain.model.config.HomeWidgetImage
import com.pelrolia.sdk.domain.model.config.LoyaltyConfigResponse
import com.pelrolia.sdk.domain.model.config.LoyaltyCouponTagList
import com.pelrolia.sdk.domain.model.config.Walkthrough
import com.pelrolia.sdk.domain.model.config.WelcomePopUpData
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyFaqList
import com.pelrolia.sdk.domain.model.reward_banner.RewardBannerResponse
import com.pelrolia.sdk.domain.model.reward_banner.VoucherPopUp

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Holds every SDK setting in one SharedPreferences file. Until initPelroliaPreferenceManager runs,
 * preferences is null: getters ending in !! throw, the other getters return null or their default,
 * and saves do nothing.
 */
class LoyaltyPrefManager {
    /**
     * Only initPelroliaPreferenceManager assigns this field, and every getter and save reaches
     * storage through it.
     */
    private var preferences: SharedPreferences? = null

    /**
     * Creates the manager on first access only. initPelroliaPreferenceManager must still be called
     * on it before any value is read or written.
     */
    object Instance {
        lateinit var instance: LoyaltyPrefManager
        val loyaltyPrefManager: LoyaltyPrefManager
            get() {
                // The isInitialized check keeps the lateinit property from throwing on the first
                // read. Later reads return the same object.
                if (!::instance.isInitialized)
                    instance = LoyaltyPrefManager()
                return instance
            }
    }


    /**
     * Builds an AES256-GCM master key and opens the encrypted file "PelroliaPreference", with key
     * names encrypted by AES256-SIV and values by AES256-GCM. If any step throws, the catch opens
     * a plain private file named by the preference_file_key string instead. Values written to one
     * file are not visible in the other. Calling this again replaces the field.
     */
    fun initPelroliaPreferenceManager(appContext: Context) {
        try {
            val masterKey = MasterKey.Builder(appContext)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            preferences = EncryptedSharedPreferences.create(
                appContext,
                "PelroliaPreference",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            preferences = appContext.getSharedPreferences(
                appContext.getString(R.string.preference_file_key),
                Context.MODE_PRIVATE
            )
        }
    }

    fun saveRewardsPoints(points: Int) {
        saveInPreference("PELROLIA_REWARDS_POINTS", points)
    }

    val rewardsPoints: Int get() {
        // The !! makes this throw before init. After init, a missing key reads as 0.
        return preferences?.getInt("PELROLIA_REWARDS_POINTS", 0)!!
    }


    fun saveConfigData(loyaltyConfigResponse: LoyaltyConfigResponse?) {
        loyaltyConfigResponse?.let {
            // The localized block is chosen by language, which is "En" when nothing was stored. A
            // null block skips every save inside the let, including the top-level counter,
            // threshold, location flag and coupon tags.
            val data = loyaltyConfigResponse.getLocalizedConfig(language)
            data?.let {
                saveWidgetsData(data.homeWidgetImage)
                saveWalkThroughData(data.walkthrough)
                saveMaxPopUpCounter(loyaltyConfigResponse.maxPopupCounter)
                saveRedemptionThreshold(loyaltyConfigResponse.redemptionThreshold)
                saveWelcomePopUpData(data.welcomePopUpData)
                saveIsShowLocationDisablePopUp(loyaltyConfigResponse.showLocationDisabledPopup)
                saveCouponTypeTags(loyaltyConfigResponse.couponsTypeList)
                savePotentialEarningPopUpDesc(data.potentialEarningPopupDesc)
                savePointExpireText(data.pointExpireAfterText)
            }
            // Active campaigns are saved even when no localized block exists for the current
            // language.
            loyaltyConfigResponse.activeCampaigns?.let {
                saveActiveCampaignData(it)
            }

        }
    }

    /**
     * Gson writes the whole list as one JSON array. A serialization failure is swallowed, and the
     * previous value stays.
     */
    fun saveActiveCampaignData(activeCampaigns: ArrayList<ActiveCampaignsData>) {
        try {
            val gson = Gson()
            saveInPreference("ACTIVE CAMPAIGN", gson.toJson(activeCampaigns))
        } catch (e: Exception) {
        }
    }

    val activeCampaignsData: ArrayList<ActiveCampaignsData> get() {
        var activeCampaignList = ArrayList<ActiveCampaignsData>()
        try {
            val mPrefs = preferences?.getString("ACTIVE CAMPAIGN", "")
            // Elvis binds tighter than the comparison, so a null or empty string skips parsing and
            // the empty list is returned.
            if (mPrefs?.length ?: 0 > 0) {
                // The anonymous TypeToken keeps the element type, so Gson builds
                // ActiveCampaignsData objects rather than generic maps.
                val listType: Type = object : TypeToken<ArrayList<ActiveCampaignsData>?>() {}.type
                activeCampaignList =
                    Gson().fromJson(mPrefs, listType)
            }
        } catch (e: Exception) {
        }
        return activeCampaignList
    }


    private fun saveMaxPopUpCounter(maxPopCounter: Int?) {
        // A missing counter from the server is stored as 0, which is also what the getter returns
        // for an absent key.
        saveInPreference("MAX_POP_COUNTER", maxPopCounter ?: 0)
    }

    val maxPopUpCounter: Int? get() {
        // This is null only before init. After init, an absent key reads as 0.
        return preferences?.getInt("MAX_POP_COUNTER", 0)
    }

    private fun saveRedemptionThreshold(redemptionThreshold: Int?) {
        saveInPreference("REDEMPTION_THRESHOLD", redemptionThreshold ?: 0)
    }

    private fun savePotentialEarningPopUpDesc(redemptionThreshold: String?) {
        saveInPreference("POTENTIAL_EARNING_POP_UP_DESC", redemptionThreshold)
    }

    private fun savePointExpireText(text: String?) {
        saveInPreference("POINT_EXPIRE_AFTER_TEXT", text)
    }

    val potentialEarningPopUpDesc: String? get() {
        // This returns "" when nothing was stored and null only before init.
        return preferences?.getString("POTENTIAL_EARNING_POP_UP_DESC", "")
    }

    val redemptionThreshold: Int? get() {
        return preferences?.getInt("REDEMPTION_THRESHOLD", 0)
    }

    val pointExpireText: String? get() {
        return preferences?.getString("POINT_EXPIRE_AFTER_TEXT", "")
    }

    private fun saveWelcomePopUpData(welcomePopUpData: WelcomePopUpData?) {
        try {
            val gson = Gson()
            // A null argument serializes to the text "null", which the getter parses back to null.
            saveInPreference("WELCOME_POPUP_DATA", gson.toJson(welcomePopUpData))
        } catch (e: Exception) {
        }
    }

    val welcomePopUpDta: WelcomePopUpData? get() {
        return try {
            // Gson returns null both for the "" default and for the null string an uninitialized
            // manager gives. An absent key therefore yields null rather than an exception, and
            // malformed JSON is caught and also yields null.
            val json = preferences?.getString("WELCOME_POPUP_DATA", "")
            val gson = Gson()
            gson.fromJson(json, WelcomePopUpData::class.java)
        } catch (e: Exception) {
            null
        }
    }


    private fun saveIsShowLocationDisablePopUp(showLocationDisablePopUpFlag: Boolean?) {
        // A null flag from the server is stored as false.
        saveInPreference("IS_SHOW_LOCATION_DISABLE_POPUP", showLocationDisablePopUpFlag ?: false)
    }

    val isShowLocationDisablePopUp: Boolean get() {
        return preferences?.getBoolean("IS_SHOW_LOCATION_DISABLE_POPUP", false)!!
    }

    private fun saveCouponTypeTags(couponTagList: LoyaltyCouponTagList?) {
        try {
            val json = Gson().toJson(couponTagList)
            // COUPONS_TAGS_URL appears in pelroliaConfigKeys, so the stored tag list survives
            // clearAllPreferences.
            saveInPreference("COUPONS_TAGS_URL", json)
        } catch (e: Exception) {
        }
    }

    val couponTypeTagList: LoyaltyCouponTagList? get() {
        return try {
            val mPraf = preferences?.getString("COUPONS_TAGS_URL", "")
            Gson().fromJson(mPraf, LoyaltyCouponTagList::class.java)
        } catch (e: java.lang.Exception) {
            null
        }
    }

    private fun saveWalkThroughData(walkthrough: Walkthrough?) {
        try {
            val gson = Gson()
            val json = gson.toJson(walkthrough)
            saveInPreference("WALKTHOUGH_DATA", json);
        } catch (e: Exception) {
        }
    }

    val walkthroughData: Walkthrough? get() {
        return try {
            val json = preferences?.getString("WALKTHOUGH_DATA", "")
            val gson = Gson()
            gson.fromJson(json, Walkthrough::class.java)
        } catch (e: Exception) {
            null
        }
    }


    private fun saveWidgetsData(homeWidgetImage: HomeWidgetImage?) {
        try {
            val gson = Gson()
            val json = gson.toJson(homeWidgetImage)
            saveInPreference("WIDGET_DATA", json)
        } catch (e: Exception) {
        }
    }


    val widgetData: HomeWidgetImage? get() {
        return try {
            val json = preferences?.getString("WIDGET_DATA", "")
            val gson = Gson()
            gson.fromJson(json, HomeWidgetImage::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun saveHowItWorkData(rewardBannerResponse: RewardBannerResponse?) {
        if (rewardBannerResponse != null) {
            val data = rewardBannerResponse.getLocalizedData(language)
            // Only a non-empty FAQ list is written. A null or empty list leaves the earlier value,
            // so howItWorkData can keep returning older data.
            if (data?.fqaList != null && (data?.fqaList?.size ?: 0) > 0) {
                try {
                    val json = Gson().toJson(data.fqaList)
                    saveInPreference("HOW_IT_WORK_DATA", json)
                } catch (e: Exception) {
                }
            }
        }
    }

    val howItWorkData: LoyaltyFaqList? get() {
        return try {
            val json = preferences?.getString("HOW_IT_WORK_DATA", "")
            val gson = Gson()
            gson.fromJson(json, LoyaltyFaqList::class.java)
        } catch (e: Exception) {
            null
        }
    }


    fun saveVouherPopUPData(rewardBannerResponse: RewardBannerResponse?) {
        if (rewardBannerResponse != null) {
            val data = rewardBannerResponse.getLocalizedData(language)
            // As with the FAQ list, a missing voucher popup keeps the previously stored JSON.
            if (data?.voucherPopUp != null) {
                try {
                    val json = Gson().toJson(data.voucherPopUp)
                    saveInPreference("VOUCHER_POP_UP_DATA", json)
                } catch (e: Exception) {
                }
            }
        }
    }

    val voucherPopData: VoucherPopUp? get() {
        return try {
            val json = preferences?.getString("VOUCHER_POP_UP_DATA", "")
            val gson = Gson()
            gson.fromJson(json, VoucherPopUp::class.java)
        } catch (e: java.lang.Exception) {
            null
        }
    }

    fun setIsPelroliaUser(isLoyaltyUser: Boolean) {
        saveInPreference("IS_PELROLIA_USER", isLoyaltyUser)
    }

    val isPelroliaUser: Boolean get() {
        // This throws before init and returns false when the flag was never set.
        return preferences?.getBoolean("IS_PELROLIA_USER", false)!!
    }

    /**
     * Removes every key that is not in getPelroliaConfigKeys. Tokens, user id, points, cart count,
     * API key and active campaigns are cleared, while country, URL, language and config data
     * survive. Each key is removed with its own apply.
     */
    fun clearAllPreferences() {
        val removeSet = pelroliaConfigKeys
        // The cast needs a non-null map, so this line throws if it runs before init.
        val saveData = preferences?.all as HashMap<String, *>

        for (entry in saveData) {
            // For example, with stored keys accessToken and BASE_URL, only accessToken is removed,
            // because BASE_URL is in the kept set.
            if (!removeSet.contains(entry.key))
                preferences?.edit()!!.remove(entry.key).apply()
        }
    }

    /**
     * A fresh set is built on each read. Any new config key must be added here, or
     * clearAllPreferences will delete it.
     */
    val pelroliaConfigKeys: HashSet<String> get() {
        val removeSet = HashSet<String>()
        removeSet.add("COUNTRY_NAME")
        removeSet.add("defaultCCode")
        removeSet.add("COUNTRY_NAME_AR")
        removeSet.add("BASE_URL")
        removeSet.add("Currency")
        removeSet.add("WIDGET_DATA")
        removeSet.add("WALKTHOUGH_DATA")
        removeSet.add("MAX_POP_COUNTER")
        removeSet.add("WELCOME_POPUP_DATA")
        removeSet.add("REDEMPTION_THRESHOLD")
        removeSet.add("KEY_APP_LANGUAGE")
        removeSet.add("CHANNEL")
        removeSet.add("BRAND_NAME")
        removeSet.add("HOW_IT_WORK_DATA")
        removeSet.add("IS_SHOW_LOCATION_DISABLE_POPUP")
        removeSet.add("COUPONS_TAGS_URL")
        removeSet.add("POTENTIAL_EARNING_POP_UP_DESC")
        removeSet.add("POINT_EXPIRE_AFTER_TEXT")
        return removeSet
    }

    val cartItemCount: Int? get() {
        // The type is nullable, but the !! throws before init, so this never returns null.
        return preferences?.getInt("CART_ITEM_COUNT", 0)!!
    }

    fun setCartItemCount(count: Int) {
        saveInPreference("CART_ITEM_COUNT", count)
    }

    fun saveCountryCode(countryCode: String) {
        saveInPreference("defaultCCode", countryCode)
    }

    fun saveCountryName(countryName: String) {
        saveInPreference("COUNTRY_NAME", countryName)
    }

    fun saveCountryNameAr(countryName: String) {
        saveInPreference("COUNTRY_NAME_AR", countryName)
    }

    fun saveAccessToken(accessToken: String) {
        saveInPreference("accessToken", accessToken)
    }

    fun saveBrandName(brandName: String) {
        saveInPreference("BRAND_NAME", brandName)
    }

    val countryName: String get() {
        // This throws before init and returns "" when the name is unset.
        return preferences?.getString("COUNTRY_NAME", "")!!
    }

    val countryArName: String? get() {
        return preferences?.getString("COUNTRY_NAME_AR", "")
    }

    val accessToken: String? get() {
        return preferences?.getString("accessToken", "")
    }

    val brandName: String get() {
        return preferences?.getString("BRAND_NAME", "")!!
    }


    fun saveRefreshToken(refreshToken: String) {
        saveInPreference("refreshToken", refreshToken)
    }

    val refreshToken: String? get() {
        return preferences?.getString("refreshToken", "")
    }

    fun saveTrueCountry(trueCountry: String) {
        saveInPreference("TRUE_COUNTRY", trueCountry)
    }

    val trueCountry: String get() {
        // The elvis turns an uninitialized manager into an empty string instead of an exception,
        // unlike countryName above.
        return preferences?.getString("TRUE_COUNTRY", "") ?: ""
    }

    fun setLanguage(lang: String) {
        saveInPreference("KEY_APP_LANGUAGE", lang)
    }

    val language: String get() {
        // This falls back to "En" when no language was set. The value drives the localized lookups
        // in saveConfigData, saveHowItWorkData and saveVouherPopUPData.
        return preferences?.getString("KEY_APP_LANGUAGE", "En")!!
    }

    fun setShowHistoryStatus(showHistoryStatus: Boolean) {
        saveInPreference("IS_SHOW_HISTORY_LABLE", showHistoryStatus)
    }

    val isShowHistoryLable: Boolean get() {
        return preferences?.getBoolean("IS_SHOW_HISTORY_LABLE", false)!!
    }

    fun saveLoyaltyCountryId(countryId: Int) {
        saveInPreference("LOYALTY_COUNTRY_ID", countryId)
    }

    val loyaltyCountryId: Int get() {
        // Both a missing key and an uninitialized manager give 1.
        return preferences?.getInt("LOYALTY_COUNTRY_ID", 1) ?: 1
    }

    fun saveLoyaltyUserId(userId: String?) {
        saveInPreference("LOYALTY_USER_ID", userId)
    }

    val loyaltyUserId: String get() {
        return preferences?.getString("LOYALTY_USER_ID", "") ?: ""
    }

    fun saveUserName(userName: String?) {
        saveInPreference("USER_NAME", userName)
    }

    val loyaltyUserName: String? get() {
        return preferences?.getString("USER_NAME", "")
    }

    fun saveLoyaltyApiKey(appKey: String?) {
        saveInPreference("LOYALTY_API_KEY", appKey)
    }

    val loyaltyApiKey: String get() {
        return preferences?.getString("LOYALTY_API_KEY", "") ?: ""
    }

    fun saveIsProdEnv(prod: Boolean) {
        saveInPreference("IS_PROD", prod)
    }

    fun getIsProdEnv(): Boolean {
        // Unlike most Boolean getters here, this one returns false before init instead of
        // throwing.
        return preferences?.getBoolean("IS_PROD", false) ?: false
    }

    fun saveChannel(channel: String) {
        saveInPreference("CHANNEL", channel)
    }

    val channel: String get() {
        return preferences?.getString("CHANNEL", "")!!
    }


    fun saveBaseUrl(baseUrl: String) {
        saveInPreference("BASE_URL", baseUrl)
    }

    val baseUrl: String get() {
        return preferences?.getString("BASE_URL", "")!!
    }

    fun saveIsLoyaltyUserConsentChecked(flag: Boolean) {
        // Unlike the other saves, this writes through preferences!! directly, so it throws if
        // called before init.
        preferences!!.edit().putBoolean("user_consent_checked", flag).apply()
    }

    val isUserConsentChecked: Boolean get() {
        // A true user flag wins. Otherwise the result comes from user_consent_checked_from_cms,
        // which no method in this class writes. Both reads throw before init.
        return if (preferences!!.getBoolean("user_consent_checked", false)) {
            true
        } else {
            preferences!!.getBoolean("user_consent_checked_from_cms", false)
        }
    }

    private fun saveInPreference(key: String, value: String?) {
        // Each overload opens its own editor and calls apply, which updates memory at once and
        // writes to disk in the background. Before init, the ?. chain makes the call do nothing.
        preferences?.edit()?.putString(key, value)?.apply();
    }

    private fun saveInPreference(key: String, value: Boolean) {
        preferences?.edit()?.putBoolean(key, value)?.apply();
    }

    private fun saveInPreference(key: String, value: Int) {
        preferences?.edit()?.putInt(key, value)?.apply();
    }
}
