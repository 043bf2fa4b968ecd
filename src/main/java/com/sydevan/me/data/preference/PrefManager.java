/*
 * Reads and writes every stored app value through one SharedPreferences file. Country and language
 * helpers are static and reach the file through getInstance. The rest are instance methods, and
 * many of them are aliases that read or write the same key under another name. Objects are kept as
 * Gson JSON strings through putJson and fromJson, and a missing or unparsable value reads back as
 * null. Every write uses apply(), so the new value is visible in memory at once while the disk
 * write happens later. The three clear methods remove growing sets of keys: order-session values,
 * then the user's data, then the whole file.
 */
package com.sydevan.me.data.preference;

import app.core.common.shared.support.util.SessionStore;
import com.torlevex.api.model.config.ThankYouPagePrepTextModel;
import com.torlevex.api.model.config.CheckoutPrepTextModel;
import com.torlevex.api.model.config.PaymentPrepPopUpText;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.sydevan.me.App;
import com.sydevan.me.data.model.MultiProfileData;
import com.sydevan.me.data.model.address_options.BuildingVillaAddressType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.AbTestConfig;
import com.torlevex.api.model.config.AddressTypeConfig;
import com.torlevex.api.model.config.AdvanceOrderServiceStatus;
import com.torlevex.api.model.config.Constants;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.config.CouponConfig;
import com.torlevex.api.model.config.CouponReasons;
import com.torlevex.api.model.config.GoGreenOptions;
import com.torlevex.api.model.menu.CategoryModel;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.promotions.Deal;
import com.torlevex.api.model.riderTracking.model.RiderTrackingLoginModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.CountryConfigWriter;

/**
 * The app's key-value store, under the keys the config writers and screens use. It shares its
 * file with CountryPrefManager (App hands that one the same file), so the country, language and
 * token keys mean the same in both. Country and language values are static because they are
 * read before any session exists.
 */
public class PrefManager {

    /**
     * Every key in this class lives in this one file; renaming it would leave all values already
     * stored out of reach.
     */
    public static final String PREF_NAME = "country_pref";
    /**
     * Fallback used by getImageBaseUrl and getHomeImageUrl when the config has stored no address.
     */
    public static final String DEFAULT_CDN = "https://cdn.example/assets/live/";

    /**
     * getInstance replaces this field whenever the application context changes, so callers should
     * not keep their own reference to it.
     */
    public static PrefManager instance;

    /**
     * preferences, sharedPreferences and prefs are the same object; an edit through any one of
     * them changes the one file.
     */
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences prefs;
    private final Context context;
    /**
     * Handed out by getStringSubject; this class only creates it and never posts to it.
     */
    private final MutableLiveData<String> stringSubject = new MutableLiveData<>();

    /** Names posted on stringSubject when a group of stored values changes. */
    public enum ChangeInPreference {
        CHANGE_IN_COUNTRY_DATA,
        SIDE_MENU_VERIFY_NUMBER
    }

    private PrefManager(Context context) {
        // Kept so that getInstance can tell whether this instance was built for the current
        // application context.
        this.context = context;
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        sharedPreferences = preferences;
        prefs = preferences;
    }

    public static synchronized PrefManager getInstance() {
        // The contexts are compared by reference, so a new App.appContext value builds a fresh
        // instance over the same file name.
        if (instance == null || instance.context != App.appContext) {
            instance = new PrefManager(App.appContext);
        }
        return instance;
    }

    /**
     * Every static helper goes through getInstance, so static reads need App.appContext to be set
     * first.
     */
    private static SharedPreferences p() {
        return getInstance().preferences;
    }

    private static String str(String key, String def) {
        return p().getString(key, def);
    }

    private static void put(String key, String value) {
        p().edit().putString(key, value).apply();
    }

