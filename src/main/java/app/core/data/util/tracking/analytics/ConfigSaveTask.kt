/*
 * Runs one of two deferred jobs, chosen by which constructor built the task. In config mode, run()
 * copies values from a ConfigModel into the app's shared preferences, notifies the pref manager's
 * string subject of one changed preference, and can also insert the model into the config table.
 * In address mode, run() compares the holder's saved address with a given address and posts the
 * outcome as an Event on a result live data. Both modes share four untyped fields that the
 * constructors fill and run() casts back, so each task must be built with the constructor that
 * matches the mode it runs.
 */
package app.core.data.util.tracking.analytics

import android.content.SharedPreferences
import io.reactivex.functions.Action
import android.os.Parcelable

import com.sydevan.me.data.preference.PrefManager
import com.google.gson.Gson
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.db.entity.config.ConfigDbDto
import com.torlevex.api.model.SavedAddress
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.config.ConfigModel
import com.torlevex.api.model.config.Constants
import com.torlevex.api.model.config.ErrorMessages
import com.torlevex.api.model.config.MultiStepper
import com.torlevex.preference.CountryPrefManager

/**
 * The Action's run() does all the work; the constructors only store their arguments for a later
 * call.
 */
class ConfigSaveTask : Action {
    /**
     * Set to 0 by the config constructor and 1 by the address constructor; run() treats any value
     * other than 0 as address mode.
     */
    val type: Int
    /**
     * Holds the AppComponent in config mode and the AddressHolder in address mode.
     */
    val primary: Any
    /**
     * Holds saveToDb in config mode and checkSelected in address mode.
     */
    val flag: Boolean
    /**
     * Holds the ConfigModel in config mode and the Address in address mode.
     */
    val secondary: Parcelable?
    val extra: Any?

    constructor(component: AppComponent, configModel: ConfigModel?, saveToDb: Boolean, domain: String?) {
        // run() casts configModel with as ConfigModel and domain with as String, so both must be
        // non-null by then or run() throws.
        type = 0
        primary = component
        secondary = configModel
        flag = saveToDb
        extra = domain
    }

    constructor(holder: AddressHolder, checkSelected: Boolean, address: Address?, result: ResultLiveData<Event<Boolean>>) {
        // The address may be null; run() then posts false.
        type = 1
        primary = holder
        secondary = address
        flag = checkSelected
        extra = result
    }

