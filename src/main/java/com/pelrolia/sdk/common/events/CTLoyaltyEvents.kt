/*
 * Sends loyalty analytics to CleverTap through one shared instance that stays null until
 * initCleverTapSdk stores it. Every method builds a fresh map of keys from CTConstants and pushes
 * it as an event or as user profile properties. Each push goes through a safe call, so calls made
 * before init, or after init with null, are silently dropped. The number-based profile update also
 * reads the enrolment flag from LoyaltyPrefManager.
 */
package com.pelrolia.sdk.common.events

import android.text.TextUtils
import com.clevertap.android.sdk.CleverTapAPI
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import java.util.Locale

object CTLoyaltyEvents {
    var clevertapDefaultInstance:CleverTapAPI? =null

    fun initCleverTapSdk(clevertapDefaultInstance: CleverTapAPI?) {
        this.clevertapDefaultInstance = clevertapDefaultInstance
    }
    fun loyaltyIntroShownEvent() {
        clevertapDefaultInstance?.pushEvent(CTConstants.CT_EVENT_NAME.LOYALTY_INTRO_SHOWN)
    }

    /**
     * A null bonus is still stored: the Kotlin toString on a null Int? gives the text "null".
     */
    fun loyaltyEnrolmentSuccess(integer: Int?) {
        val logLoyaltyEnrolmentSuccess = HashMap<String, Any>()
        logLoyaltyEnrolmentSuccess[CTConstants.CT_EVENT_PROPERTIES.JOINING_BONUS] =
            integer.toString()
        clevertapDefaultInstance?.pushEvent(
            CTConstants.CT_EVENT_NAME.LOYALTY_ENROLMENT_SUCCESS,
            logLoyaltyEnrolmentSuccess
        )
    }

    /**
     * Points go in as a number and days as the given string, unchanged.
     */
    fun loyaltyPointsExpire(points: Int, days: String) {
        val logEvents = HashMap<String, Any>()
        logEvents[CTConstants.CT_EVENT_PROPERTIES.POINTS_REDEEMED] = points
        logEvents[CTConstants.CT_EVENT_PROPERTIES.EXPIRY_DAYS] = days
        clevertapDefaultInstance?.pushEvent(
            CTConstants.CT_EVENT_NAME.LOYALTY_POINTS_EXPIRING_SOON,
            logEvents
        )
    }

    /**
     * Only non-null arguments become properties; with all six null the event is still pushed with
     * an empty map.
     */
    fun loyaltyTransaction(
        points: Int?,
        transactionType: String?,
        rewardType: String?,
        businessValue: Float?,
        rewardName: String?,
        couponCode: String?
    ) {
        val logEvent = HashMap<String, Any>()
        if (points != null) {
            logEvent[CTConstants.CT_EVENT_PROPERTIES.POINTS_REDEEMED] = points
        }
        if (transactionType != null) {
            logEvent[CTConstants.CT_EVENT_PROPERTIES.TRANSACTION_TYPE] = transactionType
        }
        if (rewardType != null) {
            logEvent[CTConstants.CT_EVENT_PROPERTIES.REWARD_TYPE] = rewardType
        }
        if (businessValue != null) {
            logEvent[CTConstants.CT_EVENT_PROPERTIES.BUSINESS_VALUE] = businessValue
        }
        if (rewardName != null) {
            logEvent[CTConstants.CT_EVENT_PROPERTIES.REWARD_NAME] = rewardName
        }
        if (couponCode != null) {
            logEvent[CTConstants.CT_EVENT_PROPERTIES.COUPON_CODE] = couponCode
        }
        clevertapDefaultInstance?.pushEvent(
            CTConstants.CT_EVENT_NAME.LOYALTY_TRANSACTED,
            logEvent
        )
    }

    /**
     * The banner key is always present, and null becomes an empty string.
     */
    fun loyaltyWidgetShown(bannerType: String?) {
        val logEvent = HashMap<String, Any>()
        logEvent[CTConstants.CT_EVENT_PROPERTIES.BANNER_TYPE] = bannerType ?: ""
        clevertapDefaultInstance?.pushEvent(
            CTConstants.CT_EVENT_NAME.LOYALTY_WIDGET_SHOWN,
            logEvent
        )
    }

    /**
     * The balance is always written as text (null gives "null"), while membership is added only
     * when TextUtils.isEmpty is false, which skips both null and "".
     */
    fun updateProperties(points: Int?, membership: String?) {
        val userProperty = HashMap<String, Any?>()
        userProperty[CTConstants.CT_EVENT_PROPERTIES.POINTS_BALANCE] = points.toString()
        if (!TextUtils.isEmpty(membership))
            userProperty[CTConstants.CT_EVENT_PROPERTIES.LOYALTY_MEMBERSHIP] = membership.toString()
        clevertapDefaultInstance?.pushProfile(userProperty)
    }

    /**
     * Phone and country are set only for a non-empty phone; for example, country code "ae" and
     * phone "123" give Phone "ae123" and Country "AE".
     */
    fun updatePropertiesWithNumber(points: Int?, phone: String?, countryCode: String?) {
        val userProperty = HashMap<String, Any?>()
        userProperty[CTConstants.CT_EVENT_PROPERTIES.POINTS_BALANCE] = points.toString()
        if ((phone?.length ?: 0) > 0) {
            userProperty[CTConstants.CT_EVENT_PROPERTIES.PHONE_NO] = countryCode + phone
            userProperty[CTConstants.CT_EVENT_PROPERTIES.COUNTRY] =
                countryCode.toString().uppercase(Locale.ROOT)
        }
        // The membership value comes from the stored flag, not from a parameter, and is always
        // written.
        userProperty[CTConstants.CT_EVENT_PROPERTIES.LOYALTY_MEMBERSHIP] =
            if (LoyaltyPrefManager.Instance.loyaltyPrefManager.isPelroliaUser) "Enrolled" else "Non Enrolled"
        clevertapDefaultInstance?.pushProfile(userProperty)
    }
}
