/*
 * Holds one country's app configuration as Gson reads it from JSON, and carries it between Android
 * components as a Parcelable. Gson fills the private fields by the keys in their SerializedName
 * annotations, and the getters and setters read or replace single fields with no conversion.
 * writeToParcel lays the fields down in one fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence, so the two must change together. A few
 * values are written and read twice, one nested object travels as a JSON string, and a few
 * JSON-mapped fields are not parcelled at all.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.model.categoryspecificcoupon.CategorySpecificDiscountSettings;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.DiscountItemPopup;
import com.torlevex.api.model.ForceStoreOffline;
import com.torlevex.api.model.FreeItemsPopup;
import com.torlevex.api.model.SmallOrderFeeTitle;
import com.torlevex.api.model.TncConsent;
import com.torlevex.api.model.config.deliveryPromiseSettings.DeliveryPromiseSettings;
import com.torlevex.api.model.config.floating_menu.Floating;
import com.torlevex.api.model.config.lightningpaypopup.LightningPay;
import com.torlevex.api.model.config.qrPickUp.StoreQRPopupData;
import com.torlevex.api.model.homeresponse.Medium;
import com.torlevex.api.model.map_based_pickup.MapBasedStoreSelection;
import com.torlevex.api.model.marketing_consent.MarketingConsent;
import com.torlevex.api.model.notification_center.NotificationCenterData;
import com.torlevex.api.model.ordermodeguideline.OrderModeGuidelines;
import com.torlevex.api.model.riderTracking.model.RiderTrackingConfigModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson assigns these fields by reflection, and the class never calls its own getters or setters,
 * so this annotation silences unused warnings for the whole type instead of member by member.
 */
@SuppressWarnings("unused")
public class CountrySpecificValidation implements Parcelable {

    /**
     * Unlike the other nested objects, this one crosses the Parcel as JSON text. writeToParcel
     * serializes it with a fresh Gson as its very last value, and the Parcel constructor parses it
     * back last. It therefore comes back as a new object holding only what Gson can write out and
     * rebuild.
     */
    @Expose
    @SerializedName("categorySpecificDiscountSettings")
    private CategorySpecificDiscountSettings categorySpecificDiscountSettings;
    /**
     * The platform unparcels through this object. createFromParcel hands the Parcel to the Parcel
     * constructor, which expects the read position to sit at the first value writeToParcel wrote,
     * the country string.
     */
    public static final Creator<CountrySpecificValidation> CREATOR = new Creator<CountrySpecificValidation>() {
        @Override
        public CountrySpecificValidation createFromParcel(Parcel in) {
            return new CountrySpecificValidation(in);
        }

        @Override
        public CountrySpecificValidation[] newArray(int size) {
            // Gives the platform an array of the requested length filled with nulls, which it then
            // fills when it unparcels an array of these objects.
            return new CountrySpecificValidation[size];
        }
    };
    @SerializedName("defaultMenuId")
    private int defaultMenuId;
    /**
     * Exact primitive match: a call with a boolean literal or a boolean variable binds to this
     * overload rather than the Boolean one below.
     */
    public void setEnableCountryGeoFence(boolean enableCountryGeoFence) {
        this.enableCountryGeoFence = enableCountryGeoFence;
    }

    /**
     * The argument is unboxed into the primitive field, so passing null throws
     * NullPointerException, and the field itself can never hold null.
     */
    public void setEnableCountryGeoFence(Boolean enableCountryGeoFence) {
        this.enableCountryGeoFence = enableCountryGeoFence;
    }

    @Expose
    @SerializedName("defaultCCode")
    private String defaultCCode;

    /**
     * Nested JSON arrays of numbers. The field starts null and stays null when the JSON omits the
     * key. After a Parcel round trip it is never null, because the Parcel constructor creates an
     * empty list before it calls readList.
     */
    @Expose
    @SerializedName("countryGeoFenceCoords")
    private List<List<Double>> countryGeoFenceCoords = null;

    public float getMinOrderAmountPickup() {
        return minOrderAmountPickup;
    }

