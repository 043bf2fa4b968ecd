/*
 * Copies one country's configuration into local key-value preferences so the rest of the app can
 * read it without the source object, and also forwards image refresh results to a fragment.
 * saveCountryConfig picks a CountrySpecificValidation from a list by index and writes its fields,
 * one key per editor, into the preferences held by a PrefManager. It then copies a few identity
 * fields into the CountryPrefManager store and emits CHANGE_IN_COUNTRY_DATA on the PrefManager
 * subject. Many keys are written only when their source field is present, so a missing field
 * leaves the earlier stored value in place. accept reads the same two constructor fields as
 * different types, so each instance can only serve one of the two paths.
 */
package app.core.data.util.tracking.analytics


import android.text.TextUtils
import com.sydevan.me.data.db.entity.ImageEtag
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.MenuBaseFragment
import com.google.gson.Gson
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.countrymanager.model.CountriesData
import com.torlevex.preference.CountryPrefManager

/**
 * owner and payload are untyped and each method casts them to what it needs. saveCountryConfig
 * treats them as a PrefManager and a list of CountrySpecificValidation, while accept treats them
 * as a MenuBaseFragment and a String. A mismatched cast fails with an exception rather than being
 * skipped.
 */
class CountryConfigWriter(
    val owner: Any?,
    val payload: Any?
) : ImageCallback {

    /**
     * result must be an Int index into the payload list. For example, with a list of three
     * countries, result 2 selects the third entry and result 3 throws before any key is written.
     */
    fun saveCountryConfig(result: Any?) {
        val prefManager = owner as PrefManager
        // The list cast is unchecked because of generic erasure, so a wrong element type only
        // fails when an element is read as CountrySpecificValidation.
        val countryList = payload as List<CountrySpecificValidation>
        val index = result as Int
        val country = countryList[index]
        val preferences = prefManager.preferences
        // Only the key for the current language is updated. With Arabic active, phnRegexAr gets
        // the new pattern and phnRegex keeps whatever an earlier call stored, and the reverse
        // holds otherwise.
        if (PrefManager.isArabicLanguage()) preferences.edit()
            .putString("phnRegexAr", country.phnRegex).apply() else preferences.edit().putString(
            "phnRegex",
            country.phnRegex
        ).apply()

        // Inside this scope function, this is preferences, so the bare edit() and getBoolean calls
        // below act on it. The inner apply() calls are the editor's own apply, not this scope
        // function. Each edit().put...().apply() opens a separate editor for a single key.
        preferences.apply {
            edit().putString("countryCode", country.getDefaultCCode()).apply()
            edit().putFloat("minOrderAmount", country.getMinOrderAmount()).apply()
            edit().putInt("phnLength", country.getPhnLength()).apply()
            edit().putString("customerCare", country.getCustomerCare()).apply()
            edit().putString("supportEmail", country.getSupportEmail()).apply()
            edit().putInt("cashondelivery", country.getCashondelivery()).apply()
            edit().putInt("cardondelivery", country.getCardOnDelivery()).apply()
            edit().putInt("PAY_ON_DELIVERY", country.payondelivery).apply()
            edit().putInt("cardpaymentId", country.getCardpaymentId()).apply()
            edit().putInt("REORDER_TIMER_DURATION", country.getReorderInterval()).apply()
            edit().putInt("ENABLE_ONE_CLICK", country.getEnableOneClick()).apply()
            edit().putInt("ENABLE_ZERO_CLICK", country.getEnableZeroClick()).apply()
            edit().putInt("ENABLE_REORDER", country.getEnableReorder()).apply()
            // Currency goes through PrefUtils and only when present. A country without a currency
            // leaves the previously stored Currency untouched.
            if (country.currency != null) {
                PrefUtils.putString(this, "Currency", country.currency)
            }
            edit().putInt("GOOGLE_PAY_ID", country.googlePayPaymentId).apply()

            edit().putInt("DECIMAL_DIGITS", country.decimal).apply()

            val status = country.enableQRStore
            edit().putInt("ENABLE_QR_STORE", status).apply()
            // The popup data is stored as Gson JSON under a language-specific key, in the same way
            // as the phone regex. When the data is null, neither key is touched.
            val data = country.storeQRPopupData
            if (data != null) {
                val json = Gson().toJson(data)
                val key = if (PrefManager.isArabicLanguage()) "STORE_QR_POPUP_DATA_AR" else "STORE_QR_POPUP_DATA"
                edit().putString(key, json).apply()
            }
            // The constants object is saved as JSON only when non-null, so readers may still find
            // a previous country's constants after a switch to a country that has none.
            val constent = country.constants
            if (constent != null) {
                PrefUtils.putString(this, "COUNTRY_CONSTENT", Gson().toJson(constent))
            }
            edit().putBoolean("ENABLE_COUNTRY_POLYGON", country.enableCountryGeoFence).apply()
            edit().putInt("isVatEnabled", country.isVatEnabled).apply()
            edit().putString("LOTTIE_FILE_NAME", country.lottieFileName).apply()
            // The tick-mark animation name is read from a nested object, so it is only written
            // when liveTrackLottie exists.
            if (country.liveTrackLottie != null) {
                edit().putString("TICKMARK_LOTTIE_NAME", country.liveTrackLottie.tickMarkLottie)
                    .apply()
            }
            edit().putInt("LOTTIE_FREQ_DAYS", country.lottieFrequencyInDays).apply()
            // The three cart purge keys are written together or not at all. Without cartPurge, all
            // three keep their previous values.
            if (country.cartPurge != null) {
                edit().putInt("CART_PURGE_TIME", country.cartPurge.cartPurgeTime).apply()
                edit().putInt("CART_PURGE_OFFSET", country.cartPurge.cartPurgeOffset).apply()
                edit().putBoolean("CART_PURGE_STATUS", country.cartPurge.isStatus).apply()
            }
            edit().putString("COUNTRY_FLAG", country.flagImage).apply()

            edit().putBoolean(
                "SHOW_DELIVERY_INSTRUCTIONS",
                country.isShowDeliveryInstructions
            ).apply()
            // Both bounds are stored as longs, in whatever unit the country object supplies, with
            // no conversion here.
            edit().putLong("EID_LOTTIE_START_TIME", country.eidLottieStartTime).apply()
            edit().putLong("EID_LOTTIE_END_TIME", country.eidLottieEndTime).apply()
            // Both a null list and an empty list skip the write, so an empty list from the server
            // does not clear instructions fetched earlier.
            if (country.deliveryInstructions != null && country.deliveryInstructions.size > 0) {
                edit().putString(
                    "PRE_FETCHED_INSTRUCTION",
                    Gson().toJson(country.deliveryInstructions)
                ).apply()
            }
            edit().putString(
                "INSTRUCTION_PLACEHOLDER",
                country.specialInstructionPlaceholder
            ).apply()
            edit().putString("INSTRUCTION_NOTE", country.specialCookingInstrNote).apply()

            edit().putFloat("MIN_ORDER_PICKUP", country.minOrderAmountPickup).apply()
            edit().putFloat("MIN_ORDER_DRIVE_THRU", country.minOrderAmountDriveThru).apply()
            edit().putFloat("MIN_CARHOP_AMOUNT", country.minCarhopAmount).apply()
            edit().putString("MAKE_IT_MEAL_HEADER", country.makeMealTitle).apply()
            edit().putString("MAKE_IT_MEAL_SUBHEADER", country.makeMealMessage).apply()
            edit().putInt("MAKE_MEAL_STATUS", country.makeMealStatus).apply()
            edit().putInt("ENABLE_MAKE_MEAL_DIALOG", country.enableAddOnDrawer).apply()

            if (country.dineInstruction != null) {
                edit().putString("DINE_IN_PLACEHOLDER", country.dineInstruction.placeholder)
                    .apply()
                edit().putString("DINE_IN_NOTE", country.dineInstruction.note).apply()
            }
            // The carhop placeholder and note are guarded separately, so one can update while the
            // other keeps an older value.
            if (country.carHopInstrPlaceholder != null) {
                edit().putString("CARHOP_PLACEHOLDER", country.carHopInstrPlaceholder).apply()
            }

            if (country.carHopInstrNode != null) {
                edit().putString("CARHOP_NOTE", country.carHopInstrNode).apply()
            }
            edit().putFloat("MIN_DINE_VALUE", country.minOrderAmountDineIn).apply()

            edit().putInt("LOC_PASS_ENABLED", country.isLocationPassEnabled).apply()

            edit().putString(
                "BUILDING_NAME_TEXT_HINT",
                country.buildingNameTextHint
            ).apply()
            edit().putString("BUILDING_NAME_HELPER_TEXT", country.buildingNameNote).apply()
            edit().putString(
                "MOBILE_NUMBER_HINT",
                country.mobilNumberHint
            ).apply()

            // Both reads default to true, so on a fresh install, where neither key exists yet,
            // this block runs. MENU_CONFIG_ID is stored only on this path and only when the id is
            // non-empty. prefManager.setFirstLaunch(false) is called whether or not the id was
            // saved.
            if (getBoolean("IS_FIRST_LUNCH", true) || getBoolean(
                    "IS_APP_FIRST_TIME_CONFIG",
                    true
                )
            ) {
                if (!TextUtils.isEmpty(country.menuConfigId)) {
                    PrefUtils.putString(this, "MENU_CONFIG_ID", country.menuConfigId)
                }
                prefManager.setFirstLaunch(false)
            }

            // The default pickup screen is only written when CartTextFormatter.isEmpty reports a
            // value. Otherwise the previous screen name remains.
            if (!CartTextFormatter.isEmpty(country.defaultPickupScreen)) {
                edit().putString("DEFAULT_PICKUP_SCREEN", country.defaultPickupScreen).apply()
            }

            edit().putBoolean("SCAN_QR_ENABLED", country.isScanEnabledonHome).apply()
            edit().putBoolean("IS_ADVANCE_VISIBLE", country.isAdvanceOrderVisibility).apply()
            edit().putBoolean("IS_ADVANCE_ORDER_ENABLED", country.isAdvanceOrder).apply()
            // The advance order service list is stored as Gson JSON and skipped when null, so the
            // old list survives.
            if (country.advanceOrderServiceStatus != null) {
                edit().putString(
                    "ADVANCE_ORDER_SERVICE_LIST",
                    Gson().toJson(country.advanceOrderServiceStatus)
                ).apply()
            }
            edit().putString(
                "ADVANCE_ORDER_PREP_MSG",
                country.advanceOrderPrepairationString
            ).apply()
            edit().putBoolean(
                "scanQrEnableOnLocation",
                country.isQrenabledonlocation
            ).apply()

            // The floating menu is serialized with Gson only when present.
            if (country.floating != null) {
                edit().putString("FLOATING_MENU", Gson().toJson(country.floating)).apply()
            }
            edit().putString("REORDER_POPUP_TEXT", country.reorderPopUpText).apply()

            // The max amount is truncated to a whole number before it is stored as a float, for
            // example 99.75 becomes 99.0. The lightning pay keys are written only when lightingPay
            // is present.
            if (country.lightingPay != null) {
                edit().putFloat(
                    "LIGHTNING_PAY_MAX_AMOUNT",
                    country.lightingPay.lightningPayMaxAmount.toInt().toFloat()
                ).apply()
            }
            // The visibility value for address modes on home is stored as an int, exactly as
            // received.
            edit().putInt("ADDRESS_MODE_VISI_HOME", country.addressModesVisibilityOnHome).apply()

            edit().putString("REORDER_POPUP_TEXT", country.reorderPopUpText).apply()
            edit().putString("NUM_START_REGEX", country.numberStartWithRegex)
                .apply()
            edit().putString("REORDER_POPUP_TEXT", country.reorderPopUpText).apply()
            edit().putString("REORDER_POPUP_TEXT", country.reorderPopUpText).apply()


            // AB test
            edit().putInt("AB_TEST_STATUS", country.abTestStatus).apply()
            edit().putString("DEEPLINK_COUNTRY_SCHEMA", country.countrySchema).apply()
            // AB_TEST_STATUS is always written, but the config JSON is written only when
            // abTestConfig exists. So a status can be paired with an older config.
            if (country.abTestConfig != null) {
                edit().putString("AB_TEST_CONFIG", Gson().toJson(country.abTestConfig)).apply()
            }

            // The coordinates are stored as strings built from their toString form. Any exception
            // in this block is swallowed and stops the remaining writes here. For example, a
            // failure while reading the default latitude leaves DEFAULT_LAT, DEFAULT_LNG and
            // TIME_ZONE all unchanged.
            try {
                edit()
                    .putString("DEFAULT_LAT", country.getDefaultLat().toString() + "")
                    .apply()
                edit()
                    .putString("DEFAULT_LNG", country.getDefaultLng().toString() + "")
                    .apply()
                edit().putString("TIME_ZONE", country.timezone).apply()
            } catch (ignore: Exception) {
            }
            // Zero is treated as not configured. A wait time of 0 leaves the stored value, or the
            // reader's default, in place instead of overwriting it with 0. The retry count and
            // retry interval below follow the same rule.
            if (country.noonpayBspFirestoreTime != 0) {
                edit().putInt("FIRESTORE_NOONPAY_WAIT_TIME", country.noonpayBspFirestoreTime)
                    .apply()
            }
            if (country.noonpayBspFirestoreRetry != 0) {
                edit().putInt(
                    "FIRESTORE_NOONPAY_RETRY_COUNT",
                    country.noonpayBspFirestoreRetry
                ).apply()
            }
            if (country.noonpayBspFirestoreRetryInterval != 0) {
                edit().putInt(
                    "FIRESTORE_NOONPAY_RETRY_INTERVAL",
                    country.noonpayBspFirestoreRetryInterval
                ).apply()
            }

            edit().putString("FLAT_NOTE", country.flatNameNote).apply()
            edit().putString(
                "FLAT_PLACEHOLDER",
                country.flatNameTextHint
            ).apply()
            edit().putString(
                "HOW_TO_REACH_PLACEHOLDER",
                country.howToReachTextHint
            ).apply()


            // The FAQ id, terms, status and timer come from the nested lightingPay object and are
            // only written when it is present.
            if (country.lightingPay != null) {
            edit().putInt(
                "LIGHTNING_PAY_FAQ_ID",
                country.lightingPay.lightningPayFaqId
            ).apply()
            edit().putString(
                "LIGHTNING_PAY_TERMS",
                country.lightingPay.lightningPayTerms
            ).apply()
            edit().putBoolean(
                "LIGHTNING_PAY_STATUS",
                country.lightingPay.lightningPay
            ).apply()
            edit().putInt(
                "LIGHTNING_PAY_TIMER",
                country.lightingPay.lightningPayPrePaymentTimer
            ).apply()
            }
            // The popup flag sits outside the lightingPay check, so it is written even when the
            // lightning pay settings are not.
            edit().putBoolean("LIGHTNING_PAY_POP_UP_ENABLE", country.isEnableLightningPopUp)
                .apply()
            // The loyalty flag is stored as an int under this key, taken directly from
            // isLoyaltyEnabled().
            edit().putInt(
                "IS_PELROLIA_ENABLED",
                country.isLoyaltyEnabled()
            ).apply()

            // GoGreen cutlery and ketchup options
            if (country.goGreenConfig != null) {
                // Each option's type is compared with an exact, case-sensitive string. ENABLE
                // equal to 1 gives true, and any other number gives false. If the same type
                // appears twice, the last one in the list wins. Types that match neither string
                // are ignored.
                country.goGreenConfig.goGreenOptions.forEach { goGreenOptions ->
                    if (goGreenOptions.type.equals("No Cutlery")) {
                        edit().putBoolean(
                            "CURRENT_COUNTRY_CUTLERY_ENABLE",
                            goGreenOptions.ENABLE == 1
                        ).apply()
                    }
                    if (goGreenOptions.type.equals("No Ketchup")) {
                        edit().putBoolean(
                            "CURRENT_COUNTRY_KETCHUP_ENABLE",
                            goGreenOptions.ENABLE == 1
                        ).apply()
                    }
                }

            }

            // coupon config
            if (country.couponConfig != null) {
                // The coupon config is saved as JSON only when it exists.
                edit().putString(
                    "COUPON_CONFIG",
                    Gson().toJson(country.couponConfig)
                ).apply()
            }

            // product card spice option
            edit().putInt(
                "SHOW_SPICY_OPTIONS",
                country.showSpicyOptions
            ).apply()

        }

        // The country object is turned into JSON and parsed back as CountriesData, so only fields
        // whose JSON names match CountriesData carry over. This is how the second store gets its
        // values.
        val minimalCountryPref = CountryPrefManager.getInstance()
        val countryJSONString: String = Gson().toJson(country)
        if (countryJSONString.isNotEmpty()) {
            val d: CountriesData? = Gson().fromJson(
                countryJSONString,
                CountriesData::class.java
            )
            // A null result from fromJson skips every write to the second store.
            if (d != null) {
                // TextUtils.isEmpty is true for both null and zero length, so each name falls back
                // to an empty string rather than storing null.
                minimalCountryPref.saveString(
                    "defaultCCode",
                    if (!TextUtils.isEmpty(d.defaultCCode)) d.defaultCCode else ""
                )
                minimalCountryPref.saveString(
                    "COUNTRY_FULL_NAME",
                    if (!TextUtils.isEmpty(d.fullCountryName)) d.fullCountryName else ""
                )
                minimalCountryPref.saveString(
                    "country",
                    if (!TextUtils.isEmpty(d.country)) d.country else ""
                )
                minimalCountryPref.saveString(
                    "COUNTRY_NAME_AR",
                    if (!TextUtils.isEmpty(d.countryAr)) d.countryAr else ""
                )
                minimalCountryPref.saveString(
                    "SHOET_COUNTRY_NAME",
                    if (!TextUtils.isEmpty(d.shortCountryName)) d.shortCountryName else ""
                )
                // The interval goes through the nullable sharedPreferences, so if
                // CountryPrefManager has none, this write is silently skipped.
                minimalCountryPref.sharedPreferences?.edit()?.putInt(
                    "countrySwitchInterval",
                    d.countrySwitchInterval
                )?.apply()
            }
        }

        // From here on, writes are outside the scope block and use preferences.edit() explicitly,
        // with the same one-key-per-editor pattern.
        preferences.edit().putBoolean(
            "enableDynamicDeliveryText",
            country.isEnableDynamicDeliveryText()
        ).apply()
        preferences.edit().putString(
            "deliveryFeeBreakupPlaceholder", country
                .getDeliveryFeeBreakupPlaceholder()
        )
            .apply()
        preferences.edit().putString(
            "deliveryFeeBreakup",
            country.getDeliveryFeeBreakup()
        ).apply()
        preferences.edit().putInt(
            "UPSELL_CATEGORY_ID",
            country.getUpsellCategoryId()
        ).apply()
        preferences.edit().putInt(
            "HOME_CATEGORY_ID",
            country.getHomeCategoryId()
        ).apply()

        // The integrated SDK name and the pending order time are written unconditionally.
        preferences.edit().putString("integratedSdk", country.integratedSdk).apply()
        preferences.edit()
            .putInt("orderPendingTime", country.orderPendingTime).apply()

        // notification center
        if (country.notificationCenterData != null) {
            // enabled can arrive as a Boolean or as a Double, which is how Gson reads JSON numbers
            // into an untyped field. A Double counts as true only when it equals 1.0, so 0.0 or
            // 2.0 give false. Any other type writes nothing.
            if (country.notificationCenterData.home != null && country.notificationCenterData.home!!.enabled != null) {
                if (country.notificationCenterData.home!!.enabled is Boolean) {
                    preferences.edit().putBoolean(
                        "HOME_NOTIFICATION_ENABLED",
                        country.notificationCenterData.home!!.enabled as Boolean
                    )
                        .apply()
                } else if (country.notificationCenterData.home!!.enabled is Double) {
                    preferences.edit().putBoolean(
                        "HOME_NOTIFICATION_ENABLED",
                        (country.notificationCenterData.home!!.enabled as Double) == 1.0
                    )
                        .apply()
                }
            }
            // The side menu flag follows the same Boolean-or-Double rule as the home flag and is
            // written independently of it.
            if (country.notificationCenterData.sideBar != null && country.notificationCenterData.sideBar!!.enabled != null) {
                if (country.notificationCenterData.sideBar!!.enabled is Boolean) {
                    preferences.edit().putBoolean(
                        "SIDE_MENU_NOTIFICATION_ENABLED",
                        country.notificationCenterData.sideBar!!.enabled as Boolean
                    )
                        .apply()
                } else if (country.notificationCenterData.sideBar!!.enabled is Double) {
                    preferences.edit().putBoolean(
                        "SIDE_MENU_NOTIFICATION_ENABLED",
                        (country.notificationCenterData.sideBar!!.enabled as Double) == 1.0
                    )
                        .apply()
                }
            }

        }
        // The getter returns a nullable Boolean. The flag is only stored when the server sent a
        // value.
        if (country.isEnableApiErrorEvents() != null) {
            preferences.edit().putBoolean(
                "ENABLE_API_ERROR_EVENTS",
                country.isEnableApiErrorEvents()
            ).apply()
        }

        // rider tracking
        if (country.riderTrackingConfig != null) {
            // The enabled flag is true only when enable is exactly true, so a null enable stores
            // false. The whole model is also kept as JSON through PrefUtils.
            val riderTrackingConfigModel = country.riderTrackingConfig
            preferences.edit().putBoolean(
                "IS_ENABLED_RIDER_TRACKING",
                riderTrackingConfigModel.enable == true
            ).apply()
            PrefUtils.putString(
                preferences, "RIDER_TRACKING_CONFIG",
                Gson().toJson(riderTrackingConfigModel)
            )
        }

        // The banner interval is stored as a long and the auto-scroll flag as a boolean, both
        // unconditionally.
        preferences.edit().putLong(
            "BANNER_AUTO_SCROLL_TIME",
            country.bannerTimeInterval
        ).apply()
        preferences.edit().putBoolean(
            "BANNER_AUTO_SCROLL",
            country.isAutoBanner
        ).apply()

        if (country.orderEtaMessageConfig != null) {
            preferences.edit()
                .putString(
                    "ORDER_ETA_MESSAGE_CONFIG",
                    Gson().toJson(country.orderEtaMessageConfig)
                )
                .apply()
        }

        // Both language variants of the small order fee title are written whenever the title
        // object exists, unlike the phone regex, which writes only the current language.
        if (country.smallOrderFeeTitle != null) {
            preferences.edit().putString(
                "small_order_fee_title_en",
                country.smallOrderFeeTitle.en
            ).apply()
            preferences.edit().putString(
                "small_order_fee_title_ar",
                country.smallOrderFeeTitle.ar
            ).apply()

        }

        if (country.buildingVillaAddressType != null) {
            preferences.edit().putString(
                "building_villa_address_type",
                Gson().toJson(country.buildingVillaAddressType)
            ).apply()
        }

        // defaultChecked must be exactly true to store true. A null value stores false.
        if (country.tncConsent != null) {
            preferences.edit().putString(
                "user_consent_title_en",
                country.tncConsent.En
            ).apply()
            preferences.edit().putString(
                "user_consent_title_ar",
                country.tncConsent.Ar
            ).apply()
            preferences.edit().putBoolean(
                "user_consent_checked_from_cms",
                country.tncConsent.defaultChecked == true
            ).apply()
        }

        preferences.edit().putString(
            "NON_DELIVERY_DEFAULT_VIEW",
            country.nonDeliveryDefaultView
        ).apply()
        // mapBasedStoreSelection, its stores field and storesNearYouText are each null-checked. If
        // any of them is missing, the keys under it keep their old values.
        if (country.mapBasedStoreSelection != null) {
        preferences.edit().putBoolean(
            "IS_MAP_ENABLE",
            country.mapBasedStoreSelection.enabled
        ).apply()
        preferences.edit().putInt(
            "MIN_STORE",
            country.mapBasedStoreSelection.minNumberOfStores
        ).apply()
        preferences.edit()
            .putInt("MAP_RELOAD_DELTA_METER", country.mapBasedStoreSelection.reloadDeltaInMeter)
            .apply()
        preferences.edit().putBoolean(
            "MAP_ENABLE_MANUAL_SEARCH",
            country.mapBasedStoreSelection.enableManualSearch
        )
            .apply()
        preferences.edit().putBoolean(
            "MAP_ENABLE_SEARCH_DESTINATION",
            country.mapBasedStoreSelection.enableSearchDestination
        ).apply()
        preferences.edit().putBoolean(
            "MAP_ENABLE_CITY_SELECTION",
            country.mapBasedStoreSelection.enableCitySelection
        ).apply()
        // steps is stored as its toString text, not as JSON, so readers must parse that string
        // form.
        preferences.edit()
            .putString("MAP_STORE_STEP", country.mapBasedStoreSelection.steps.toString()).apply()

        if (country.mapBasedStoreSelection.stores != null) {
        preferences.edit().putBoolean(
            "MAP_ENABLE_STORE_SHOW_OFFLINE",
            country.mapBasedStoreSelection.stores.showOfflineStores
        ).apply()
        preferences.edit().putBoolean(
            "MAP_ENABLE_STORE_SHOW_CALLING",
            country.mapBasedStoreSelection.stores.enableCalling
        )
            .apply()
        preferences.edit().putBoolean(
            "MAP_ENABLE_STORE_SHOW_DIRECTION",
            country.mapBasedStoreSelection.stores.enableGetDirection
        )
            .apply()
        }
        // The QR, background map and guideline flags depend only on mapBasedStoreSelection, so
        // they are written even when stores is null.
        preferences.edit().putBoolean(
            "MAP_ENABLE_QR",
            country.mapBasedStoreSelection.enableQRScan
        ).apply()
        preferences.edit().putBoolean(
            "MAP_ENABLE_SHOW_MAP",
            country.mapBasedStoreSelection.showBackgroundMap
        )
            .apply()
        preferences.edit().putBoolean(
            "MAP_ENABLE_ORDERMODE_GUIDELINE",
            country.mapBasedStoreSelection.enableOrderModeGuidelines
        ).apply()
        if (country.mapBasedStoreSelection.storesNearYouText != null) {
        preferences.edit()
            .putString(
                "MAP_STORE_NEAR_TEXT_EN",
                country.mapBasedStoreSelection.storesNearYouText.en
            ).apply()
        preferences.edit()
            .putString(
                "MAP_STORE_NEAR_TEXT_AR",
                country.mapBasedStoreSelection.storesNearYouText.ar
            ).apply()
        }
        }
        //Order mode screen text
        preferences.edit()
            .putString("ORDER_MODE_GUIDELINE", Gson().toJson(country.orderModeGuidelines))
            .apply()

        // Only an android value of 1 enables the WhatsApp option. A null object, a null value or
        // any other number stores false.
        val enableWhatsapp: Boolean =
            country.enableWhatsapp?.android == 1

        preferences.edit().putBoolean("isWhatsappSmsEnable", enableWhatsapp).apply()

        // the SMS button is shown only when the hide flag is 0
        val enablePhoneSms = country.hideOtpSmsButton?.android?.let {
            // If hideOtpSmsButton or its android value is missing, the elvis operator yields
            // false, so the SMS button is hidden. For example, android 0 gives true and android 1
            // gives false.
            it == 0
        } ?: false

        preferences.edit().putBoolean("isPhoneSmsEnable", enablePhoneSms).apply()

        // A present model is stored as JSON, and a missing one is passed to PrefUtils as null, so
        // a later reader does not see text from an earlier country.
        if (country.thankYouPagePrepTextModel != null) {
            preferences.edit().putString(
                "THANK_YOU_PAGE_PREP_TEXT_MODEL",
                Gson().toJson(country.thankYouPagePrepTextModel)
            ).apply()
        } else {
            PrefUtils.putString(preferences, "THANK_YOU_PAGE_PREP_TEXT_MODEL", null)
        }
        preferences.edit()
            .putInt("PREP_TIME_RANGE", country.prepTimeRange)
            .apply()

        // The prep time per order mode is only replaced when present.
        if (country.prepTimeOrderMode != null) {
            preferences.edit().putString(
                "PREP_TIME_ORDER_MODE",
                Gson().toJson(country.prepTimeOrderMode)
            ).apply()
        }

        if (country.fireStoreStatusEnable != null) {
            preferences.edit().putString(
                "FIRE_STORE_STATUS_ENABLE",
                Gson().toJson(country.fireStoreStatusEnable)
            ).apply()
        }

        // The checkout prep text and its lottie URL are written or cleared together. A null string
        // passed to the editor removes the key, so both entries disappear when
        // checkoutPrepTextModel is null.
        if (country.checkoutPrepTextModel != null) {
            preferences.edit().putString(
                "CHECKOUT_PREP_TEXT",
                Gson().toJson(country.checkoutPrepTextModel)
            ).apply()
            preferences.edit().putString(
                "TIMER_LOTTIE_CHECKOUT_JOURNEY",
                country.checkoutPrepTextModel.timeLottieImageUrl
            ).apply()
        } else {
            preferences.edit().putString("TIMER_LOTTIE_CHECKOUT_JOURNEY", null).apply()

            preferences.edit().putString("CHECKOUT_PREP_TEXT", null).apply()
        }
        // A missing payment prep text is passed to PrefUtils as null rather than left with the old
        // value.
        if (country.paymentPrepPopUpText != null) {

            preferences.edit().putString(
                "PAYMENT_PREP_TEXT",
                Gson().toJson(country.paymentPrepPopUpText)
            ).apply()
        } else {
            PrefUtils.putString(preferences, "PAYMENT_PREP_TEXT", null)
        }



        if (country.thankYouPagePrepTextModel != null) {
            preferences.edit().putString(
                "THANK_YOU_PAGE_PREP_TEXT_MODEL",
                Gson().toJson(country.thankYouPagePrepTextModel)
            ).apply()
        } else {
            PrefUtils.putString(preferences, "THANK_YOU_PAGE_PREP_TEXT_MODEL", null)
        }
        preferences.edit()
            .putInt("PREP_TIME_RANGE", country.prepTimeRange)
            .apply()

        if (country.prepTimeOrderMode != null) {
            preferences.edit().putString(
                "PREP_TIME_ORDER_MODE",
                Gson().toJson(country.prepTimeOrderMode)
            ).apply()
        }
        if (country.fireStoreStatusEnable != null) {
            preferences.edit().putString(
                "FIRE_STORE_STATUS_ENABLE",
                Gson().toJson(country.fireStoreStatusEnable)
            ).apply()
        }

        // Listeners hear CHANGE_IN_COUNTRY_DATA here, after every key above has been written.
        val subj = prefManager.stringSubject
        subj?.setValue(PrefManager.ChangeInPreference.CHANGE_IN_COUNTRY_DATA.name)

        countryList[index].makeMealStatus
    }

    /**
     * The image etag may be null. The owner and payload casts here fail with an exception if this
     * instance was built for saveCountryConfig.
     */
    override fun accept(r: Any?) {
        MenuBaseFragment.refreshImages(
            owner as MenuBaseFragment,
            payload as String,
            r as ImageEtag?
        )
    }
}