    /**
     * Returns null when the key is absent, empty, or fails to parse for any reason. The unchecked
     * T must match the stored shape: for example, COUNTRY_LIST holding ["OM","AE"] reads back as a
     * List<String> of two items.
     */
    private <T> T fromJson(String key, Type type) {
        String json = preferences.getString(key, null);
        if (TextUtils.isEmpty(json)) return null;
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    private void putJson(String key, Object value) {
        // A null value writes a null string, which SharedPreferences treats as removing the key,
        // so fromJson reads it back as null.
        preferences.edit().putString(key, value == null ? null : new Gson().toJson(value)).apply();
    }

    // ---- language and country (static) ----

    public static String getLanguage() {
        // "En" is returned until a language is saved through saveAppLanguage.
        return str("appLanguage", "En");
    }

    public static String getAppLanguage() {
        return getLanguage();
    }

    public static boolean isArabicLanguage() {
        // The comparison ignores case, so "ar", "Ar" and "AR" all count as Arabic.
        return "Ar".equalsIgnoreCase(getLanguage());
    }

    public static String getCountry() {
        // "OMN" is returned until setCountry runs, and every country alias below returns this same
        // value.
        return str("country", "OMN");
    }

    public static String getCountryIsoCode() {
        return getCountry();
    }

    public static String getCountryCode() {
        return getCountry();
    }

    public static String getCurrentCountry() {
        return getCountry();
    }

    public static String getCountryIsoAlpha3() {
        return getCountry();
    }

    public static String getSelectedCountry() {
        return getCountry();
    }

    public static String getCountryConfig() {
        return getCountry();
    }

    /** The country switched to, with its names and its rules from the stored config (calling code, phone number, currency, ...), as a config load keeps them. */
    public static void setCountry(String country) {
        // The key is written first so that saveCountryList, which compares against getCountry,
        // already sees the new country. Each validation whose code matches, ignoring case, has its
        // config written by index; if two entries match, the later one overwrites the first. A
        // null country throws at the comparison once the list has entries.
        put("country", country);
        List<CountrySpecificValidation> countries = CheckoutHelper.getValidations();
        saveCountryList(countries);
        for (int i = 0; i < countries.size(); i++) {
            if (country.equalsIgnoreCase(countries.get(i).getCountry())) new CountryConfigWriter(getInstance(), countries).saveCountryConfig(i);
        }
    }

    public static void setCountryIsoCode(String country) {
        setCountry(country);
    }

    public static void saveCountryName(String country) {
        setCountry(country);
    }

    public static String getCountryName() {
        // Falls back to the country code itself, for example "OMN", when no name has been stored.
        return str("COUNTRY_NAME", getCountry());
    }

    public static String getShortCountryName() {
        // "OM" is the fallback until saveCountryList finds an entry for the current country.
        return str("SHORT_COUNTRY_NAME", "OM");
    }

    public static String getSelectedCountryShortName() {
        return getShortCountryName();
    }

    public static String getCountryFullName() {
        return str("COUNTRY_FULL_NAME", "Oman");
    }

    public static String getDefaultCountryCallingCode() {
        return str("countryCode", "+968");
    }

    /** Keeps the countries' short names ("OM", as a geocoder names a country) and the current country's names from the given validations. */
    public static void saveCountryList(List<CountrySpecificValidation> countries) {
        // The codes list keeps every short name in list order, duplicates included. For example,
        // with the current country "OMN" and entries OMN/OM and ARE/AE, the method stores
        // ["OM","AE"] and writes "OM" and Oman's full name for the current country.
        ArrayList<String> codes = new ArrayList<>();
        for (CountrySpecificValidation c : countries) {
            codes.add(c.getShortCountryName());
            if (getCountry().equalsIgnoreCase(c.getCountry())) {
                put("COUNTRY_FULL_NAME", c.getFullCountryName());
                put("SHORT_COUNTRY_NAME", c.getShortCountryName());
            }
        }
        put("COUNTRY_LIST", new Gson().toJson(codes));
    }

    public static void saveCountryChangeTime(long time) {
        // Stored as a long, paired with getCountryChangeTime, which reads 0 when nothing has been
        // saved.
        p().edit().putLong("COUNTRY_CHANGE_TIME", time).apply();
    }

    public static long getCountryChangeTime() {
        return p().getLong("COUNTRY_CHANGE_TIME", 0L);
    }

    public static long getCountrySwitchIntervalHours() {
        // Stored as an int and widened to long; the default is 24 hours.
        return p().getInt("countrySwitchInterval", 24);
    }

    public static long getLastLocationTime() {
        return p().getLong("LAST_LOCATION_TIME", 0L);
    }

    public static long getLocationExpiryTime() {
        return p().getLong("LOCATION_VINICITY", 0L);
    }

    public void setCountryCode(String country) {
        setCountry(country);
    }

    public boolean isArabic() {
        return isArabicLanguage();
    }

    public void saveAppLanguage(String language) {
        put("appLanguage", language);
    }

    public List<String> getShortCountryNames() {
        // Returns null until saveCountryList has written COUNTRY_LIST, or when the stored text
        // does not parse.
        return fromJson("COUNTRY_LIST", new StringArrayListTypeToken().getType());
    }

    public void saveCountrySpecificData(List<CountrySpecificValidation> countries) {
        // Stored as JSON; passing null removes the key.
        putJson("COUNTRY_SPECIFIC_DATA", countries);
    }

    public boolean isMultiCountrySupported() {
        return preferences.getBoolean("isMultiCountrySupportedAndroid", false);
    }

    // ---- session and user ----

    public boolean isLoggedIn() {
        // The stored flag is false on a fresh install; isUserLoggedIn and hasUserInfo return this
        // same value.
        return preferences.getBoolean("IS_LOGGED_IN", false);
    }

    public boolean isUserLoggedIn() {
        return isLoggedIn();
    }

    public boolean hasUserInfo() {
        return isLoggedIn();
    }

    public void setLoggedIn(boolean loggedIn) {
        preferences.edit().putBoolean("IS_LOGGED_IN", loggedIn).apply();
    }

    public int getGuestStatus() {
        // Reads 0 until saveUser stores the user's isGuest value; getUserType returns the same
        // number.
        return preferences.getInt("isGuest", 0);
    }

    public int getUserType() {
        return getGuestStatus();
    }

    public int getLoginType() {
        return preferences.getInt("LOGIN_TYPE", 0);
    }

    public String getAccessToken() {
        // An empty string, not null, means no token is stored.
        return preferences.getString("access_token", "");
    }

    public void saveAccessToken(String token) {
        preferences.edit().putString("access_token", token).apply();
    }

    public void saveRefreshToken(String token) {
        preferences.edit().putString("refresh_token", token).apply();
    }

    /**
     * The value comes first and the key second, which is the reverse of
     * SharedPreferences.putString.
     */
    public void saveString(String value, String key) {
        preferences.edit().putString(key, value).apply();
    }

    public void putString2(String value, String key) {
        saveString(value, key);
    }

    public void saveInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public void saveUser(UserModel user) {
        // Each field goes to its own key as a separate apply(). A null string removes its key, so
        // the matching getter then returns "".
        saveString(user.getCartId(), "cart_id");
        saveString(user.getName(), "name");
        saveString(user.getEmail(), "email");
        saveString(user.getPhnNo(), "phone");
        saveString(user.getCountryCode(), "countryCode");
        saveString(user.getMedium(), "medium");
        saveString(user.getId(), "USER_ID");
        saveInt(user.getPhnVerified(), "phnVerified");
        saveInt(user.getEmailVerified(), "IS_EMAIL_VERIFIED");
        saveInt(user.getIsGuest(), "isGuest");
    }

    public UserModel getUser() {
        // Only cart id, name, email and phone are restored; the id, verification flags and guest
        // status saved by saveUser are not set on the returned model.
        UserModel user = new UserModel();
        user.setCartId(getCART_ID());
        user.setName(getUserName());
        user.setEmail(getUserEmail());
        user.setPhnNo(getPhoneNumber());
        return user;
    }

    public UserModel getGuestUser() {
        return getUser();
    }

    public String getUserName() {
        return preferences.getString("name", "");
    }

    public String getUserEmail() {
        return preferences.getString("email", "");
    }

    public String getPhoneNumber() {
        return preferences.getString("phone", "");
    }

    public String getMobileNumber() {
        return getPhoneNumber();
    }

    public String getUserPhone() {
        return getPhoneNumber();
    }

    public String getPhone() {
        return getPhoneNumber();
    }

    public String getUserId() {
        return preferences.getString("USER_ID", "");
    }

    public String getCustomerId() {
        return getUserId();
    }

    public String getCART_ID() {
        return preferences.getString("cart_id", "");
    }

    public String getCartId() {
        return getCART_ID();
    }

    public String getProfileStatus() {
        return preferences.getString("PROFILE_STATUS", "");
    }

    public void setNumberVerified(boolean verified) {
        saveInt(verified ? 1 : 0, "phnVerified");
    }

    public String getPushToken() {
        return preferences.getString("PUSH_TOKEN", "");
    }

    public List<MultiProfileData> getMultiProfileData() {
        return fromJson("MULTI_PROFILE_DATA", new MultiProfileDataListTypeToken().getType());
    }

    public List<MultiProfileData> getProfiles() {
        return getMultiProfileData();
    }

    public boolean isUserConsentChecked() {
        // An explicit user_consent_checked value wins; the CMS flag is read only as the default
        // when the user key is absent.
        return preferences.getBoolean("user_consent_checked",
                preferences.getBoolean("user_consent_checked_from_cms", false));
    }

    public String getUserConsentTitle() {
        // The current language picks the key, so the Arabic and English titles are stored
        // separately.
        return preferences.getString(isArabic() ? "user_consent_title_ar" : "user_consent_title_en", "");
    }

    // ---- urls ----

    public String getBaseUrl() {
        // Falls back to App.baseUrl() when the config has not stored a base URL.
        return preferences.getString("BASE_URL", App.baseUrl());
    }

    public String getImageBaseUrl() {
        return preferences.getString("imageBaseUrl", DEFAULT_CDN);
    }

    public String getHomeImageUrl() {
        return preferences.getString("home_storage_api", DEFAULT_CDN);
    }

    // ---- address and store ----

    public SavedAddress getSavedAddress() {
        // Null when no address is saved or the stored JSON no longer parses.
        return fromJson("savedAddress", SavedAddress.class);
    }

    public SavedAddress getSelectedAddress() {
        return getSavedAddress();
    }

    public void clearSavedAddress() {
        // The store id is removed in the same edit, so the store and the address are cleared
        // together.
        preferences.edit().remove("savedAddress").remove("STORE_ID").apply();
    }

    public Double getSavedLatitude() {
        SavedAddress saved = getSavedAddress();
        Address address = saved == null ? null : saved.getAddress();
        // Falls back to the configured default when there is no saved address or it holds no
        // address. For example, with nothing stored this returns 23.58991.
        return address == null ? getDefaultLatitude() : Double.valueOf(address.getLat());
    }

    public Double getSavedLongitude() {
        SavedAddress saved = getSavedAddress();
        Address address = saved == null ? null : saved.getAddress();
        return address == null ? getDefaultLongitude() : Double.valueOf(address.getLng());
    }

    public Double getDefaultLatitude() {
        // The coordinate is stored as text and parsed on each call; a stored value that is not a
        // number throws NumberFormatException.
        return Double.valueOf(preferences.getString("DEFAULT_LAT", "23.58991"));
    }

    public Double getDefaultLongitude() {
        return Double.valueOf(preferences.getString("DEFAULT_LNG", "58.261992"));
    }

    public String getStoreId() {
        return preferences.getString("STORE_ID", "");
    }

    public String getServiceType() {
        // Reads selectedOrderMode, a different key from ORDER_MODE, which getOrderMode reads.
        return preferences.getString("selectedOrderMode", "");
    }

    /** The order mode chosen last on home (STORE, DELIVERY, DINEIN, DRIVETHRU, CARHOP): the location screen Place order opens without an address. */
    public String getOrderMode() {
        return preferences.getString("ORDER_MODE", "");
    }

    public void setOrderMode(String orderMode) {
        preferences.edit().putString("ORDER_MODE", orderMode).apply();
    }

    public void saveAddressApipStatus(Result.Status status) {
        // Stores the enum constant's name, so it can be turned back into a status with valueOf.
        preferences.edit().putString("ADDRESS_API_STATUS", status.name()).apply();
    }

    public void setAddressSyncStatus(Result.Status status) {
        saveAddressApipStatus(status);
    }

    public void setLocationData(String data) {
        preferences.edit().putString("current_address", data).apply();
    }

    /** The order modes of the current country, from the country validations that the config stores. */
    public List<AddressTypeConfig> getAddressTypeConfigs() {
        // Looked up on every call from CheckoutHelper; returns null when the current country has
        // no validation entry.
        CountrySpecificValidation country = CheckoutHelper.findValidationByCode(getCurrentCountry());
        return country == null ? null : country.getAddressTypeConfigs();
    }

    public BuildingVillaAddressType getBuildingVillaAddressType() {
        // Read through a token so Gson knows the target type; null when nothing is stored.
        return fromJson("building_villa_address_type", new BuildingVillaAddressTypeToken().getType());
    }

    public boolean isCountryPolygonEnabled() {
        return preferences.getBoolean("ENABLE_COUNTRY_POLYGON", false);
    }

    public boolean isPolygonEnabled() {
        return isCountryPolygonEnabled();
    }

    public String getTimeZone() {
        // "Asia/Muscat" applies until the config stores another zone.
        return preferences.getString("TIME_ZONE", "Asia/Muscat");
    }

    public String getTimeZoneId() {
        return getTimeZone();
    }

    public String getCarhopNote() {
        return preferences.getString("CARHOP_NOTE", "");
    }

    public String getCarhopPlaceholder() {
        return preferences.getString("CARHOP_PLACEHOLDER", "");
    }

    public String getDineInNote() {
        return preferences.getString("DINE_IN_NOTE", "");
    }

    public String getDineInPlaceholder() {
        return preferences.getString("DINE_IN_PLACEHOLDER", "");
    }

    /** The country config's instruction placeholder and note (specialCookingInstrPlaceholder/Note). */
    public String getInstructionHint() {
        return preferences.getString("INSTRUCTION_PLACEHOLDER", "");
    }

    public String getInstructionHelperText() {
        return preferences.getString("INSTRUCTION_NOTE", "");
    }

    public String getBuildingNameTextHint() {
        return preferences.getString("BUILDING_NAME_TEXT_HINT", "");
    }

    public String getBuildingNameHelperText() {
        return preferences.getString("BUILDING_NAME_HELPER_TEXT", "");
    }

    public String getFlatNote() {
        return preferences.getString("FLAT_NOTE", "");
    }

    public String getFlatPlaceholder() {
        return preferences.getString("FLAT_PLACEHOLDER", "");
    }

    public String getHowToReachText() {
        return preferences.getString("HOW_TO_REACH_PLACEHOLDER", "");
    }

    public void setCarhopData(String data) {
        preferences.edit().putString("CARHOP_DATA", data).apply();
    }

    public void setDineInTable(String table) {
        preferences.edit().putString("TABLE_NO", table).apply();
    }

    /** The link kept for later in this session (SessionStore); the splash clears it at each launch. */
    public void setPendingDeepLink(String link) {
        // The link is held in SessionStore, not in the file, so it lasts only as long as the
        // process.
        SessionStore.getInstance().pending = new SessionStore.Pending(link);
    }

    public void saveDeepLinkExtraDetails(String details) {
        preferences.edit().putString("extra_details", details).apply();
    }

    // ---- coupon and deal ----

    public String getCouponCode() {
        return preferences.getString("couponCode", "");
    }

    public void saveCouponCode(String code) {
        preferences.edit().putString("couponCode", code).apply();
    }

    public void setCouponCode(String code) {
        saveCouponCode(code);
    }

    public void setCoupon(String code) {
        saveCouponCode(code);
    }

    public String getAppliedCoupon() {
        return getCouponCode();
    }

    public String getHiddenCouponCode() {
        return preferences.getString("HIDDEN_COUPON_CODE", "");
    }

    public String getProgressiveCouponCode() {
        return preferences.getString("PROGRESSIVE_COUPON_CODE", "");
    }

    public String getProgressiveChildCouponId() {
        return preferences.getString("PROGRESSIVE_CHILD_COUPON_ID", "");
    }

    public Deal getDeal() {
        // Stored as JSON by setDeal; null when missing or unparsable. getAppliedDeal and
        // getSelectedDeal read the same value.
        return fromJson("deal", Deal.class);
    }

    public void setDeal(Deal deal) {
        putJson("deal", deal);
    }

    public void saveDeal(Deal deal) {
        setDeal(deal);
    }

    public Deal getAppliedDeal() {
        return getDeal();
    }

    public Deal getSelectedDeal() {
        return getDeal();
    }

    public void setSelectedDeal(Deal deal) {
        setDeal(deal);
    }

    public CouponConfig getCouponConfig() {
        return fromJson("COUPON_CONFIG", CouponConfig.class);
    }

    public CouponReasons getCouponReasons() {
        // Arabic reasons are kept under their own key, so switching the language switches which
        // object is read.
        return fromJson(isArabic() ? "COUPON_REASONS_AR" : "COUPON_REASONS", CouponReasons.class);
    }

    public String getCouponAppliedText() {
        CouponConfig config = getCouponConfig();
        // Returns "" rather than null when no coupon config is stored.
        return config == null ? "" : config.getCouponAppliedText();
    }

    // ---- cart, payment, checkout ----

    public long getCartUpdatedTime() {
        // 0 means no cart update has been recorded; shouldShowMenuChangeAlert depends on this.
        return preferences.getLong("lastCartUpdateTime", 0L);
    }

    public void setLastCartUpdateTime(long time) {
        preferences.edit().putLong("lastCartUpdateTime", time).apply();
    }

    public void saveCartUpdatedAt(long time) {
        setLastCartUpdateTime(time);
    }

    public void setCartUpdatedAt(long time) {
        setLastCartUpdateTime(time);
    }

    public void onCartItemRemoved() {
        // Removes only the CART key; the cart update time is left as it was.
        preferences.edit().remove("CART").apply();
    }

    public void resetMenuUpdatedAt() {
        preferences.edit().remove("MENU_UPDATED_AT").apply();
    }

    public void resetMenuSelection() {
        // Clears the menu config id and the selected order mode together, so a later menu load
        // starts with neither.
        preferences.edit().remove("MENU_CONFIG_ID").remove("selectedOrderMode").apply();
    }

    public String getCurrency() {
        // "OMR" is returned until the config stores a currency; all the currency aliases return
        // this same value.
        return preferences.getString("Currency", "OMR");
    }

    public String getCurrentCurrency() {
        return getCurrency();
    }

    public String getCurrencyCode() {
        return getCurrency();
    }

    public int getVatEnabled() {
        return preferences.getInt("isVatEnabled", 0);
    }

    public int getVatInfoFlag() {
        return preferences.getInt("VAT_INFO_FLAG", 0);
    }

    public boolean isShippingInfoEnabled() {
        return preferences.getBoolean("SHIPPING_INFO_ENABLED", false);
    }

    public int getSavingsLabel() {
        return preferences.getInt("SAVINGS_LABEL", 0);
    }

    public int getShowSavedAmount() {
        return preferences.getInt("SHOW_SAVED_AMOUNT", 0);
    }

    public Integer getCashOnDelivery() {
        // The int is boxed, so the result is never null; it reads 0 when unset.
        return preferences.getInt("cashondelivery", 0);
    }

    public Integer getPayOnDeliveryLimit() {
        return preferences.getInt("PAY_ON_DELIVERY", 0);
    }

    public int getSelectedPaymentMethodId() {
        return preferences.getInt("cardpaymentId", 0);
    }

    public String getPaymentNotAvailableText() {
        return preferences.getString("PAYMENT_METHOD_NOT_AVAILABLE", "");
    }

    public String getTickmarkLottieName() {
        return preferences.getString("TICKMARK_LOTTIE_NAME", "");
    }

    public boolean isDpodPopupEnabled() {
        return preferences.getBoolean("DPOD_POPUP_ENABLED", false);
    }

    public boolean isDynamicDeliveryTextEnabled() {
        return preferences.getBoolean("enableDynamicDeliveryText", false);
    }

    public String getDeliveryFeeBreakup() {
        return preferences.getString("deliveryFeeBreakup", "");
    }

    public String getDeliveryFeeBreakupPlaceholder() {
        return preferences.getString("deliveryFeeBreakupPlaceholder", "");
    }

    /** The app's components once they are built (null before). */
    public app.core.data.util.tracking.analytics.AppComponent getAppComponent() {
        // Reads the static field directly, with no caching in this class.
        return app.core.data.util.tracking.analytics.AppComponent.instance;
    }

    public ThankYouPagePrepTextModel getThankYouPagePrepText() {
        // Each prep-text getter parses its own key on every call and returns null when the key is
        // missing.
        return fromJson("THANK_YOU_PAGE_PREP_TEXT_MODEL", new ThankYouPagePrepTextModelTypeToken().getType());
    }

    public CheckoutPrepTextModel getCheckoutPrepText() {
        return fromJson("CHECKOUT_PREP_TEXT", new CheckoutPrepTextModelTypeToken().getType());
    }

    public PaymentPrepPopUpText getPaymentPrepText() {
        return fromJson("PAYMENT_PREP_TEXT", new PaymentPrepPopUpTextTypeToken().getType());
    }

    public List<AdvanceOrderServiceStatus> getAdvanceOrderServiceList() {
        return fromJson("ADVANCE_ORDER_SERVICE_LIST", new AdvanceOrderServiceStatusListTypeToken().getType());
    }

    public String getAdvanceOrderPrepMsg() {
        return preferences.getString("ADVANCE_ORDER_PREP_MSG", "");
    }

    public void saveOptionalGoGreenHistory(GoGreenOptions option) {
        // A missing or unparsable history starts a new list, so corrupt data is replaced by a list
        // holding just this option.
        List<GoGreenOptions> list = fromJson("OPTIONAL_GO_GREEN_HISTORY", new GoGreenOptionsListTypeToken().getType());
        if (list == null) list = new ArrayList<>();
        list.add(option);
        // The whole list is serialised again on each call, so the stored JSON grows by one entry
        // per call.
        putJson("OPTIONAL_GO_GREEN_HISTORY", list);
    }

    public String getPendingOrder() {
        // Unlike the other string getters, this returns null, not "", when nothing is stored.
        return preferences.getString("PENDING_ORDER", null);
    }

    public void clearPendingOrder() {
        preferences.edit().remove("PENDING_ORDER").apply();
    }

    // ---- config ----

    public Constants getConstants() {
        return fromJson("CONSTENT", Constants.class);
    }

    public List<AbTestConfig> getAbTestConfigs() {
        return fromJson("AB_TEST_CONFIG", new AbTestConfigListTypeToken().getType());
    }

    public String getAbTestVariant() {
        // "A" is the variant when no A/B test value is stored; getOpenCustomizationTestType uses
        // the same default.
        return preferences.getString("TestVariant", "A");
    }

    public String getOpenCustomizationTestType() {
        return preferences.getString("OPEN_CUSTOMIZATION_TEST_TYPE", "A");
    }

    public ArrayList<CategoryModel> getCategories() {
        // The anonymous TypeToken subclass keeps ArrayList<CategoryModel> at runtime, so Gson
        // builds typed elements instead of maps.
        return fromJson("CATEGORIES", new TypeToken<ArrayList<CategoryModel>>() { }.getType());
    }

    /** The menu's categories as they load (MenuViewModel.loadCategories, MainViewModel.loadCategories). */
    public void saveCategories(List<CategoryModel> categories) {
        putJson("CATEGORIES", categories);
    }

    public int getPhoneLength() {
        // Eight digits are expected until the country config stores another length.
        return preferences.getInt("phnLength", 8);
    }

    public String getMobileNumberRegex() {
        // The default ".*" matches any input, so without a configured pattern no number fails the
        // regex check.
        return preferences.getString(isArabic() ? "phnRegexAr" : "phnRegex", ".*");
    }

    public String getEmptyPhoneText() {
        return preferences.getString("PHONE_NUMBER_EMPTY", "");
    }

    public String getInvalidPhoneText() {
        return preferences.getString("PHONE_NUMBER_INVALID", "");
    }

    public String getSupportNumber() {
        return preferences.getString("customerCare", "");
    }

    public String getSupportContact() {
        return getSupportNumber();
    }

    /** The country's customer-care flags as the config stores them (COUNTRY_SPECIFIC_DATA): enableKfcareLeftNav for
     *  the side menu, enableKfcareOrderPage for the order page. */
    public boolean isCustomerCareEnabled(boolean fromSideMenu) {
        CountrySpecificValidation country = CheckoutHelper.findValidationByCode(getSelectedCountry());
        // Only a flag equal to 1 enables customer care; any other value, or a country with no
        // validation entry, gives false.
        return country != null && (fromSideMenu ? country.getKfcCareOnSideMenu() : country.getKfcCareOnOrderPage()) == 1;
    }

    public RiderTrackingLoginModel getRiderTrackingWebViewData() {
        return fromJson("RIDER_TRACKING_LOGIN_DATA", RiderTrackingLoginModel.class);
    }

    public MutableLiveData<String> getStringSubject() {
        return stringSubject;
    }

    public boolean isFirstLaunch() {
        // Reads true on a fresh install until setFirstLaunch(false) is stored.
        return preferences.getBoolean("IS_FIRST_LUNCH", true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        preferences.edit().putBoolean("IS_FIRST_LUNCH", firstLaunch).apply();
    }

    public boolean shouldShowMenuChangeAlert() {
        // True once any cart update time above 0 has been saved.
        return getCartUpdatedTime() > 0L;
    }

    // ---- data clear ----

    public List<String> getDataClearTypes() {
        // setClearDataType stores raw text, and it is parsed here as a JSON string list; text that
        // is not such a list reads as null.
        return fromJson("CLEAR_DATA_TYPE", new DataClearTypesTypeToken().getType());
    }

    public void setClearDataType(String json) {
        preferences.edit().putString("CLEAR_DATA_TYPE", json).apply();
    }

    public void setDataClearTypes(String json) {
        setClearDataType(json);
    }

    /** Drops the order-session values (coupon, deal, cart time, table, car-hop) but keeps the user. */
    public void clearUnusedPreferences() {
        // All six removals go in one editor, so they are applied together.
        preferences.edit().remove("couponCode").remove("deal").remove("lastCartUpdateTime")
                .remove("TABLE_NO").remove("CARHOP_DATA").remove("extra_details").apply();
    }

    /** Drops everything that belongs to the signed-in user; country, language and config stay. */
    public void clearUserData() {
        // The order-session keys are removed first, in their own apply(). The second edit then
        // drops identity, tokens, profiles, address, store and order mode.
        clearUnusedPreferences();
        preferences.edit().remove("name").remove("email").remove("phone").remove("cart_id")
                .remove("USER_ID").remove("isGuest").remove("phnVerified").remove("IS_EMAIL_VERIFIED")
                .remove("access_token").remove("refresh_token").remove("MULTI_PROFILE_DATA")
                .remove("savedAddress").remove("STORE_ID").remove("selectedOrderMode").apply();
    }

    public void clearAllPreferences() {
        // Country and language are removed as well, so the static getters fall back to their
        // defaults, "OMN" and "En", afterwards.
        preferences.edit().clear().apply();
    }
}