    public void setMinOrderAmountPickup(float minOrderAmountPickup) {
        this.minOrderAmountPickup = minOrderAmountPickup;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object's
     * state, and the edit is parcelled next time.
     */
    public List<List<Double>> getCountryGeoFenceCoords() {
        return countryGeoFenceCoords;
    }

    public void setCountryGeoFenceCoords(List<List<Double>> countryGeoFenceCoords) {
        this.countryGeoFenceCoords = countryGeoFenceCoords;
    }

    /**
     * Defaults to true. Gson builds instances through the public no-argument constructor, so this
     * initializer runs, and the value stays true when the JSON has no enableGoogleLogin key. A
     * Parcel round trip replaces it with whatever byte was written.
     */
    @SerializedName("enableGoogleLogin")
    private boolean enableGoogleLogin = true;
    public boolean isOneClickMap() {
        return oneClickMap;
    }

    public void setOneClickMap(boolean oneClickMap) {
        this.oneClickMap = oneClickMap;
    }

    /**
     * The JSON key is isChopVisible, not a name matching the field, so renaming the field is
     * harmless but changing the annotation breaks the mapping. The true initializer applies when
     * the key is missing, just as for enableGoogleLogin.
     */
    @SerializedName("isChopVisible")
    private boolean isCurbSideVisible=true;

    public boolean isCurbSideVisible() {
        return isCurbSideVisible;
    }

    /**
     * The setter and getter drop or keep the is prefix unlike the field name, but both read and
     * write the same isCurbSideVisible field.
     */
    public void setCurbSideVisible(boolean isCurbSideVisible) {
        this.isCurbSideVisible = isCurbSideVisible;
    }

    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("phnLength")
    private int phnLength;

    public String getDefaultCCode() {
        return defaultCCode;
    }

    public void setDefaultCCode(String defaultCCode) {
        this.defaultCCode = defaultCCode;
    }

    public int getPhnLength() {
        return phnLength;
    }

    public void setPhnLength(int phnLength) {
        this.phnLength = phnLength;
    }

    /**
     * Regex fields here, and numberStartWithRegex, kfcareNumberRegex and luckyDrawRegex below, are
     * held as raw pattern text. Nothing in this class compiles or checks them, so a malformed
     * pattern only fails where a caller compiles it.
     */
    public String getPhnRegex() {
        return phnRegex;
    }

    public void setPhnRegex(String phnRegex) {
        this.phnRegex = phnRegex;
    }

    public String getCustomerCare() {
        return customerCare;
    }

    public void setCustomerCare(String customerCare) {
        this.customerCare = customerCare;
    }

    public int getCashondelivery() {
        return cashondelivery;
    }

    public void setCashondelivery(int cashondelivery) {
        this.cashondelivery = cashondelivery;
    }

    public int getCardpaymentId() {
        return cardpaymentId;
    }

    public void setCardpaymentId(int cardpaymentId) {
        this.cardpaymentId = cardpaymentId;
    }

    public float getMinOrderAmount() {
        return minOrderAmount;
    }

    public void setMinOrderAmount(float minOrderAmount) {
        this.minOrderAmount = minOrderAmount;
    }

    /**
     * Stays null when the JSON omits phnRegex, and writeString and readString carry that null
     * through a Parcel unchanged.
     */
    @Expose
    @SerializedName("phnRegex")
    private String phnRegex;
    @Expose
    @SerializedName("customerCare")
    private String customerCare;
    @Expose
    @SerializedName("supportEmail")
    private String supportEmail;

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public Medium getHomeOverlay() {
        return homeOverlay;
    }

    public void setHomeOverlay(Medium homeOverlay) {
        this.homeOverlay = homeOverlay;
    }

    public List<AddressTypeConfig> getAddressTypeConfigs() {
        return addressTypeConfigs;
    }

    public void setAddressTypeConfigs(List<AddressTypeConfig> addressTypeConfigs) {
        this.addressTypeConfigs = addressTypeConfigs;
    }

    /**
     * Payment settings such as cashondelivery, cardpaymentId, googlePayPaymentId, knetPaymentId
     * and samsungPayPaymentId are plain ints. A missing key leaves 0, and the class gives no
     * meaning to any value.
     */
    @Expose
    @SerializedName("cashondelivery")
    private int cashondelivery;
    @Expose
    @SerializedName("cardpaymentId")
    private int cardpaymentId;
    /**
     * There are five separate minimum-order floats in this class: this one plus pickup, dine-in,
     * drive-thru and the carhop field filled from minOrderAmountCarhop. Each defaults to 0.0 when
     * its key is absent, and none falls back to another.
     */
    @Expose
    @SerializedName("minOrderAmount")
    private float minOrderAmount;
    @Expose
    @SerializedName("homeOverlay")
    private Medium homeOverlay;
    /**
     * Filled from the JSON key addressType. It is parcelled as a typed list, so a null list comes
     * back null and a non-null one comes back as a new ArrayList built with
     * AddressTypeConfig.CREATOR.
     */
    @Expose
    @SerializedName("addressType")
    private List<AddressTypeConfig> addressTypeConfigs;
    /**
     * Parcelled with writeParcelable, so a missing cartPurge object crosses the Parcel as null and
     * readParcelable returns null for it.
     */
    @Expose
    @SerializedName("cartPurge")
    private CartPurge cartPurge;
    @Expose
    @SerializedName("flagImage")
    private String flagImage;
    @SerializedName("constants")
    private CountryConstants constants;
    @SerializedName("fullCountryName")
    private String fullCountryName;

    public CartPurge getCartPurge() {
        return cartPurge;
    }

    public void setCartPurge(CartPurge cartPurge) {
        this.cartPurge = cartPurge;
    }

    @Expose
    @SerializedName("bannerTimeInterval")
    private long bannerTimeInterval;
    @Expose
    @SerializedName("shortCountryName")
    private String shortCountryName;
    /**
     * The JSON key is defaultDlvryInst. The list is written with writeTypedList right after
     * shortCountryName and read back at the same position with Instructions.CREATOR.
     */
    @Expose
    @SerializedName("defaultDlvryInst")
    private List<Instructions> deliveryInstructions;
    @Expose
    @SerializedName("specialCookingInstrPlaceholder")
    private String specialCookingInstrPlaceholder;
    @Expose
    @SerializedName("specialCookingInstrNote")
    private String specialCookingInstrNote;
    @Expose
    @SerializedName("blobResourceVersion")
    private String blobResourceVersion;
    @Expose
    @SerializedName("minOrderAmountPickup")
    private float minOrderAmountPickup;
    @Expose
    @SerializedName("showDeliveryInstructions")
    private boolean showDeliveryInstructions;
    /**
     * These two longs are stored and parcelled as received. No comparison between the start and
     * end values is made in this class.
     */
    @Expose
    @SerializedName("eidLottieStartTime")
    private long eidLottieStartTime;
    @Expose
    @SerializedName("eidLottieEndTime")
    private long eidLottieEndTime;
    @Expose
    @SerializedName("carHopInstrPlaceholder")
    private String carHopInstrPlaceholder;
    @Expose
    @SerializedName("carHopInstrNode")
    private String carHopInstrNode;
    @SerializedName("defaultLanguage")
    private String defaultLanguage;

    /**
     * Feature switches such as enableReorder, enableOneClick, enableZeroClick, makeMealStatus,
     * enableQRStore and enableAddOnDrawer are ints, not booleans. The class stores and parcels
     * whatever number arrives, and callers decide what each value means.
     */
    @SerializedName("enableReorder")
    private int enableReorder;

    @SerializedName("enableOneClick")
    private int enableOneClick;

    @SerializedName("enableZeroClick")
    private int enableZeroClick;

    @SerializedName("reorderInterval")
    private int reorderInterval;

    @SerializedName("makeMealTitle")
    private String makeMealTitle;

    @SerializedName("makeMealMessage")
    private String makeMealMessage;

    @SerializedName("makeMealStatus")
    private int makeMealStatus;

    @SerializedName("googlePayPaymentId")
    private int googlePayPaymentId;

    /**
     * enableQRStore travels as an int directly before storeQRPopupData in the Parcel, and the
     * popup data is a separate nested object that can be null even when the switch is set.
     */
    @Expose
    @SerializedName("enableQRStore")
    private int enableQRStore;

    @Expose
    @SerializedName("storeQRPopupData")
    private StoreQRPopupData storeQRPopupData;

    /**
     * A primitive, so a missing key leaves it false. Two getters expose it:
     * isEnableCountryGeoFence returns the primitive and getEnableCountryGeoFence boxes the same
     * value.
     */
    @SerializedName("enableCountryGeoFence")
    private boolean enableCountryGeoFence;

    @SerializedName("enableAddOnDrawer")
    private int enableAddOnDrawer;

    /**
     * Filled from the JSON key dineInInstr. It is parcelled as a nested Parcelable right after
     * enableAddOnDrawer.
     */
    @Expose
    @SerializedName("dineInInstr")
    private DineInstruction dineInstruction;

    @Expose
    @SerializedName("minOrderAmountDineIn")
    private float minOrderAmountDineIn;

    @Expose
    @SerializedName("isLocationPassEnabled")
    private int isLocationPassEnabled;

    @Expose
    @SerializedName("countrySwitchInterval")
    private int countrySwitchInterval;

    /**
     * defaultLat and defaultLng default to 0.0 when their keys are missing. Since 0.0 is itself a
     * valid coordinate, this class cannot tell a missing value from a real zero.
     */
    @SerializedName("defaultLat")
    private double defaultLat;

    @SerializedName("defaultLng")
    private double defaultLng;

    @SerializedName("isVatEnabled")
    private int isVatEnabled;

    @SerializedName("buildingNameTextHint")
    private String buildingNameTextHint;
    @SerializedName("buildingNameNote")
    private String buildingNameNote;

    @SerializedName("currency")
    private String currency;

    /**
     * The JSON key is numberHint, while the accessors use the field's spelling mobilNumberHint.
     */
    @SerializedName("numberHint")
    private String mobilNumberHint;
    @SerializedName("minOrderAmountDriveThru")
    private float minOrderAmountDriveThru;

    public String getDefaultPickupScreen() {
        return defaultPickupScreen;
    }

    public void setDefaultPickupScreen(String defaultPickupScreen) {
        this.defaultPickupScreen = defaultPickupScreen;
    }

    @SerializedName("defaultPickupScreen")
    private String defaultPickupScreen;
    public boolean isScanEnabledonHome() {
        return isScanEnabledonHome;
    }

    public void setScanEnabledonHome(boolean scanEnabledonHome) {
        isScanEnabledonHome = scanEnabledonHome;
    }

    @SerializedName("isScanEnabledonHome")
    private boolean isScanEnabledonHome;
    public boolean isQrenabledonlocation() {
        return isQrenabledonlocation;
    }

    public void setQrenabledonlocation(boolean qrenabledonlocation) {
        isQrenabledonlocation = qrenabledonlocation;
    }

    /**
     * The JSON key is isScanEnabledonLocation, but the field and its accessors are named
     * isQrenabledonlocation. It is parcelled as a byte right after isScanEnabledonHome.
     */
    @SerializedName("isScanEnabledonLocation")
    private boolean isQrenabledonlocation;
    @SerializedName("decimal")
    private int decimal;
    @SerializedName("lottieFileName")
    private String lottieFileName;

    @SerializedName("lottieFrequencyInDays")
    private int lottieFrequencyInDays;

    public int getLottieFrequencyInDays() {
        return lottieFrequencyInDays;
    }

    public void setLottieFrequencyInDays(int lottieFrequencyInDays) {
        this.lottieFrequencyInDays = lottieFrequencyInDays;
    }

    public String getLottieFileName() {
        return lottieFileName;
    }

    public void setLottieFileName(String lottieFileName) {
        this.lottieFileName = lottieFileName;
    }


    public int getDecimal() {
        return decimal;
    }

    public void setDecimal(int decimal) {
        this.decimal = decimal;
    }

    public boolean isAdvanceOrder() {
        return advanceOrder;
    }

    public void setAdvanceOrder(boolean advanceOrder) {
        this.advanceOrder = advanceOrder;
    }


    /**
     * The flag advanceOrder, the status list advanceOrderServiceStatus and the visibility flag
     * advanceOrderVisibility are parcelled in that order. The list is rebuilt with
     * AdvanceOrderServiceStatus.CREATOR, or read as null if null was written.
     */
    @SerializedName("advanceOrder")
    private boolean advanceOrder;


    public List<AdvanceOrderServiceStatus> getAdvanceOrderServiceStatus() {
        return advanceOrderServiceStatus;
    }

    public void setAdvanceOrderServiceStatus(List<AdvanceOrderServiceStatus> advanceOrderServiceStatus) {
        this.advanceOrderServiceStatus = advanceOrderServiceStatus;
    }

    @SerializedName("advanceOrderServiceStatus")
    private List<AdvanceOrderServiceStatus> advanceOrderServiceStatus;

    public boolean isAdvanceOrderVisibility() {
        return advanceOrderVisibility;
    }

    public void setAdvanceOrderVisibility(boolean advanceOrderVisibility) {
        this.advanceOrderVisibility = advanceOrderVisibility;
    }

    /**
     * The only snake_case key in this block: the JSON must send advance_order_visibility for this
     * flag to be set. Otherwise it stays false.
     */
    @SerializedName("advance_order_visibility")
    private boolean advanceOrderVisibility;

    public String getAdvanceOrderPrepairationString() {
        return advanceOrderPrepairationString;
    }

    public void setAdvanceOrderPrepairationString(String advanceOrderPrepairationString) {
        this.advanceOrderPrepairationString = advanceOrderPrepairationString;
    }

    @SerializedName("advanceOrderPrepairationString")
    private String advanceOrderPrepairationString;

    public Floating getFloating() {
        return floating;
    }

    public void setFloating(Floating floating) {
        this.floating = floating;
    }

    /**
     * The floating-menu settings object, parcelled with writeParcelable and read back with
     * Floating's class loader right after advanceOrderPrepairationString.
     */
    @SerializedName("floating")
    private Floating floating;


    public long getNoonpayBspExpirationTime() {
        return noonpayBspExpirationTime;
    }

    public void setNoonpayBspExpirationTime(long noonpayBspExpirationTime) {
        this.noonpayBspExpirationTime = noonpayBspExpirationTime;
    }

    @SerializedName("noonpayBspExpirationTime")
    private long noonpayBspExpirationTime;


    public String getReorderPopUpText() {
        return ReorderPopUpText;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so this
     * unqualified assignment targets the field ReorderPopUpText.
     */
    public void setReorderPopUpText(String reorderPopUpText) {
        ReorderPopUpText = reorderPopUpText;
    }

    /**
     * The field name begins with a capital letter and matches its JSON key exactly, which is why
     * the getter and setter refer to it without this.
     */
    @SerializedName("ReorderPopUpText")
    private String ReorderPopUpText;

    /**
     * The JSON key is minOrderAmountCarhop, while the accessors are getMinCarhopAmount and
     * setMinCarhopAmount.
     */
    @SerializedName("minOrderAmountCarhop")
    private float minCarhopAmount;

    @SerializedName("notifyOrderStatus")
    private NotifyOrderStatus notifyOrderStatus;

    public NotifyOrderStatus getNotifyOrderStatus() {
        return notifyOrderStatus;
    }

    public void setNotifyOrderStatus(NotifyOrderStatus notifyOrderStatus) {
        this.notifyOrderStatus = notifyOrderStatus;
    }

    public float getMinCarhopAmount() {
        return minCarhopAmount;
    }

    public void setMinCarhopAmount(float minCarhopAmount) {
        this.minCarhopAmount = minCarhopAmount;
    }

    @SerializedName("numberStartWithRegex")
    private String numberStartWithRegex;

    public String getNumberStartWithRegex() {
        return numberStartWithRegex;
    }

    public void setNumberStartWithRegex(String numberStartWithRegex) {
        this.numberStartWithRegex = numberStartWithRegex;
    }


    public LiveTrackLottie getLiveTrackLottie() {
        return liveTrackLottie;
    }

    public void setLiveTrackLottie(LiveTrackLottie liveTrackLottie) {
        this.liveTrackLottie = liveTrackLottie;
    }

    @SerializedName("liveTrackLottie")
    private LiveTrackLottie liveTrackLottie;


    /**
     * Kept as the raw timezone string. This class does no parsing or checking, so an unknown zone
     * ID only matters where a caller resolves it.
     */
    @SerializedName("timezone")
    private String timezone;

    @SerializedName("addressModesVisibilityOnHome")
    private int addressModesVisibilityOnHome;

    @SerializedName("flatNameTextHint")
    private String flatNameTextHint;
    @SerializedName("flatNameNote")
    private String flatNameNote;
    @SerializedName("howToReachTextHint")
    private String howToReachTextHint;


    /**
     * A list of AbTestConfig entries, parcelled with writeTypedList between howToReachTextHint and
     * abTestStatus, and rebuilt with AbTestConfig.CREATOR.
     */
    @SerializedName("abTestConfig")
    private List<AbTestConfig> abTestConfig;

    public int getAbTestStatus() {
        return abTestStatus;
    }

    public void setAbTestStatus(int abTestStatus) {
        this.abTestStatus = abTestStatus;
    }

    public String getCountrySchema() {
        return countrySchema;
    }

    public void setCountrySchema(String countrySchema) {
        this.countrySchema = countrySchema;
    }

    @SerializedName("goGreenConfig")
    private GoGreenConfig goGreenConfig;

    public GoGreenConfig getGoGreenConfig() {
        return goGreenConfig;
    }

    public void setGoGreenConfig(GoGreenConfig goGreenConfig) {
        this.goGreenConfig = goGreenConfig;
    }

    @SerializedName("couponConfig")
    private CouponConfig couponConfig;

    public CouponConfig getCouponConfig() {
        return couponConfig;
    }

    public void setCouponConfig(CouponConfig couponConfig) {
        this.couponConfig = couponConfig;
    }

    public int getReorderExpirationTime() {
        return reorderExpirationTime;
    }

    public void setReorderExpirationTime(int reorderExpirationTime) {
        this.reorderExpirationTime = reorderExpirationTime;
    }

    @SerializedName("reorderExpirationTime")
    private int reorderExpirationTime;


    @SerializedName("abTestStatus")
    private int abTestStatus;
    @SerializedName("countrySchema")
    private String countrySchema;

    @SerializedName("showSpicyOptions")
    private int showSpicyOptions;

    public int getShowSpicyOptions() {
        return showSpicyOptions;
    }

    public void setShowSpicyOptions(int showSpicyOptions) {
        this.showSpicyOptions = showSpicyOptions;
    }


    public List<AbTestConfig> getAbTestConfig() {
        return abTestConfig;
    }

    public void setAbTestConfig(List<AbTestConfig> abTestConfig) {
        this.abTestConfig = abTestConfig;
    }

    public String getHowToReachTextHint() {
        return howToReachTextHint;
    }

    public void setHowToReachTextHint(String howToReachTextHint) {
        this.howToReachTextHint = howToReachTextHint;
    }

    public String getFlatNameTextHint() {
        return flatNameTextHint;
    }

    public void setFlatNameTextHint(String flatNameTextHint) {
        this.flatNameTextHint = flatNameTextHint;
    }

    public String getFlatNameNote() {
        return flatNameNote;
    }

    public void setFlatNameNote(String flatNameNote) {
        this.flatNameNote = flatNameNote;
    }

    public int getAddressModesVisibilityOnHome() {
        return addressModesVisibilityOnHome;
    }

    public void setAddressModesVisibilityOnHome(int addressModesVisibilityOnHome) {
        this.addressModesVisibilityOnHome = addressModesVisibilityOnHome;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }


    public long getTrackStoreThreshold() {
        return trackStoreThreshold;
    }

    public void setTrackStoreThreshold(long trackStoreThreshold) {
        this.trackStoreThreshold = trackStoreThreshold;
    }


    /**
     * currencyAr and countryAr are separate strings from currency and country. Each has its own
     * slot in the Parcel, so a change to one never touches its pair.
     */
    public String getCurrencyAr() {
        return currencyAr;
    }

    public void setCurrencyAr(String currencyAr) {
        this.currencyAr = currencyAr;
    }

    @SerializedName("currencyAr")
    private String currencyAr;


    public String getCountryAr() {
        return countryAr;
    }

    public void setCountryAr(String countryAr) {
        this.countryAr = countryAr;
    }

    @SerializedName("countryAr")
    private String countryAr;


    @SerializedName("trackStoreThreshold")
    private long trackStoreThreshold;

    /**
     * Returns the field that starts as true, so for JSON that leaves out enableGoogleLogin this
     * returns true, not false.
     */
    public boolean isEnableGoogleLogin() {
        return enableGoogleLogin;
    }

    public void setEnableGoogleLogin(boolean enableGoogleLogin) {
        this.enableGoogleLogin = enableGoogleLogin;
    }

    public boolean isIscoachMarkEnabled() {
        return iscoachMarkEnabled;
    }

    public void setIscoachMarkEnabled(boolean iscoachMarkEnabled) {
        this.iscoachMarkEnabled = iscoachMarkEnabled;
    }

    @SerializedName("iscoachMarkEnabled")
    private boolean iscoachMarkEnabled;

    public boolean isIsreviewAppStore() {
        return isreviewAppStore;
    }

    public void setIsreviewAppStore(boolean isreviewAppStore) {
        this.isreviewAppStore = isreviewAppStore;
    }

    @SerializedName("isreviewAppStore")
    private boolean isreviewAppStore;

    public boolean isEnableFacebookLogin() {
        return enableFacebookLogin;
    }

    public void setEnableFacebookLogin(boolean enableFacebookLogin) {
        this.enableFacebookLogin = enableFacebookLogin;
    }

    public List<TagAssetModel> getTagAssetModels() {
        return tagAssetModels;
    }

    public void setTagAssetModels(List<TagAssetModel> tagAssetModels) {
        this.tagAssetModels = tagAssetModels;
    }

    public int getTagsVisibilityActiveStatus() {
        return tagsVisibilityActiveStatus;
    }

    public void setTagsVisibilityActiveStatus(int tagsVisibilityActiveStatus) {
        this.tagsVisibilityActiveStatus = tagsVisibilityActiveStatus;
    }

    /**
     * The JSON keys for the two visibility statuses are snake_case: tags_visibility_activeStatus
     * and popularSearch_visibility_activeStatus. A key spelled differently leaves the int at 0.
     */
    @SerializedName("tags_visibility_activeStatus")
    private int tagsVisibilityActiveStatus;


    @SerializedName("popularSearch_visibility_activeStatus")
    private int popularSearchVisibilityActiveStatus;


    public int getPopularSearchVisibilityActiveStatus() {
        return popularSearchVisibilityActiveStatus;
    }

    public void setPopularSearchVisibilityActiveStatus(int popularSearchVisibilityActiveStatus) {
        this.popularSearchVisibilityActiveStatus = popularSearchVisibilityActiveStatus;
    }

    /**
     * Filled from the JSON key tags_assets. It is parcelled as a typed list straight after
     * popularSearchVisibilityActiveStatus.
     */
    @SerializedName("tags_assets")
    private List<TagAssetModel> tagAssetModels;

    /**
     * Filled from lightningPayConfig. Unlike most nested objects here it crosses the Parcel
     * through writeValue and readValue, which record a type tag ahead of the data, and the
     * constructor casts the result back to LightningPay.
     */
    @SerializedName("lightningPayConfig")
    private LightningPay LightingPay;

    /**
     * Set from the JSON key enableLightningPopup. lightningPopup, declared further down, is a
     * different flag read from its own key. This flag is written to the Parcel twice and read
     * twice.
     */
    @SerializedName("enableLightningPopup")
    private boolean enableLightningPopUp;

    @SerializedName("fullCountryNameEnAr")
    private FullCountryNameEnglishAr fullCountryNameEnAr;
    @SerializedName("enableFacebookLogin")
    private boolean enableFacebookLogin;

    public LightningPay getLightingPay() {
        return LightingPay;
    }

    /**
     * The parameter is lower-case and the field upper-case, so this assignment without this still
     * targets the LightingPay field.
     */
    public void setLightingPay(LightningPay lightingPay) {
        LightingPay = lightingPay;
    }

    public int getGooglePayPaymentId() {
        return googlePayPaymentId;
    }

    public void setGooglePayPaymentId(int googlePayPaymentId) {
        this.googlePayPaymentId = googlePayPaymentId;
    }

    public String getIntegratedSdk() {
        return integratedSdk;
    }

    public void setIntegratedSdk(String integratedSdk) {
        this.integratedSdk = integratedSdk;
    }




    @Expose
    @SerializedName("orderEtaMessageConfig")
    private OrderEtaMessageConfig orderEtaMessageConfig;


    public String getWhatsappSupportNumber() {
        return whatsappSupportNumber;
    }

    public void setWhatsappSupportNumber(String whatsappSupportNumber) {
        this.whatsappSupportNumber = whatsappSupportNumber;
    }

    /**
     * The JSON key is whatsappNumber. The field and its accessors add the word Support.
     */
    @SerializedName("whatsappNumber")
    private String whatsappSupportNumber;

    public int getKnetPaymentId() {
        return knetPaymentId;
    }

    public void setKnetPaymentId(int knetPaymentId) {
        this.knetPaymentId = knetPaymentId;
    }

    @SerializedName("knetPaymentId")
    private int knetPaymentId;

    public int getKfcCareOnOrderPage() {
        return kfcCareOnOrderPage;
    }

    public void setKfcCareOnOrderPage(int kfcCareOnOrderPage) {
        this.kfcCareOnOrderPage = kfcCareOnOrderPage;
    }

    /**
     * The JSON key is enableKfcareLeftNav. In the Parcel this value comes directly before the
     * order-page int, and the constructor reads them in that order.
     */
    @SerializedName("enableKfcareLeftNav")
    private int kfcCareOnSideMenu;

    public int getKfcCareOnSideMenu() {
        return kfcCareOnSideMenu;
    }

    public void setKfcCareOnSideMenu(int kfcCareOnSideMenu) {
        this.kfcCareOnSideMenu = kfcCareOnSideMenu;
    }

    /**
     * The JSON key is enableKfcareOrderPage. Because both neighbours are ints, swapping the two
     * reads in the constructor would not fail, but it would silently exchange their values.
     */
    @SerializedName("enableKfcareOrderPage")
    private int kfcCareOnOrderPage;

    @SerializedName("kfcareNumberRegex")
    private String kfcareNumberRegex;

    public String getKfcareNumberRegex() {
        return kfcareNumberRegex;
    }

    public void setKfcareNumberRegex(String kfcareNumberRegex) {
        this.kfcareNumberRegex = kfcareNumberRegex;
    }

    public String getLuckyDrawRegex() {
        return luckyDrawRegex;
    }

    public void setLuckyDrawRegex(String luckyDrawRegex) {
        this.luckyDrawRegex = luckyDrawRegex;
    }

    @SerializedName("luckyDrawRegex")
    private String luckyDrawRegex;

    public String getLuckyDrawSuccessMsg() {
        return luckyDrawSuccessMsg;
    }

    public void setLuckyDrawSuccessMsg(String luckyDrawSuccessMsg) {
        this.luckyDrawSuccessMsg = luckyDrawSuccessMsg;
    }

    @SerializedName("luckyDrawSuccessMsg")
    private String luckyDrawSuccessMsg;


    public String getLuckyDrawType() {
        return luckyDrawType;
    }

    public void setLuckyDrawType(String luckyDrawType) {
        this.luckyDrawType = luckyDrawType;
    }

    @SerializedName("luckyDrawType")
    private String luckyDrawType;

    public String getSpecialCookingTitle() {
        return specialCookingTitle;
    }

    public void setSpecialCookingTitle(String specialCookingTitle) {
        this.specialCookingTitle = specialCookingTitle;
    }

    @SerializedName("specialCookingTitle")
    private String specialCookingTitle;

    public MapBasedStoreSelection getMapBasedStoreSelection() {
        return mapBasedStoreSelection;
    }

    public void setMapBasedStoreSelection(MapBasedStoreSelection mapBasedStoreSelection) {
        this.mapBasedStoreSelection = mapBasedStoreSelection;
    }

    /**
     * Written to the Parcel twice with writeValue, and read twice. The constructor keeps the
     * object from the second read, a separate instance from the first.
     */
    @Expose
    @SerializedName("mapBasedStoreSelection")
    private MapBasedStoreSelection mapBasedStoreSelection;


    public OrderModeGuidelines getOrderModeGuidelines() {
        return orderModeGuidelines;
    }

    public void setOrderModeGuidelines(OrderModeGuidelines orderModeGuidelines) {
        this.orderModeGuidelines = orderModeGuidelines;
    }

    /**
     * Written and read twice in the same way as mapBasedStoreSelection, and at the same two
     * positions, directly after it each time.
     */
    @Expose
    @SerializedName("orderModeGuidelines")
    private OrderModeGuidelines orderModeGuidelines;


    public List<Instructions> getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public void setDeliveryInstructions(List<Instructions> deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    /**
     * Returns the stored list itself. It stays null if the JSON had no paymentMethod key, or after
     * a round trip of a null list.
     */
    public List<PaymentMethod> getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentMethodChangeWarning() {
        return paymentMethodChangeWarning;
    }

    public void setPaymentMethodChangeWarning(String paymentMethodChangeWarning) {
        this.paymentMethodChangeWarning = paymentMethodChangeWarning;
    }

    public String getPaymentMethodNotAvailable() {
        return paymentMethodNotAvailable;
    }

    public void setPaymentMethodNotAvailable(String paymentMethodNotAvailable) {
        this.paymentMethodNotAvailable = paymentMethodNotAvailable;
    }

    public void setPaymentMethod(List<PaymentMethod> paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @SerializedName("paymentMethodChangeWarning")
    private String paymentMethodChangeWarning;
    @SerializedName("paymentMethodNotAvailable")
    private String paymentMethodNotAvailable;

    @SerializedName("paymentMethod")
    private List<PaymentMethod> paymentMethod;

    /**
     * Assigns fields straight from the Parcel without validation. The platform reaches it through
     * CREATOR.createFromParcel, and it must consume exactly the values writeToParcel produced,
     * ending with the JSON string.
     */
    public CountrySpecificValidation(Parcel in) {
        // Read order mirrors writeToParcel, including values that are written more than once.
        country = in.readString();
        // readString returns null for a string written as null, so text fields that were unset
        // before parcelling stay null afterwards.
        defaultCCode = in.readString();
        // Positions, not names, link writes to reads. For example, writeString stores an int
        // length before the characters. If the phnLength write were gone, this readInt would pick
        // up phnRegex's length prefix, and every later field would be read from the wrong place.
        phnLength = in.readInt();
        phnRegex = in.readString();
        customerCare = in.readString();
        supportEmail = in.readString();
        cashondelivery = in.readInt();
        cardpaymentId = in.readInt();
        minOrderAmount = in.readFloat();
        // readParcelable returns null when writeParcelable was given null, so optional nested
        // objects stay absent. The class loader passed in is used to look up the nested type's
        // CREATOR.
        homeOverlay = in.readParcelable(Medium.class.getClassLoader());
        // createTypedArrayList reads the count writeTypedList stored. A count of -1, from a null
        // list, returns null. Otherwise it builds a new ArrayList by calling
        // AddressTypeConfig.CREATOR once per element.
        addressTypeConfigs = in.createTypedArrayList(AddressTypeConfig.CREATOR);
        cartPurge = in.readParcelable(CartPurge.class.getClassLoader());
        flagImage = in.readString();
        constants = in.readParcelable(CountryConstants.class.getClassLoader());
        fullCountryName = in.readString();
        bannerTimeInterval = in.readLong();
        shortCountryName = in.readString();
        deliveryInstructions = in.createTypedArrayList(Instructions.CREATOR);
        specialCookingInstrPlaceholder = in.readString();
        specialCookingInstrNote = in.readString();
        blobResourceVersion = in.readString();
        minOrderAmountPickup = in.readFloat();
        // A boolean crosses the Parcel as one byte, 1 for true and 0 for false. Reading with != 0
        // turns the 1 back into true.
        showDeliveryInstructions = in.readByte() != 0;
        eidLottieStartTime = in.readLong();
        eidLottieEndTime = in.readLong();
        carHopInstrPlaceholder = in.readString();
        carHopInstrNode = in.readString();
        defaultLanguage = in.readString();
        enableReorder = in.readInt();
        enableOneClick = in.readInt();
        enableZeroClick = in.readInt();
        reorderInterval = in.readInt();
        makeMealTitle = in.readString();
        makeMealMessage = in.readString();
        makeMealStatus = in.readInt();
        googlePayPaymentId = in.readInt();
        enableQRStore = in.readInt();
        storeQRPopupData = in.readParcelable(StoreQRPopupData.class.getClassLoader());
        enableCountryGeoFence = in.readByte() != 0;
        enableAddOnDrawer = in.readInt();
        dineInstruction = in.readParcelable(DineInstruction.class.getClassLoader());
        minOrderAmountDineIn = in.readFloat();
        // writeList stored a size followed by each inner list as a tagged value. For a null field
        // the size is -1, readList adds nothing, and the field ends up as this empty list instead
        // of null.
        countryGeoFenceCoords = new ArrayList<>();
        in.readList(countryGeoFenceCoords, PolygonLatLng.class.getClassLoader());
        isLocationPassEnabled = in.readInt();
        countrySwitchInterval = in.readInt();
        defaultLat = in.readDouble();
        defaultLng = in.readDouble();
        isVatEnabled = in.readInt();
        buildingNameTextHint=in.readString();
        buildingNameNote=in.readString();
        currency =in.readString();
        mobilNumberHint =in.readString();
        minOrderAmountDriveThru=in.readFloat();
        defaultPickupScreen=in.readString();
        isScanEnabledonHome=in.readByte() != 0;
        isQrenabledonlocation=in.readByte() != 0;
        decimal=in.readInt();
        lottieFileName=in.readString();
        lottieFrequencyInDays=in.readInt();

        advanceOrder=in.readByte() !=0;
        // Read between the advanceOrder and advanceOrderVisibility bytes, matching writeToParcel.
        // A null list written as -1 comes back as null.
        advanceOrderServiceStatus=in.createTypedArrayList(AdvanceOrderServiceStatus.CREATOR);
        advanceOrderVisibility=in.readByte() !=0;
        advanceOrderPrepairationString=in.readString();
        floating=in.readParcelable(Floating.class.getClassLoader());
        noonpayBspExpirationTime = in.readLong();
        ReorderPopUpText=in.readString();
        minCarhopAmount=in.readFloat();
        notifyOrderStatus = in.readParcelable(NotifyOrderStatus.class.getClassLoader());
        numberStartWithRegex=in.readString();
        liveTrackLottie=in.readParcelable(LiveTrackLottie.class.getClassLoader());
        timezone=in.readString();
        addressModesVisibilityOnHome=in.readInt();
        flatNameTextHint=in.readString();
        flatNameNote=in.readString();
        howToReachTextHint=in.readString();
        abTestConfig=in.createTypedArrayList(AbTestConfig.CREATOR);
        abTestStatus=in.readInt();
        countrySchema=in.readString();
        goGreenConfig = in.readParcelable(GoGreenConfig.class.getClassLoader());
        couponConfig = in.readParcelable(CouponConfig.class.getClassLoader());
        showSpicyOptions=in.readInt();
        // The three noonpay ints come straight after showSpicyOptions in both methods even though
        // their fields are declared much further down. The Parcel sequence, not the declaration
        // order, decides where they go.
        noonpayBspFirestoreTime=in.readInt();
        noonpayBspFirestoreRetry=in.readInt();
        noonpayBspFirestoreRetryInterval=in.readInt();
        payondelivery=in.readInt();
        specialCookingInstrNoteMaxLength=in.readInt();
        buildingVillaAddressType = in.readParcelable(BuildingVillaAddressType.class.getClassLoader());
        villaAddress = in.readParcelable(VillaAddress.class.getClassLoader());
        bannerHeaderLocation = in.readParcelable(BannerHeaderLocation.class.getClassLoader());
        cardOnDelivery = in.readInt();
        paymentMethod = in.createTypedArrayList(PaymentMethod.CREATOR);
        countryAr = in.readString();
        // hitInventoryFe is read as a byte straight after countryAr, matching its write. The JSON
        // key and field name are the same.
        hitInventoryFe = in.readByte() != 0;
        iscoachMarkEnabled=in.readByte() !=0;
        isreviewAppStore = in.readByte() != 0;
        knetPaymentId = in.readInt();
        loginPageBanner = in.readString();
        loginPageBannerAr = in.readString();
        ltoCategoryId = in.readInt();
        ltoDealCartItemsLimitExceed = in.readParcelable(LtoDealCartItemsLimitExceed.class.getClassLoader());
        ltoDealCouponRestriction = in.readString();
        ltoDealExpired = in.readString();
        ltoDealExpiredWithNonLtoItems = in.readString();
        ltoDealExpiredWithoutNonLtoItems = in.readString();
        ltoDealItemQtyExceed = in.readParcelable(LtoDealItemQtyExceed.class.getClassLoader());
        ltoDealNotExist = in.readString();
        ltoEmptyClickHere = in.readInt();
        luckyDrawCronDay = in.readInt();
        luckyDrawDuplicateInvoiceId = in.readString();
        luckyDrawEnable = in.readByte() != 0;
        luckyDrawLabel = in.readParcelable(LuckyDrawLabel.class.getClassLoader());
        advanceOrderLabel = in.readParcelable(AdvanceOrderLabelResponse.class.getClassLoader());
        // Side-menu value first, then order-page value, then the guest-user int, in the same order
        // as writeToParcel.
        kfcCareOnSideMenu = in.readInt();
        kfcCareOnOrderPage = in.readInt();
        enableKfcareGuestUser = in.readInt();
        kfcareNumberRegex = in.readString();
        luckyDrawRegex = in.readString();
        luckyDrawSuccessMsg = in.readString();
        luckyDrawType = in.readString();
        paymentMethodChangeWarning = in.readString();
        paymentMethodNotAvailable = in.readString();
        serverTime = in.readString();
        specialCookingTitle = in.readString();
        whatsappSupportNumber = in.readString();
        appstoreRating = in.readInt();
        viewOnMap = in.readInt();
        getDirections = in.readInt();
        getDirectionsLocation = in.readInt();
        // Read with readLong to match writeLong. Reading it as an int would take only part of its
        // slot and shift every later value.
        trackStoreThreshold = in.readLong();
        currencyAr = in.readString();
        enableSocialLogin = in.readByte() != 0;
        enableSetLocationPopUp = in.readByte() != 0;
        knetId = in.readString();
        lightningPopup = in.readByte() != 0;
        liveTrack = in.readByte() != 0;
        oneClickETA = in.readByte() != 0;
        oneClickMap = in.readByte() != 0;
        samsungPayPaymentId = in.readInt();
        upsellCategoryId = in.readInt();
        visacheckout = in.readInt();
        isCurbSideVisible = in.readByte() != 0;

        howToReachNote = in.readString();
        reorderExpirationTime = in.readInt();
        tagsVisibilityActiveStatus = in.readInt();
        popularSearchVisibilityActiveStatus = in.readInt();
        tagAssetModels = in.createTypedArrayList(TagAssetModel.CREATOR);
        // readValue reads the type tag writeValue stored and rebuilds the object, returning null
        // for a null write. The cast holds because the value written was this same LightningPay
        // field.
        LightingPay = (LightningPay) in.readValue(LightningPay.class.getClassLoader());
        // First of the two bytes written for enableLightningPopUp. The second byte is read into
        // the same field a few reads later.
        enableLightningPopUp = in.readByte() != 0;
        fullCountryNameEnAr=in.readParcelable(FullCountryNameEnglishAr.class.getClassLoader());
        enableGoogleLogin = in.readByte() != 0;
        enableFacebookLogin = in.readByte() != 0;

        // First copies of mapBasedStoreSelection and orderModeGuidelines. They are replaced by the
        // second copies read after forceStoreOffline, but these reads must stay so the values
        // between them line up.
        mapBasedStoreSelection=(MapBasedStoreSelection)in.readValue(MapBasedStoreSelection.class.getClassLoader());
        orderModeGuidelines=(OrderModeGuidelines)in.readValue(OrderModeGuidelines.class.getClassLoader());

        // Second byte for enableLightningPopUp. Both bytes come from the same field in
        // writeToParcel, so this overwrite reproduces the first value.
        enableLightningPopUp = in.readByte() != 0;
        enableDynamicDeliveryText = in.readByte() != 0;
        deliveryFeeBreakupPlaceholder = in.readString();
        deliveryFeeBreakup = in.readString();
        // First of two reads of isLoyaltyEnabled. The value is read again after
        // deliveryPromiseSettings from the second int written for it.
        isLoyaltyEnabled = in.readInt();

        integratedSdk = in.readString();

        orderPendingTime = in.readInt();
        notificationCenterData = in.readParcelable(NotificationCenterData.class.getClassLoader());

        // writeToParcel writes 1 only for Boolean.TRUE. A null or false field therefore comes back
        // as Boolean.FALSE, and a null from JSON does not survive the round trip.
        enableApiErrorEvents = in.readByte() != 0;
        // First of two autoBanner bytes. The second is read after the second orderModeGuidelines
        // value.
        autoBanner = in.readByte() != 0;
        homeCategoryId = in.readInt();
        marketingConsentObject=in.readParcelable(MarketingConsent.class.getClassLoader());
        makeYourOwnPizza = (MakeYourOwnPizza) in.readParcelable(MakeYourOwnPizza.class.getClassLoader());
        riderTrackingConfigModel = in.readParcelable(RiderTrackingConfigModel.class.getClassLoader());
        discountItemPopup = in.readParcelable(DiscountItemPopup.class.getClassLoader());
        freeItemsPopup = in.readParcelable(FreeItemsPopup.class.getClassLoader());
        // Two lists of the same element type, read with the same CREATOR. The Friday-prayer list
        // comes first in both methods, so swapping these lines would exchange their contents
        // without any error.
        forceStoreOfflineFridayPrayer = in.createTypedArrayList(ForceStoreOffline.CREATOR);
        forceStoreOffline = in.createTypedArrayList(ForceStoreOffline.CREATOR);

        // Second copies, written again after forceStoreOffline. These instances replace the ones
        // read earlier and are the ones the object keeps.
        mapBasedStoreSelection=(MapBasedStoreSelection)in.readValue(MapBasedStoreSelection.class.getClassLoader());
        orderModeGuidelines=(OrderModeGuidelines)in.readValue(OrderModeGuidelines.class.getClassLoader());
        // Second autoBanner byte. It is written from the same field as the first, so the result is
        // unchanged.
        autoBanner = in.readByte() != 0;
        menuConfigId = in.readString();
        orderEtaMessageConfig = in.readParcelable(OrderEtaMessageConfig.class.getClassLoader());
        smallOrderFeeTitle = in.readParcelable(SmallOrderFeeTitle.class.getClassLoader());
        // First copies of smallOrderFeeTitle and tncConsent. Each is written and read twice in a
        // row, and the objects from the second pair are kept.
        tncConsent = in.readParcelable(TncConsent.class.getClassLoader());

        // Second pair for smallOrderFeeTitle and tncConsent. These reads consume the duplicate
        // writes so that deliveryPromiseSettings is read from its own slot.
        smallOrderFeeTitle = in.readParcelable(SmallOrderFeeTitle.class.getClassLoader());
        tncConsent = in.readParcelable(TncConsent.class.getClassLoader());
        deliveryPromiseSettings = in.readParcelable(DeliveryPromiseSettings.class.getClassLoader());
        // Second read of isLoyaltyEnabled, which replaces the first with the same value.
        isLoyaltyEnabled = in.readInt();
        thankYouPagePrepTextModel = in.readParcelable(ThankYouPagePrepTextModel.class.getClassLoader());
        checkoutPrepTextModel = in.readParcelable(CheckoutPrepTextModel.class.getClassLoader());
        paymentPrepPopUpText = in.readParcelable(PaymentPrepPopUpText.class.getClassLoader());
        prepTimeRange = in.readInt();
        // createStringArrayList returns a new ArrayList of strings, or null for a list written as
        // null, which fits the ArrayList type of these fields.
        fireStoreStatusEnable = in.createStringArrayList();
        prepTimeOrderMode = in.createStringArrayList();
        // Not Parcelable, so it travels as JSON; a null was written as "null" and reads back as null.
        categorySpecificDiscountSettings = new Gson().fromJson(in.readString(), CategorySpecificDiscountSettings.class);
    }


    /**
     * Gson uses this no-argument constructor to create instances, so enableGoogleLogin and
     * isCurbSideVisible start true and every other field starts at its Java default before JSON
     * values are applied.
     */
    public CountrySpecificValidation() {
    }

    /**
     * Returns 0: the object puts no file descriptors into the Parcel, and the value is the same
     * for every instance.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public CountryConstants getConstants() {
        return constants;
    }

    public void setConstants(CountryConstants constants) {
        this.constants = constants;
    }

    public void setFlagImage(String flagImage) {
        this.flagImage = flagImage;
    }

    public String getFlagImage() {
        return flagImage;
    }

    public String getFullCountryName() {
        return fullCountryName;
    }

    public void setFullCountryName(String fullCountryName) {
        this.fullCountryName = fullCountryName;
    }

    public long getBannerTimeInterval() {
        return bannerTimeInterval;
    }

    public void setBannerTimeInterval(long bannerTimeInterval) {
        this.bannerTimeInterval = bannerTimeInterval;
    }

    public String getShortCountryName() {
        return shortCountryName;
    }

    public void setShortCountryName(String shortCountryName) {
        this.shortCountryName = shortCountryName;
    }

    public String getSpecialCookingInstrNote() {
        return specialCookingInstrNote;
    }

    public void setSpecialCookingInstrNote(String specialCookingInstrNote) {
        this.specialCookingInstrNote = specialCookingInstrNote;
    }

    public String getSpecialCookingInstrPlaceholder() {
        return specialCookingInstrPlaceholder;
    }

    public void setSpecialCookingInstrPlaceholder(String specialCookingInstrPlaceholder) {
        this.specialCookingInstrPlaceholder = specialCookingInstrPlaceholder;
    }

    public String getBlobResourceVersion() {
        return blobResourceVersion;
    }

    public void setBlobResourceVersion(String blobResourceVersion) {
        this.blobResourceVersion = blobResourceVersion;
    }

    public boolean isShowDeliveryInstructions() {
        return showDeliveryInstructions;
    }

    public void setShowDeliveryInstructions(boolean showDeliveryInstructions) {
        this.showDeliveryInstructions = showDeliveryInstructions;
    }

    public long getEidLottieStartTime() {
        return eidLottieStartTime;
    }

    public void setEidLottieStartTime(long eidLottieStartTime) {
        this.eidLottieStartTime = eidLottieStartTime;
    }

    public long getEidLottieEndTime() {
        return eidLottieEndTime;
    }

    public void setEidLottieEndTime(long eidLottieEndTime) {
        this.eidLottieEndTime = eidLottieEndTime;
    }

    public String getCarHopInstrNode() {
        return carHopInstrNode;
    }

    public void setCarHopInstrNode(String carHopInstrNode) {
        this.carHopInstrNode = carHopInstrNode;
    }

    public String getCarHopInstrPlaceholder() {
        return carHopInstrPlaceholder;
    }

    public void setCarHopInstrPlaceholder(String carHopInstrPlaceholder) {
        this.carHopInstrPlaceholder = carHopInstrPlaceholder;
    }

    /**
     * Returns the same field as getSpecialCookingInstrPlaceholder. There is no separate
     * special-instruction placeholder value.
     */
    public String getSpecialInstructionPlaceholder() {
        return specialCookingInstrPlaceholder;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public int getEnableReorder() {
        return enableReorder;
    }

    public void setEnableReorder(int enableReorder) {
        this.enableReorder = enableReorder;
    }

    public int getHomeCategoryId() {
        return homeCategoryId;
    }

    public void setHomeCategoryId(int homeCategoryId) {
        this.homeCategoryId = homeCategoryId;
    }

    public int getEnableOneClick() {
        return enableOneClick;
    }

    public void setEnableOneClick(int enableOneClick) {
        this.enableOneClick = enableOneClick;
    }

    public int getEnableZeroClick() {
        return enableZeroClick;
    }

    public void setEnableZeroClick(int enableZeroClick) {
        this.enableZeroClick = enableZeroClick;
    }

    public int getReorderInterval() {
        return reorderInterval;
    }

    public void setReorderInterval(int reorderInterval) {
        this.reorderInterval = reorderInterval;
    }

    public String getMakeMealTitle() {
        return makeMealTitle;
    }

    public void setMakeMealTitle(String makeMealTitle) {
        this.makeMealTitle = makeMealTitle;
    }

    public String getMakeMealMessage() {
        return makeMealMessage;
    }

    public void setMakeMealMessage(String makeMealMessage) {
        this.makeMealMessage = makeMealMessage;
    }

    public int getMakeMealStatus() {
        return makeMealStatus;
    }

    public void setMakeMealStatus(int makeMealStatus) {
        this.makeMealStatus = makeMealStatus;
    }


    public int getEnableQRStore() {
        return enableQRStore;
    }

    public void setEnableQRStore(int enableQRStore) {
        this.enableQRStore = enableQRStore;
    }

    public StoreQRPopupData getStoreQRPopupData() {
        return storeQRPopupData;
    }

    public void setStoreQRPopupData(StoreQRPopupData storeQRPopupData) {
        this.storeQRPopupData = storeQRPopupData;
    }

    public boolean isEnableCountryGeoFence() {
        return enableCountryGeoFence;
    }

    /**
     * Boxes the primitive field, so this never returns null, unlike the getter for
     * enableApiErrorEvents.
     */
    public Boolean getEnableCountryGeoFence() {
        return enableCountryGeoFence;
    }

    public int getEnableAddOnDrawer() {
        return enableAddOnDrawer;
    }


    public void setEnableAddOnDrawer(int enableAddOnDrawer) {
        this.enableAddOnDrawer = enableAddOnDrawer;
    }

    public CategorySpecificDiscountSettings getCategorySpecificDiscountSettings() {
        return categorySpecificDiscountSettings;
    }

    public void setCategorySpecificDiscountSettings(CategorySpecificDiscountSettings categorySpecificDiscountSettings) {
        this.categorySpecificDiscountSettings = categorySpecificDiscountSettings;
    }

    public DineInstruction getDineInstruction() {
        return dineInstruction;
    }

    public void setDineInstruction(DineInstruction dineInstruction) {
        this.dineInstruction = dineInstruction;
    }

    public float getMinOrderAmountDineIn() {
        return minOrderAmountDineIn;
    }

    public void setMinOrderAmountDineIn(float minOrderAmountDineIn) {
        this.minOrderAmountDineIn = minOrderAmountDineIn;
    }

    public int getIsLocationPassEnabled() {
        return isLocationPassEnabled;
    }

    public void setIsLocationPassEnabled(int isLocationPassEnabled) {
        this.isLocationPassEnabled = isLocationPassEnabled;
    }

    public int getCountrySwitchInterval() {
        return countrySwitchInterval;
    }

    public void setCountrySwitchInterval(int countrySwitchInterval) {
        this.countrySwitchInterval = countrySwitchInterval;
    }

    public double getDefaultLat() {
        return defaultLat;
    }

    public void setDefaultLat(double defaultLat) {
        this.defaultLat = defaultLat;
    }

    public double getDefaultLng() {
        return defaultLng;
    }

    public void setDefaultLng(double defaultLng) {
        this.defaultLng = defaultLng;
    }


    public int getIsVatEnabled() {
        return isVatEnabled;
    }

    public void setIsVatEnabled(int isVatEnabled) {
        this.isVatEnabled = isVatEnabled;
    }

    public String getBuildingNameTextHint() {
        return buildingNameTextHint;
    }

    public void setBuildingNameTextHint(String buildingNameTextHint) {
        this.buildingNameTextHint = buildingNameTextHint;
    }

    public String getBuildingNameNote() {
        return buildingNameNote;
    }

    public void setBuildingNameNote(String buildingNameNote) {
        this.buildingNameNote = buildingNameNote;
    }


    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }


    public String getMobilNumberHint() {
        return mobilNumberHint;
    }

    public void setMobilNumberHint(String mobilNumberHint) {
        this.mobilNumberHint = mobilNumberHint;
    }

    public float getMinOrderAmountDriveThru() {
        return minOrderAmountDriveThru;
    }

    public void setMinOrderAmountDriveThru(float minOrderAmountDriveThru) {
        this.minOrderAmountDriveThru = minOrderAmountDriveThru;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    @SerializedName("serverTime")
    private String serverTime;
    @Expose
    @SerializedName("buildingVillaAddressType")
    private BuildingVillaAddressType buildingVillaAddressType;
    @Expose
    @SerializedName("villaAddress")
    private VillaAddress villaAddress;
    @Expose
    @SerializedName("bannerHeaderLocation")
    private BannerHeaderLocation bannerHeaderLocation;

    public void setBuildingVillaAddressType(BuildingVillaAddressType buildingVillaAddressType) {
        this.buildingVillaAddressType = buildingVillaAddressType;
    }

    public BuildingVillaAddressType getBuildingVillaAddressType() {
        return buildingVillaAddressType;
    }

    @Expose
    @SerializedName("cardondelivery")
    private int cardOnDelivery;


    /**
     * Despite the is prefix this returns the int, the same value getIsLoyaltyEnabled returns.
     * setLoyaltyEnabled and setIsLoyaltyEnabled both write the same field.
     */
    public int isLoyaltyEnabled() {
        return isLoyaltyEnabled;
    }

    public void setLoyaltyEnabled(int loyaltyEnabled) {
        isLoyaltyEnabled = loyaltyEnabled;
    }

    public VillaAddress getVillaAddress() {
        return villaAddress;
    }

    public void setVillaAddress(VillaAddress villaAddress) {
        this.villaAddress = villaAddress;
    }

    public BannerHeaderLocation getBannerHeaderLocation() {
        return bannerHeaderLocation;
    }

    public void setBannerHeaderLocation(BannerHeaderLocation bannerHeaderLocation) {
        this.bannerHeaderLocation = bannerHeaderLocation;
    }


    public int getCardOnDelivery() {
        return cardOnDelivery;
    }

    public void setCardOnDelivery(int cardOnDelivery) {
        this.cardOnDelivery = cardOnDelivery;
    }

    public boolean isEnableLightningPopUp() {
        return enableLightningPopUp;
    }

    public void setEnableLightningPopUp(boolean enableLightningPopUp) {
        this.enableLightningPopUp = enableLightningPopUp;
    }

    public FullCountryNameEnglishAr getFullCountryNameEnAr() {
        return fullCountryNameEnAr;
    }

    public void setFullCountryNameEnAr(FullCountryNameEnglishAr fullCountryNameEnAr) {
        this.fullCountryNameEnAr = fullCountryNameEnAr;
    }

    public boolean isEnableDynamicDeliveryText() {
        return enableDynamicDeliveryText;
    }

    public void setEnableDynamicDeliveryText(boolean enableDynamicDeliveryText) {
        this.enableDynamicDeliveryText = enableDynamicDeliveryText;
    }

    public String getDeliveryFeeBreakupPlaceholder() {
        return deliveryFeeBreakupPlaceholder;
    }

    public void setDeliveryFeeBreakupPlaceholder(String deliveryFeeBreakupPlaceholder) {
        this.deliveryFeeBreakupPlaceholder = deliveryFeeBreakupPlaceholder;
    }

    /**
     * Same int as isLoyaltyEnabled(). It defaults to 0 when the JSON has no isLoyaltyEnabled key.
     */
    public int getIsLoyaltyEnabled() {
        return isLoyaltyEnabled;
    }

    public int getOrderPendingTime() {
        return orderPendingTime;
    }

    public void setOrderPendingTime(int orderPendingTime) {
        this.orderPendingTime = orderPendingTime;
    }

    public String getDeliveryFeeBreakup() {
        return deliveryFeeBreakup;
    }

    public void setDeliveryFeeBreakup(String deliveryFeeBreakup) {
        this.deliveryFeeBreakup = deliveryFeeBreakup;
    }

    public void setIsLoyaltyEnabled(int isLoyaltyEnabled) {
        this.isLoyaltyEnabled = isLoyaltyEnabled;
    }

    public NotificationCenterData getNotificationCenterData() {
        return notificationCenterData;
    }

    public void setNotificationCenterData(NotificationCenterData notificationCenterData) {
        this.notificationCenterData = notificationCenterData;
    }

    /**
     * The JSON key is enableDynamicDeliveryTooltip, although the field and accessors speak of
     * text.
     */
    @SerializedName("enableDynamicDeliveryTooltip")
    private boolean enableDynamicDeliveryText;
    /**
     * The JSON key is deliveryFeeBreakupTitle, while the field and accessors use the word
     * Placeholder.
     */
    @SerializedName("deliveryFeeBreakupTitle")
    private String deliveryFeeBreakupPlaceholder;
    @SerializedName("deliveryFeeBreakup")
    private String deliveryFeeBreakup;

    /**
     * A wrapper Boolean with no initializer, so it is null when the JSON omits the key. It becomes
     * false after a Parcel round trip, as writeToParcel maps null to 0.
     */
    @SerializedName("enableApiErrorEvents")
    private Boolean enableApiErrorEvents;


    /**
     * Can return null. A caller that unboxes the result directly, for example in an if condition,
     * throws NullPointerException when the JSON lacked the key.
     */
    public Boolean isEnableApiErrorEvents() {
        return enableApiErrorEvents;
    }

    public void setEnableApiErrorEvents(Boolean enableApiErrorEvents) {
        this.enableApiErrorEvents = enableApiErrorEvents;
    }
    @SerializedName("isLoyaltyEnabled")
    private int isLoyaltyEnabled;

    @SerializedName("integratedSdk")
    private String integratedSdk;

    @SerializedName("orderPendingTime")
    private int orderPendingTime;

    /**
     * The JSON key is notificationCenter. It is parcelled as a nested Parcelable right after
     * orderPendingTime.
     */
    @SerializedName("notificationCenter")
    private NotificationCenterData notificationCenterData;

    public OrderEtaMessageConfig getOrderEtaMessageConfig() {
        return orderEtaMessageConfig;
    }

    public void setOrderEtaMessageConfig(OrderEtaMessageConfig orderEtaMessageConfig) {
        this.orderEtaMessageConfig = orderEtaMessageConfig;
    }

    /**
     * oneClickETA, oneClickMap and liveTrack are separate booleans, each defaulting to false. They
     * are parcelled as bytes in the order liveTrack, oneClickETA, oneClickMap, which is not their
     * declaration order.
     */
    @SerializedName("oneClickETA")
    private boolean oneClickETA;
    @SerializedName("oneClickMap")
    private boolean oneClickMap;
    @SerializedName("liveTrack")
    private boolean liveTrack;

    public boolean isOneClickETA() {
        return oneClickETA;
    }

    public void setOneClickETA(boolean oneClickETA) {
        this.oneClickETA = oneClickETA;
    }

    public boolean isLiveTrack() {
        return liveTrack;
    }

    public void setLiveTrack(boolean liveTrack) {
        this.liveTrack = liveTrack;
    }

    public boolean isEnableSocialLogin() {
        return enableSocialLogin;
    }

    public void setEnableSocialLogin(boolean enableSocialLogin) {
        this.enableSocialLogin = enableSocialLogin;
    }

    @SerializedName("enableSocialLogin")
    private boolean enableSocialLogin;

    public int getSamsungPayPaymentId() {
        return samsungPayPaymentId;
    }

    public void setSamsungPayPaymentId(int samsungPayPaymentId) {
        this.samsungPayPaymentId = samsungPayPaymentId;
    }

    @SerializedName("samsungPayPaymentId")
    private int samsungPayPaymentId;
    @SerializedName("upsellCategoryId")
    private int upsellCategoryId;
    @SerializedName("visacheckout")
    private int visacheckout;
    public int getPayondelivery() {
        return payondelivery;
    }

    public void setPayondelivery(int payondelivery) {
        this.payondelivery = payondelivery;
    }

    @Expose
    @SerializedName("payondelivery")
    private int payondelivery;
    public int getSpecialCookingInstrNoteMaxLength() {
        return specialCookingInstrNoteMaxLength;
    }

    public void setSpecialCookingInstrNoteMaxLength(int specialCookingInstrNoteMaxLength) {
        this.specialCookingInstrNoteMaxLength = specialCookingInstrNoteMaxLength;
    }

    @SerializedName("specialCookingInstrNoteMaxLength")
    private int specialCookingInstrNoteMaxLength;

    public int getVisacheckout() {
        return visacheckout;
    }

    public void setVisacheckout(int visacheckout) {
        this.visacheckout = visacheckout;
    }


    public int getUpsellCategoryId() {
        return upsellCategoryId;
    }

    public void setUpsellCategoryId(int upsellCategoryId) {
        this.upsellCategoryId = upsellCategoryId;
    }

    public DeliveryPromiseSettings getDeliveryPromiseSettings() {
        return deliveryPromiseSettings;
    }

    public void setDeliveryPromiseSettings(DeliveryPromiseSettings deliveryPromiseSettings) {
        this.deliveryPromiseSettings = deliveryPromiseSettings;
    }

    @SerializedName("deliveryPromiseSettings")
    private DeliveryPromiseSettings deliveryPromiseSettings;



    /**
     * Writes the whole object as one fixed sequence of primitives, strings, typed lists, tagged
     * values and nested Parcelables. flags is passed on to the nested writeParcelable calls. The
     * final write is the JSON form of the category discount settings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write has a matching read at the same position in the Parcel constructor, and the
        // Parcel holds no field names. Adding, removing or moving a line here without the same
        // change there shifts every value that follows.
        dest.writeString(country);
        dest.writeString(defaultCCode);
        dest.writeInt(phnLength);
        dest.writeString(phnRegex);
        dest.writeString(customerCare);
        dest.writeString(supportEmail);
        dest.writeInt(cashondelivery);
        dest.writeInt(cardpaymentId);
        dest.writeFloat(minOrderAmount);
        // writeParcelable accepts null and records it, so unset nested objects need no check
        // before writing.
        dest.writeParcelable(homeOverlay, flags);
        // writeTypedList writes -1 for a null list, otherwise the count followed by each element,
        // and the reader uses that count to rebuild the list.
        dest.writeTypedList(addressTypeConfigs);
        dest.writeParcelable(cartPurge, flags);
        dest.writeString(flagImage);
        dest.writeParcelable(constants, flags);
        dest.writeString(fullCountryName);
        dest.writeLong(bannerTimeInterval);
        dest.writeString(shortCountryName);
        dest.writeTypedList(deliveryInstructions);
        dest.writeString(specialCookingInstrPlaceholder);
        dest.writeString(specialCookingInstrNote);
        dest.writeString(blobResourceVersion);
        dest.writeFloat(minOrderAmountPickup);
        // Booleans are written as 1 or 0, matching the != 0 test in the constructor. For example,
        // true goes out as 1 and reads back as true.
        dest.writeByte((byte) (showDeliveryInstructions ? 1 : 0));
        dest.writeLong(eidLottieStartTime);
        dest.writeLong(eidLottieEndTime);
        dest.writeString(carHopInstrPlaceholder);
        dest.writeString(carHopInstrNode);
        dest.writeString(defaultLanguage);
        dest.writeInt(enableReorder);
        dest.writeInt(enableOneClick);
        dest.writeInt(enableZeroClick);
        dest.writeInt(reorderInterval);
        dest.writeString(makeMealTitle);
        dest.writeString(makeMealMessage);
        dest.writeInt(makeMealStatus);
        dest.writeInt(googlePayPaymentId);
        dest.writeInt(enableQRStore);
        dest.writeParcelable(storeQRPopupData, flags);
        dest.writeByte((byte) (enableCountryGeoFence ? 1 : 0));
        dest.writeInt(enableAddOnDrawer);
        dest.writeParcelable(dineInstruction, flags);
        dest.writeFloat(minOrderAmountDineIn);
        // Writes the size, then each inner list as a tagged value. A null field writes -1, which
        // the reader turns into an empty list.
        dest.writeList(countryGeoFenceCoords);
        dest.writeInt(isLocationPassEnabled);
        dest.writeInt(countrySwitchInterval);
        dest.writeDouble(defaultLat);
        dest.writeDouble(defaultLng);
        dest.writeInt(isVatEnabled);
        dest.writeString(buildingNameTextHint);
        dest.writeString(buildingNameNote);
        dest.writeString(currency);
        dest.writeString(mobilNumberHint);
        dest.writeFloat(minOrderAmountDriveThru);
        dest.writeString(defaultPickupScreen);
        dest.writeByte((byte) (isScanEnabledonHome ? 1 : 0));
        dest.writeByte((byte) (isQrenabledonlocation ? 1 : 0));
        dest.writeInt(decimal);
        dest.writeString(lottieFileName);
        dest.writeInt(lottieFrequencyInDays);
        dest.writeByte((byte) (advanceOrder ? 1 : 0));
        dest.writeTypedList(advanceOrderServiceStatus);
        dest.writeByte((byte) (advanceOrderVisibility?1:0));
        dest.writeString(advanceOrderPrepairationString);
        dest.writeParcelable(floating,flags);
        dest.writeLong(noonpayBspExpirationTime);
        dest.writeString(ReorderPopUpText);
        dest.writeFloat(minCarhopAmount);
        dest.writeParcelable(notifyOrderStatus, flags);
        dest.writeString(numberStartWithRegex);
        dest.writeParcelable(liveTrackLottie,flags);
        dest.writeString(timezone);
        dest.writeInt(addressModesVisibilityOnHome);
        dest.writeString(flatNameTextHint);
        dest.writeString(flatNameNote);
        dest.writeString(howToReachTextHint);
        dest.writeTypedList(abTestConfig);
        dest.writeInt(abTestStatus);
        dest.writeString(countrySchema);
        dest.writeParcelable(goGreenConfig,flags);
        dest.writeParcelable(couponConfig,flags);
        dest.writeInt(showSpicyOptions);
        // The noonpay ints go here, between showSpicyOptions and payondelivery, exactly where the
        // constructor expects them.
        dest.writeInt(noonpayBspFirestoreTime);
        dest.writeInt(noonpayBspFirestoreRetry);
        dest.writeInt(noonpayBspFirestoreRetryInterval);
        dest.writeInt(payondelivery);
        dest.writeInt(specialCookingInstrNoteMaxLength);
        dest.writeParcelable(buildingVillaAddressType,flags);
        dest.writeParcelable(villaAddress,flags);
        dest.writeParcelable(bannerHeaderLocation,flags);
        dest.writeInt(cardOnDelivery);
        dest.writeTypedList(paymentMethod);
        dest.writeString(countryAr);
        dest.writeByte((byte) (hitInventoryFe?1:0));
        dest.writeByte((byte) (iscoachMarkEnabled?1:0));
        dest.writeByte((byte) (isreviewAppStore?1:0));
        dest.writeInt(knetPaymentId);
        dest.writeString(loginPageBanner);
        dest.writeString(loginPageBannerAr);
        dest.writeInt(ltoCategoryId);
        dest.writeParcelable(ltoDealCartItemsLimitExceed,flags);
        dest.writeString(ltoDealCouponRestriction);
        dest.writeString(ltoDealExpired);
        dest.writeString(ltoDealExpiredWithNonLtoItems);
        dest.writeString(ltoDealExpiredWithoutNonLtoItems);
        dest.writeParcelable(ltoDealItemQtyExceed,flags);
        dest.writeString(ltoDealNotExist);
        dest.writeInt(ltoEmptyClickHere);
        dest.writeInt(luckyDrawCronDay);
        dest.writeString(luckyDrawDuplicateInvoiceId);
        dest.writeByte((byte) (luckyDrawEnable ? 1 : 0));
        dest.writeParcelable(luckyDrawLabel,flags);
        dest.writeParcelable(advanceOrderLabel,flags);
        dest.writeInt(kfcCareOnSideMenu);
        dest.writeInt(kfcCareOnOrderPage);
        dest.writeInt(enableKfcareGuestUser);
        dest.writeString(kfcareNumberRegex);
        dest.writeString(luckyDrawRegex);
        dest.writeString(luckyDrawSuccessMsg);
        dest.writeString(luckyDrawType);
        dest.writeString(paymentMethodChangeWarning);
        dest.writeString(paymentMethodNotAvailable);
        dest.writeString(serverTime);
        dest.writeString(specialCookingTitle);
        dest.writeString(whatsappSupportNumber);
        dest.writeInt(appstoreRating);
        dest.writeInt(viewOnMap);
        dest.writeInt(getDirections);
        dest.writeInt(getDirectionsLocation);
        dest.writeLong(trackStoreThreshold);
        dest.writeString(currencyAr);
        dest.writeByte((byte) (enableSocialLogin ? 1 : 0));
        dest.writeByte((byte) (enableSetLocationPopUp ? 1 : 0));
        dest.writeString(knetId);
        dest.writeByte((byte) (lightningPopup ? 1 : 0));
        dest.writeByte((byte) (liveTrack ? 1 : 0));
        dest.writeByte((byte) (oneClickETA ? 1 : 0));
        dest.writeByte((byte) (oneClickMap ? 1 : 0));
        dest.writeInt(samsungPayPaymentId);
        dest.writeInt(upsellCategoryId);
        dest.writeInt(visacheckout);
        dest.writeByte((byte) (isCurbSideVisible ? 1 : 0));
        dest.writeString(howToReachNote);
        dest.writeInt(reorderExpirationTime);
        dest.writeInt(tagsVisibilityActiveStatus);
        dest.writeInt(popularSearchVisibilityActiveStatus);
        dest.writeTypedList(tagAssetModels);
        // writeValue records a type tag before the object, which lets readValue rebuild it without
        // being told the type and return null for null.
        dest.writeValue(LightingPay);
        dest.writeByte((byte) (enableLightningPopUp ? 1 : 0));
        dest.writeParcelable(fullCountryNameEnAr,flags);
        dest.writeByte((byte) (enableGoogleLogin ? 1 : 0));
        dest.writeByte((byte) (enableFacebookLogin ? 1 : 0));
        // First of two writes of mapBasedStoreSelection and orderModeGuidelines. Both are written
        // again after forceStoreOffline, and the reader consumes both pairs.
        dest.writeValue(mapBasedStoreSelection);
        dest.writeValue(orderModeGuidelines);
        // Second byte for enableLightningPopUp, after its first write a few lines above. The
        // constructor reads it into the same field, so the stream stays aligned.
        dest.writeByte((byte) (enableLightningPopUp ? 1 : 0));
        dest.writeByte((byte) (enableDynamicDeliveryText ? 1 : 0));
        dest.writeString(deliveryFeeBreakupPlaceholder);
        dest.writeString(deliveryFeeBreakup);
        // First of two writes of isLoyaltyEnabled. The second comes after deliveryPromiseSettings.
        dest.writeInt(isLoyaltyEnabled);

        dest.writeString(integratedSdk);
        dest.writeInt(orderPendingTime);
        dest.writeParcelable(notificationCenterData, flags);
        // Boolean.TRUE.equals avoids unboxing a null field, which would throw here. Null and false
        // both become 0.
        dest.writeByte((byte) (Boolean.TRUE.equals(enableApiErrorEvents) ? 1 : 0));
        // First autoBanner byte. The second is written after the second orderModeGuidelines value.
        dest.writeByte((byte) (autoBanner ? 1 : 0));
        dest.writeInt(homeCategoryId);
        dest.writeParcelable(marketingConsentObject,flags);
        dest.writeParcelable(makeYourOwnPizza,flags);
        dest.writeParcelable(riderTrackingConfigModel,flags);
        dest.writeParcelable(discountItemPopup,flags);
        dest.writeParcelable(freeItemsPopup,flags);
        dest.writeTypedList(forceStoreOfflineFridayPrayer);
        dest.writeTypedList(forceStoreOffline);
        // Second writes of the same two objects, read back in the constructor right after
        // forceStoreOffline.
        dest.writeValue(mapBasedStoreSelection);
        dest.writeValue(orderModeGuidelines);
        // Second autoBanner byte, matching the second autoBanner read.
        dest.writeByte((byte) (autoBanner ? 1 : 0));
        dest.writeString(menuConfigId);
        dest.writeParcelable(orderEtaMessageConfig, flags);
        // smallOrderFeeTitle and tncConsent are each written twice in a row. The reader has four
        // matching reads before deliveryPromiseSettings.
        dest.writeParcelable(smallOrderFeeTitle, flags);
        dest.writeParcelable(tncConsent, flags);
        dest.writeParcelable(smallOrderFeeTitle, flags);
        dest.writeParcelable(tncConsent, flags);
        dest.writeParcelable(deliveryPromiseSettings, flags);

        // Second write of isLoyaltyEnabled, which the constructor reads just before
        // thankYouPagePrepTextModel.
        dest.writeInt(isLoyaltyEnabled);
        dest.writeParcelable(thankYouPagePrepTextModel, flags);
        dest.writeParcelable(checkoutPrepTextModel, flags);
        dest.writeParcelable(paymentPrepPopUpText, flags);
        dest.writeInt(prepTimeRange);
        // writeStringList writes -1 for null, and createStringArrayList on the read side turns
        // that back into null.
        dest.writeStringList(fireStoreStatusEnable);
        dest.writeStringList(prepTimeOrderMode);
        // Must stay the last write, because the constructor reads this JSON string last. Gson
        // writes a null field as the text null.
        dest.writeString(new Gson().toJson(categorySpecificDiscountSettings));

    }

    /**
     * Parcelled twice, like the other repeated fields, with both bytes taken from this one field.
     */
    @Expose
    @SerializedName("autoBanner")
    private boolean autoBanner;
    /**
     * The JSON key is categoryIdHome. The accessors are getHomeCategoryId and setHomeCategoryId.
     */
    @SerializedName("categoryIdHome")
    private int homeCategoryId;
    /**
     * The JSON key is marketingConsent. The field and accessors add the word Object.
     */
    @SerializedName("marketingConsent")
    private MarketingConsent marketingConsentObject;
    @SerializedName("makeYourOwnPizza")
    private MakeYourOwnPizza makeYourOwnPizza;
    /**
     * The JSON key is riderTracking. The accessors are named getRiderTrackingConfig and
     * setRiderTrackingConfig, without Model.
     */
    @SerializedName("riderTracking")
    private RiderTrackingConfigModel riderTrackingConfigModel;
    /**
     * The JSON key is discountedItemsPopup, spelled differently from the field and accessors.
     */
    @SerializedName("discountedItemsPopup")
    private DiscountItemPopup discountItemPopup;
    @SerializedName("freeItemsPopup")
    private FreeItemsPopup freeItemsPopup;
    /**
     * Both lists hold ForceStoreOffline entries and are filled from different JSON keys. This
     * class never merges them.
     */
    @SerializedName("forceStoreOfflineFridayPrayer")
    private List<ForceStoreOffline> forceStoreOfflineFridayPrayer;
    @SerializedName("forceStoreOffline")
    private List<ForceStoreOffline> forceStoreOffline;
    /**
     * Parcelled as a string right after the second autoBanner byte.
     */
    @SerializedName("menuConfigId")
    private String menuConfigId ;

    public DiscountItemPopup getDiscountItemPopup() {
        return discountItemPopup;
    }

    public void setDiscountItemPopup(DiscountItemPopup discountItemPopup) {
        this.discountItemPopup = discountItemPopup;
    }

    public FreeItemsPopup getFreeItemsPopup() {
        return freeItemsPopup;
    }

    public void setFreeItemsPopup(FreeItemsPopup freeItemsPopup) {
        this.freeItemsPopup = freeItemsPopup;
    }

    public MarketingConsent getMarketingConsentObject() {
        return marketingConsentObject;
    }

    public void setMarketingConsentObject(MarketingConsent marketingConsentObject) {
        this.marketingConsentObject = marketingConsentObject;
    }

    public MakeYourOwnPizza getMakeYourOwnPizza() {
        return makeYourOwnPizza;
    }

    public void setMakeYourOwnPizza(MakeYourOwnPizza makeYourOwnPizza) {
        this.makeYourOwnPizza = makeYourOwnPizza;
    }

    public RiderTrackingConfigModel getRiderTrackingConfig() {
        return riderTrackingConfigModel;
    }

    public void setRiderTrackingConfig(RiderTrackingConfigModel riderTrackingConfigModel) {
        this.riderTrackingConfigModel = riderTrackingConfigModel;
    }

    public List<ForceStoreOffline> getForceStoreOfflineFridayPrayer() {
        return forceStoreOfflineFridayPrayer;
    }

    public void setForceStoreOfflineFridayPrayer(List<ForceStoreOffline> forceStoreOfflineFridayPrayer) {
        this.forceStoreOfflineFridayPrayer = forceStoreOfflineFridayPrayer;
    }

    public List<ForceStoreOffline> getForceStoreOffline() {
        return forceStoreOffline;
    }

    public void setForceStoreOffline(List<ForceStoreOffline> forceStoreOffline) {
        this.forceStoreOffline = forceStoreOffline;
    }

    public String getMenuConfigId() {
        return menuConfigId;
    }

    public void setMenuConfigId(String menuConfigId) {
        this.menuConfigId = menuConfigId;
    }


    public void setAutoBanner(boolean autoBanner) {
        this.autoBanner = autoBanner;
    }

    public boolean isAutoBanner() {
        return autoBanner;
    }

    @SerializedName("appstoreRating")
    private int appstoreRating;

    /**
     * The JSON key is viewOnMapLocation. The field and accessors drop Location.
     */
    @SerializedName("viewOnMapLocation")
    private int viewOnMap;

    /**
     * The JSON key is getDirectionsThankYou. The field name getDirections produces accessor names
     * getGetDirections and setGetDirections.
     */
    @SerializedName("getDirectionsThankYou")
    private int getDirections;

    @SerializedName("getDirectionsLocation")
    private int getDirectionsLocation;

    @SerializedName("knetId")
    private String knetId;
    /**
     * A separate flag from enableLightningPopUp, filled from its own key lightningPopup and
     * written once to the Parcel, between knetId and liveTrack.
     */
    @SerializedName("lightningPopup")
    private boolean lightningPopup;

    public int getAppstoreRating() {
        return appstoreRating;
    }

    public void setAppstoreRating(int appstoreRating) {
        this.appstoreRating = appstoreRating;
    }

    public int getViewOnMap() {
        return viewOnMap;
    }

    public void setViewOnMap(int viewOnMap) {
        this.viewOnMap = viewOnMap;
    }

    public int getGetDirections() {
        return getDirections;
    }

    public void setGetDirections(int getDirections) {
        this.getDirections = getDirections;
    }

    public int getGetDirectionsLocation() {
        return getDirectionsLocation;
    }

    public void setGetDirectionsLocation(int getDirectionsLocation) {
        this.getDirectionsLocation = getDirectionsLocation;
    }

    public String getKnetId() {
        return knetId;
    }

    public void setKnetId(String knetId) {
        this.knetId = knetId;
    }

    public boolean isLightningPopup() {
        return lightningPopup;
    }

    public void setLightningPopup(boolean lightningPopup) {
        this.lightningPopup = lightningPopup;
    }

    /**
     * Filled from thankYouPagePrepText and parcelled right after the second isLoyaltyEnabled int.
     */
    @SerializedName("thankYouPagePrepText")
    @Expose
    private ThankYouPagePrepTextModel thankYouPagePrepTextModel;

    /**
     * The JSON key checkOutPrepText uses a capital O, unlike the field name checkoutPrepTextModel.
     */
    @SerializedName("checkOutPrepText")
    @Expose
    private CheckoutPrepTextModel checkoutPrepTextModel;

    @SerializedName("paymentPrepPopUpText")
    @Expose
    private PaymentPrepPopUpText paymentPrepPopUpText;

    @SerializedName("prepTimeRange")
    private int prepTimeRange;

    /**
     * Declared as ArrayList rather than List because createStringArrayList returns an ArrayList,
     * and the accessors expose that type.
     */
    @SerializedName("fireStoreStatusEnable")
    private ArrayList<String> fireStoreStatusEnable;

    @SerializedName("prepTimeOrderMode")
    private ArrayList<String> prepTimeOrderMode;

    public ThankYouPagePrepTextModel getThankYouPagePrepTextModel() {
        return thankYouPagePrepTextModel;
    }

    public void setThankYouPagePrepTextModel(ThankYouPagePrepTextModel thankYouPagePrepTextModel) {
        this.thankYouPagePrepTextModel = thankYouPagePrepTextModel;
    }

    public CheckoutPrepTextModel getCheckoutPrepTextModel() {
        return checkoutPrepTextModel;
    }

    public void setCheckoutPrepTextModel(CheckoutPrepTextModel checkoutPrepTextModel) {
        this.checkoutPrepTextModel = checkoutPrepTextModel;
    }

    public PaymentPrepPopUpText getPaymentPrepPopUpText() {
        return paymentPrepPopUpText;
    }

    public void setPaymentPrepPopUpText(PaymentPrepPopUpText paymentPrepPopUpText) {
        this.paymentPrepPopUpText = paymentPrepPopUpText;
    }

    public int getPrepTimeRange() {
        return prepTimeRange;
    }

    public void setPrepTimeRange(int prepTimeRange) {
        this.prepTimeRange = prepTimeRange;
    }

    public ArrayList<String> getFireStoreStatusEnable() {
        return fireStoreStatusEnable;
    }

    public void setFireStoreStatusEnable(ArrayList<String> fireStoreStatusEnable) {
        this.fireStoreStatusEnable = fireStoreStatusEnable;
    }

    public ArrayList<String> getPrepTimeOrderMode() {
        return prepTimeOrderMode;
    }

    public void setPrepTimeOrderMode(ArrayList<String> prepTimeOrderMode) {
        this.prepTimeOrderMode = prepTimeOrderMode;
    }

    /**
     * enableWhatsapp and hideOtpSmsButton share the type EnableWhatsappModel but come from
     * different keys. Neither is written to the Parcel, so both are null in an instance rebuilt
     * from one.
     */
    @SerializedName("enableWhatsapp")
    private EnableWhatsappModel enableWhatsapp;

    @SerializedName("hideOtpSmsButton")
    private EnableWhatsappModel hideOtpSmsButton;

    /**
     * Filled from JSON but not written to the Parcel, so it is null after a round trip even when
     * the original had a value.
     */
    @Expose
    @SerializedName("nonDeliveryDefaultView")
    private String nonDeliveryDefaultView;

    /**
     * The three noonpay ints default to 0 when missing. They are parcelled together, in
     * declaration order, after showSpicyOptions.
     */
    @SerializedName("noonpayBspFirestoreTime")
    private int noonpayBspFirestoreTime;

    @SerializedName("noonpayBspFirestoreRetry")
    private int noonpayBspFirestoreRetry;

    @SerializedName("noonpayBspFirestoreRetryInterval")
    private int noonpayBspFirestoreRetryInterval;

    /**
     * A primitive flag, parcelled as a byte directly after countryAr.
     */
    @SerializedName("hitInventoryFe")
    private boolean hitInventoryFe;

    @SerializedName("loginPageBanner")
    private String loginPageBanner;

    @SerializedName("loginPageBannerAr")
    private String loginPageBannerAr;

    @SerializedName("ltoCategoryId")
    private int ltoCategoryId;

    @Expose
    @SerializedName("ltoDealCartItemsLimitExceed")
    private LtoDealCartItemsLimitExceed ltoDealCartItemsLimitExceed;

    @SerializedName("ltoDealCouponRestriction")
    private String ltoDealCouponRestriction;

    @SerializedName("ltoDealExpired")
    private String ltoDealExpired;

    @SerializedName("ltoDealExpiredWithNonLtoItems")
    private String ltoDealExpiredWithNonLtoItems;

    @SerializedName("ltoDealExpiredWithoutNonLtoItems")
    private String ltoDealExpiredWithoutNonLtoItems;

    @Expose
    @SerializedName("ltoDealItemQtyExceed")
    private LtoDealItemQtyExceed ltoDealItemQtyExceed;

    @SerializedName("ltoDealNotExist")
    private String ltoDealNotExist;

    @SerializedName("ltoEmptyClickHere")
    private int ltoEmptyClickHere;

    @SerializedName("luckyDrawCronDay")
    private int luckyDrawCronDay;

    @SerializedName("luckyDrawDuplicateInvoiceId")
    private String luckyDrawDuplicateInvoiceId;

    /**
     * A primitive, so a missing key means false. It is parcelled as a byte after
     * luckyDrawDuplicateInvoiceId.
     */
    @SerializedName("luckyDrawEnable")
    private boolean luckyDrawEnable;

    @Expose
    @SerializedName("luckyDrawLabel")
    private LuckyDrawLabel luckyDrawLabel;

    /**
     * The JSON key is checkoutOrderLabel, while the field is advanceOrderLabel. It has package
     * access, so code in the same package can assign it without the setter.
     */
    @SerializedName("checkoutOrderLabel")
    AdvanceOrderLabelResponse advanceOrderLabel;

    @SerializedName("enableKfcareGuestUser")
    private int enableKfcareGuestUser;

    @SerializedName("enableSetLocationPopUp")
    private boolean enableSetLocationPopUp;

    /**
     * Parcelled straight after isCurbSideVisible, far from howToReachTextHint, which is written
     * with the flat-name hints.
     */
    @SerializedName("howToReachNote")
    private String howToReachNote;

    /**
     * smallOrderFeeTitle and tncConsent are nested objects that are written twice in the Parcel
     * and read twice, as described at their writes.
     */
    @SerializedName("smallOrderFeeTitle")
    private SmallOrderFeeTitle smallOrderFeeTitle;

    @SerializedName("tncConsent")
    private TncConsent tncConsent;

    public EnableWhatsappModel getEnableWhatsapp() {
        return enableWhatsapp;
    }

    public void setEnableWhatsapp(EnableWhatsappModel enableWhatsapp) {
        this.enableWhatsapp = enableWhatsapp;
    }

    public EnableWhatsappModel getHideOtpSmsButton() {
        return hideOtpSmsButton;
    }

    public void setHideOtpSmsButton(EnableWhatsappModel hideOtpSmsButton) {
        this.hideOtpSmsButton = hideOtpSmsButton;
    }

    public String getNonDeliveryDefaultView() {
        return nonDeliveryDefaultView;
    }

    public void setNonDeliveryDefaultView(String nonDeliveryDefaultView) {
        this.nonDeliveryDefaultView = nonDeliveryDefaultView;
    }

    public int getNoonpayBspFirestoreTime() {
        return noonpayBspFirestoreTime;
    }

    public void setNoonpayBspFirestoreTime(int noonpayBspFirestoreTime) {
        this.noonpayBspFirestoreTime = noonpayBspFirestoreTime;
    }

    public int getNoonpayBspFirestoreRetry() {
        return noonpayBspFirestoreRetry;
    }

    public void setNoonpayBspFirestoreRetry(int noonpayBspFirestoreRetry) {
        this.noonpayBspFirestoreRetry = noonpayBspFirestoreRetry;
    }

    public int getNoonpayBspFirestoreRetryInterval() {
        return noonpayBspFirestoreRetryInterval;
    }

    public void setNoonpayBspFirestoreRetryInterval(int noonpayBspFirestoreRetryInterval) {
        this.noonpayBspFirestoreRetryInterval = noonpayBspFirestoreRetryInterval;
    }

    public boolean isHitInventoryFe() {
        return hitInventoryFe;
    }

    public void setHitInventoryFe(boolean hitInventoryFe) {
        this.hitInventoryFe = hitInventoryFe;
    }

    public String getLoginPageBanner() {
        return loginPageBanner;
    }

    public void setLoginPageBanner(String loginPageBanner) {
        this.loginPageBanner = loginPageBanner;
    }

    public String getLoginPageBannerAr() {
        return loginPageBannerAr;
    }

    public void setLoginPageBannerAr(String loginPageBannerAr) {
        this.loginPageBannerAr = loginPageBannerAr;
    }

    public int getLtoCategoryId() {
        return ltoCategoryId;
    }

    public void setLtoCategoryId(int ltoCategoryId) {
        this.ltoCategoryId = ltoCategoryId;
    }

    public LtoDealCartItemsLimitExceed getLtoDealCartItemsLimitExceed() {
        return ltoDealCartItemsLimitExceed;
    }

    public void setLtoDealCartItemsLimitExceed(LtoDealCartItemsLimitExceed ltoDealCartItemsLimitExceed) {
        this.ltoDealCartItemsLimitExceed = ltoDealCartItemsLimitExceed;
    }

    public String getLtoDealCouponRestriction() {
        return ltoDealCouponRestriction;
    }

    public void setLtoDealCouponRestriction(String ltoDealCouponRestriction) {
        this.ltoDealCouponRestriction = ltoDealCouponRestriction;
    }

    public String getLtoDealExpired() {
        return ltoDealExpired;
    }

    public void setLtoDealExpired(String ltoDealExpired) {
        this.ltoDealExpired = ltoDealExpired;
    }

    public String getLtoDealExpiredWithNonLtoItems() {
        return ltoDealExpiredWithNonLtoItems;
    }

    public void setLtoDealExpiredWithNonLtoItems(String ltoDealExpiredWithNonLtoItems) {
        this.ltoDealExpiredWithNonLtoItems = ltoDealExpiredWithNonLtoItems;
    }

    public String getLtoDealExpiredWithoutNonLtoItems() {
        return ltoDealExpiredWithoutNonLtoItems;
    }

    public void setLtoDealExpiredWithoutNonLtoItems(String ltoDealExpiredWithoutNonLtoItems) {
        this.ltoDealExpiredWithoutNonLtoItems = ltoDealExpiredWithoutNonLtoItems;
    }

    public LtoDealItemQtyExceed getLtoDealItemQtyExceed() {
        return ltoDealItemQtyExceed;
    }

    public void setLtoDealItemQtyExceed(LtoDealItemQtyExceed ltoDealItemQtyExceed) {
        this.ltoDealItemQtyExceed = ltoDealItemQtyExceed;
    }

    public String getLtoDealNotExist() {
        return ltoDealNotExist;
    }

    public void setLtoDealNotExist(String ltoDealNotExist) {
        this.ltoDealNotExist = ltoDealNotExist;
    }

    public int getLtoEmptyClickHere() {
        return ltoEmptyClickHere;
    }

    public void setLtoEmptyClickHere(int ltoEmptyClickHere) {
        this.ltoEmptyClickHere = ltoEmptyClickHere;
    }

    public int getLuckyDrawCronDay() {
        return luckyDrawCronDay;
    }

    public void setLuckyDrawCronDay(int luckyDrawCronDay) {
        this.luckyDrawCronDay = luckyDrawCronDay;
    }

    public String getLuckyDrawDuplicateInvoiceId() {
        return luckyDrawDuplicateInvoiceId;
    }

    public void setLuckyDrawDuplicateInvoiceId(String luckyDrawDuplicateInvoiceId) {
        this.luckyDrawDuplicateInvoiceId = luckyDrawDuplicateInvoiceId;
    }

    public boolean isLuckyDrawEnable() {
        return luckyDrawEnable;
    }

    public void setLuckyDrawEnable(boolean luckyDrawEnable) {
        this.luckyDrawEnable = luckyDrawEnable;
    }

    public LuckyDrawLabel getLuckyDrawLabel() {
        return luckyDrawLabel;
    }

    public void setLuckyDrawLabel(LuckyDrawLabel luckyDrawLabel) {
        this.luckyDrawLabel = luckyDrawLabel;
    }

    public AdvanceOrderLabelResponse getAdvanceOrderLabel() {
        return advanceOrderLabel;
    }

    public void setAdvanceOrderLabel(AdvanceOrderLabelResponse advanceOrderLabel) {
        this.advanceOrderLabel = advanceOrderLabel;
    }

    public int getEnableKfcareGuestUser() {
        return enableKfcareGuestUser;
    }

    public void setEnableKfcareGuestUser(int enableKfcareGuestUser) {
        this.enableKfcareGuestUser = enableKfcareGuestUser;
    }

    public boolean isEnableSetLocationPopUp() {
        return enableSetLocationPopUp;
    }

    public void setEnableSetLocationPopUp(boolean enableSetLocationPopUp) {
        this.enableSetLocationPopUp = enableSetLocationPopUp;
    }

    public String getHowToReachNote() {
        return howToReachNote;
    }

    public void setHowToReachNote(String howToReachNote) {
        this.howToReachNote = howToReachNote;
    }

    public SmallOrderFeeTitle getSmallOrderFeeTitle() {
        return smallOrderFeeTitle;
    }

    public void setSmallOrderFeeTitle(SmallOrderFeeTitle smallOrderFeeTitle) {
        this.smallOrderFeeTitle = smallOrderFeeTitle;
    }

    public TncConsent getTncConsent() {
        return tncConsent;
    }

    public void setTncConsent(TncConsent tncConsent) {
        this.tncConsent = tncConsent;
    }
}