    override fun run() {
        when (type) {
            0 -> {
                // These casts assume the config constructor filled the fields; values of the wrong
                // type throw ClassCastException here.
                val component = primary as AppComponent
                val model = secondary as ConfigModel
                val domain = extra as String
                val prefs = component.prefManager
                val errorMessages: ErrorMessages? = model.getErrorMessages()
                // Despite its name, editor is the SharedPreferences itself, and every write below
                // opens its own Editor and applies it separately.
                val editor: SharedPreferences = prefs.preferences
                // This whole group is skipped unless both the error messages and their other-error
                // part are present, so stored values for these keys then keep whatever was saved
                // before.
                if (errorMessages != null && model.getErrorMessages().getOtherErrorMsg() != null) {
                    // After storing the add-local-number text, the name SIDE_MENU_VERIFY_NUMBER is
                    // posted to the string subject so observers can react; with no subject the
                    // value is saved but nobody is notified.
                    editor.edit().putString("SIDE_MENU_VERIFY_NUMBER", model.getAddLocalNumber()).apply()
                    val changeInPreference: PrefManager.ChangeInPreference = PrefManager.ChangeInPreference.SIDE_MENU_VERIFY_NUMBER
                    val subject = prefs.stringSubject
                    if (subject != null) {
                        val preferenceName = changeInPreference.name
                        subject.postValue(preferenceName)
                    }
                    editor.edit()
                        .putString("MIN_CART_DEL_MSG", model.getErrorMessages().getOtherErrorMsg().getMinCartValue())
                        .apply()
                    editor.edit()
                        .putString("MIN_CART_DEL_MSG", model.getErrorMessages().getOtherErrorMsg().getMinCartValue())
                        .apply()
                    editor.edit().putString("SERVICE_TYPE_TITLE", model.getErrorMessages().getOtherErrorMsg().getServiceTypeTitle()).apply()
                    editor.edit()
                        .putString("SERVICE_TYPE_DESCRIPTION", model.getErrorMessages().getOtherErrorMsg().getServiceTypeDescription())
                        .apply()
                    editor.edit().putString("CART_DROP_MESSAGE", model.getErrorMessages().getOtherErrorMsg().getCartDropMessage()).apply()
                    editor.edit().putString("CART_DROP_TITTLE", model.getErrorMessages().getOtherErrorMsg().getCartDropTittle()).apply()
                    editor.edit()
                        .putString("CART_DROP_YES_BUTTON_TXT", model.getErrorMessages().getOtherErrorMsg().getCartDropYesButtonTxt())
                        .apply()
                    editor.edit()
                        .putString("CART_DROP_NO_BUTTON_TXT", model.getErrorMessages().getOtherErrorMsg().getCartDropNoButtonTxt())
                        .apply()
                    editor.edit()
                        .putString("MIN_CART_MSG_C_NOT_APPLIED", model.getErrorMessages().getOtherErrorMsg().getMinCartValueCouponNotApplied())
                        .apply()
                    editor.edit()
                        .putString("MIN_CART_MSG_C_APPLIED", model.getErrorMessages().getOtherErrorMsg().getMinCartValueCouponApplied())
                        .apply()
                    editor.edit()
                        .putString("MIN_CART_POPUP_PICKUP_C_APPLIED", model.getErrorMessages().getOtherErrorMsg().getMinCartValuePopupPickup())
                        .apply()
                    editor.edit()
                        .putString("MIN_CART_POPUP_C_APPLIED", model.getErrorMessages().getOtherErrorMsg().getMinCartValuePopup())
                        .apply()
                    // This text comes straight from the model, not from the other-error messages,
                    // yet it is written only when that part exists.
                    editor.edit().putString("CHECKOUT_VERIFY_NUM_MSG", model.getVerifyYourNumberToEnable()).apply()
                    editor.edit()
                        .putString("ADVANCE_ORDER_GLOBAL_DISABLED", model.getErrorMessages().getOtherErrorMsg().getAdvanceOrderDelivery())
                        .apply()
                    editor.edit()
                        .putString("ADVANCE_ORDER_STORE_DISABLED", model.getErrorMessages().getOtherErrorMsg().getAdvanceOrderOtherService())
                        .apply()
                    editor.edit()
                        .putString("CART_DROP_MESSAGE_RETURNING", model.getErrorMessages().getOtherErrorMsg().getCart_drop_menu_id_popup_message())
                        .apply()
                    editor.edit()
                        .putString("CART_DROP_TITTLE_RETURNING", model.getErrorMessages().getOtherErrorMsg().getCart_drop_menu_id_popup_title())
                        .apply()
                    editor.edit()
                        .putString("CART_REVIEW_MESSAGE_HOME", model.getErrorMessages().getOtherErrorMsg().getReview_your_cart_on_price_change_popup_message())
                        .apply()
                    editor.edit()
                        .putString("CART_REVIEW_TITLE_HOME", model.getErrorMessages().getOtherErrorMsg().getReview_your_cart_on_price_change_popup_title())
                        .apply()
                }
                // The JSON is stored under a key picked by the current language: Arabic writes
                // COUPON_REASONS_AR, any other language writes COUPON_REASONS, so each language
                // keeps its own copy.
                if (model.getCouponReasons() != null) {
                    val gson = Gson()
                    val couponReasonsJson = gson.toJson(model.getCouponReasons())
                    val isArabic = PrefManager.isArabicLanguage()
                    val key = if (isArabic) "COUPON_REASONS_AR" else "COUPON_REASONS"
                    editor.edit().putString(key, couponReasonsJson).apply()
                }
                if (model.getLiveTrackLottie() != null) {
                    // The same tick-mark name is written again to the country preferences further
                    // down.
                    editor.edit().putString("TICKMARK_LOTTIE_NAME", model.getLiveTrackLottie().getTickMarkLottie()).apply()
                }
                if (model.getConstants() != null) {
                    val choice: Constants? = model.getConstants()
                    if (choice != null) {
                        val gson = Gson()
                        val constantsJson = gson.toJson(choice)
                        // Constants go through PrefUtils rather than editor.edit(), stored as one
                        // JSON string.
                        PrefUtils.putString(editor, "CONSTENT", constantsJson)
                    }
                }
                // These four values are written on every run, replacing earlier values even when
                // the model holds defaults.
                editor.edit().putBoolean("CONTACTLESS_VISIBLE", model.isContactlessVisble()).apply()
                editor.edit().putBoolean("CONTACTLESS_CLICKABLE", model.isContactlessClikable()).apply()
                editor.edit().putString("GOOGLE_PLACE_API_KEY", model.getGoogleApiKey()).apply()
                editor.edit().putString("GOOGLE_PLACE_API_KEY_ANDROID", model.getGoogleApiKeyAndroid()).apply()
                val qrAlignmentDelay = model.getQrAlignmentDelay()
                // A zero delay leaves the stored qr_wait_time untouched; for example 0 keeps the
                // old value, while 1500 replaces it with 1500.
                if (0L != qrAlignmentDelay) {
                    val qrAlignmentDelay1 = model.getQrAlignmentDelay()
                    editor.edit().putLong("qr_wait_time", qrAlignmentDelay1).apply()
                }
                val locationVicinity = model.getLocationVicinity()
                // Unlike the QR delay, this is stored even when it is zero.
                editor.edit().putLong("LOCATION_VINICITY", locationVicinity).apply()
                // A second group under the same presence check as above; missing messages again
                // leave earlier values in place.
                if (model.getErrorMessages() != null && model.getErrorMessages().getOtherErrorMsg() != null) {
                    editor.edit().putString("FORCE_UPDATE_MSG", model.getErrorMessages().getOtherErrorMsg().getForceUpdate()).apply()
                    editor.edit().putString("SKIP_UPDATE_MSG", model.getErrorMessages().getOtherErrorMsg().getSkipUpdate()).apply()
                    editor.edit().putString("COUPON_USAGE_EXHAUST", model.getErrorMessages().getOtherErrorMsg().getCouponUsageExhaust())
                        .apply()
                    editor.edit()
                        .putString("PAYMENT_METHOD_NOT_AVAILABLE", model.getErrorMessages().getOtherErrorMsg().getPaymentMethodNotAvailable())
                        .apply()
                    editor.edit()
                        .putString("PAYMENT_METHOD_CHANGE_WARNING", model.getErrorMessages().getOtherErrorMsg().getPaymentMethodChangeWarning())
                        .apply()
                }
                if (model.getNonServicableCountryError() != null) {
                    editor.edit().putString("NON_SERVICABLE_COUNTRY_ERROR", model.getNonServicableCountryError()).apply()
                }
                // Each validation text is saved only when present, so a missing entry keeps the
                // previously stored text for that key.
                if (model.getErrorMessages() != null && model.getErrorMessages().getVALIDATION() != null) {
                    if (model.getErrorMessages().getVALIDATION().getEMPTYPHONENO() != null) {
                        editor.edit().putString("PHONE_NUMBER_EMPTY", model.getErrorMessages().getVALIDATION().getEMPTYPHONENO()).apply()
                    }
                    if (model.getErrorMessages().getVALIDATION().getINVALIDPHONENO() != null) {
                        editor.edit().putString("PHONE_NUMBER_INVALID", model.getErrorMessages().getVALIDATION().getINVALIDPHONENO()).apply()
                    }
                    if (model.getErrorMessages().getVALIDATION().getEmptyOrderNo() != null) {
                        editor.edit().putString("ORDER_NUMBER_EMPTY", model.getErrorMessages().getVALIDATION().getEmptyOrderNo()).apply()
                    }
                    if (model.getErrorMessages().getVALIDATION().getEMPTYEMAIL() != null) {
                        editor.edit().putString("EMAIL_EMPTY", model.getErrorMessages().getVALIDATION().getEMPTYEMAIL()).apply()
                    }
                    if (model.getErrorMessages().getVALIDATION().getINVALIDEMAIL() != null) {
                        editor.edit().putString("EMAIL_INVALID", model.getErrorMessages().getVALIDATION().getINVALIDEMAIL()).apply()
                    }
                    if (model.getErrorMessages().getVALIDATION().getEMPTYNAME() != null) {
                        editor.edit().putString("EMPTY_NAME", model.getErrorMessages().getVALIDATION().getEMPTYNAME()).apply()
                    }
                    if (model.getErrorMessages().getVALIDATION().getiNAVLIDNAME() != null) {
                        editor.edit().putString("INAVLID_NAME", model.getErrorMessages().getVALIDATION().getiNAVLIDNAME()).apply()
                    }
                }
                if (model.getLiveTrackLottie() != null) {
                    // Creates the CountryPrefManager singleton on first use; if its shared
                    // preferences are null the write below is skipped without error.
                    if (CountryPrefManager.instance == null) {
                        CountryPrefManager.instance = CountryPrefManager()
                    }
                    val countryPrefManager = CountryPrefManager.instance!!
                    val tickMarkLottie = model.getLiveTrackLottie().getTickMarkLottie()
                    val countryPrefs: SharedPreferences? = countryPrefManager.sharedPreferences
                    countryPrefs?.edit()?.putString("TICKMARK_LOTTIE_NAME", tickMarkLottie)?.apply()
                }
                // Only positive retry counts are stored; null, zero or negative values leave the
                // earlier MAX_ORDER_STATUS_RETRY in place.
                if (model.getMaxOrderStatusRetry() != null && model.getMaxOrderStatusRetry() as Int > 0) {
                    editor.edit()
                        .putInt("MAX_ORDER_STATUS_RETRY", model.getMaxOrderStatusRetry() as Int)
                        .apply()
                }
                val multiStepper: MultiStepper? = model.getMultiStepper()
                if (multiStepper != null) {
                    val gson = Gson()
                    val multiStepperJson = gson.toJson(multiStepper)
                    // The multi-stepper settings are saved as one JSON string through PrefUtils,
                    // like the constants.
                    PrefUtils.putString(editor, "MULTI_STEPPER_DATA", multiStepperJson)
                }
                if (model.getMultiCountrySupportedAndroid() != null) {
                    // Written only when the flag is non-null, so an absent flag keeps the previous
                    // setting.
                    editor.edit()
                        .putBoolean("isMultiCountrySupportedAndroid", model.getMultiCountrySupportedAndroid())
                        .apply()
                }
                // flag carries saveToDb; when set, the model and its domain are also inserted as a
                // ConfigDbDto row.
                if (flag) {
                    component.adpDataManager.getDBManager().getConfigDao().insert(ConfigDbDto(model, domain))
                }
                // Country-specific validation is handed to the pref manager, which decides how to
                // store it.
                prefs.saveCountrySpecificData(model.getContrySpecificValidation())
                val splashExpireTime = model.getSplashExpireTime()
                // The splash expiry and address-shown time are written on every run.
                editor.edit().putLong("video_expire_time", splashExpireTime).apply()
                val addressShownTime = model.getAddressShownTime()
                editor.edit().putInt("address_shown_time", addressShownTime).apply()
            }
            else -> {
                // The casts here assume the address constructor filled the fields.
                val holder = primary as AddressHolder
                val address = secondary as Address?
                val result = extra as ResultLiveData<Event<Boolean>>
                // flag carries checkSelected and must also be true for a positive result; the id
                // comparison ignores case, so "Ab1" matches "aB1".
                val savedAddress: SavedAddress? = holder.getSavedAddress()
                // Posts true only when the saved address of delivery type 2 is the given address.
                if (flag && address != null && savedAddress != null && savedAddress.deliveryType == 2 &&
                    savedAddress.address != null &&
                    savedAddress.address!!.id.equals(address.id, ignoreCase = true)
                ) {
                    result.postValue(Event(true))
                } else {
                    // Exactly one Event is posted per run; false covers a cleared flag, a null
                    // address, no saved address, another delivery type or a different id.
                    result.postValue(Event(false))
                }
            }
        }
    }
}
