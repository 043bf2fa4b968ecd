/*
 * Holds one country's configuration, as received in JSON, and carries it between Android
 * components inside a Parcel. The @SerializedName annotations map JSON keys onto the public fields
 * for Gson, and several keys differ from their field names. The parcel constructor and
 * writeToParcel handle the same fields in the same order and with matching Parcel types, because a
 * Parcel stores bare values with no names. CREATOR sends unparcelling through that constructor.
 * The rest is plain getters and setters that check nothing, so a field holds whatever Gson, the
 * parcel constructor or the last caller put there.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.model.ab_test.AbTestConfig;
import com.sydevan.me.data.model.advance_order_label.AdvanceOrderLabelResponse;
import com.torlevex.api.model.config.floating_menu.Floating;
import com.torlevex.api.model.homeresponse.Medium;
import com.torlevex.api.model.config.NotifyOrderStatus;
import com.sydevan.me.data.model.notification_center.NotificationCenterData;
import com.sydevan.me.data.model.qrPickUp.StoreQRPopupData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields are public and also have accessors, so Gson, the parcel code and callers all read and
 * write the same storage. A JSON key that is absent leaves the field's Java default: 0 for
 * numbers, false for booleans, null for objects and lists. Adding a field means adding it to the
 * JSON mapping and to both parcel methods, at the same position in each.
 */
public class ContrySpecificValidation implements Parcelable {

    @Expose
    @SerializedName("country")
    public String country;
    @Expose
    @SerializedName("defaultCCode")
    public String defaultCCode;
    /**
     * This is a plain int, so a payload without "phnLength" leaves 0 here. Nothing in this class
     * checks it against phnRegex.
     */
    @Expose
    @SerializedName("phnLength")
    public int phnLength;
    @Expose
    @SerializedName("phnRegex")
    public String phnRegex;
    @Expose
    @SerializedName("customerCare")
    public String customerCare;
    @Expose
    @SerializedName("supportEmail")
    public String supportEmail;
    /**
     * The int is stored exactly as received and is not turned into a boolean here. It is parcelled
     * right after supportEmail, while its neighbour cardOnDelivery is parcelled much later in the
     * stream.
     */
    @Expose
    @SerializedName("cashondelivery")
    public int cashondelivery;
    /**
     * The JSON key is all lowercase ("cardondelivery") and the field is camel case. Renaming the
     * field is harmless, but the annotation string has to stay. In the parcel this value comes
     * after the three retry ints near the end, not beside cashondelivery.
     */
    @Expose
    @SerializedName("cardondelivery")
    public int cardOnDelivery;
    @Expose
    @SerializedName("cardpaymentId")
    public int cardpaymentId;
    /**
     * This is one of several float minimum amounts, one per order mode. Each one is parcelled with
     * writeFloat/readFloat, so changing its type to double means changing both calls together.
     */
    @Expose
    @SerializedName("minOrderAmount")
    public float minOrderAmount;
    @Expose
    @SerializedName("homeOverlay")
    public Medium homeOverlay;
    /**
     * The key "addressType" fills this list. A missing key leaves it null, and null also survives
     * the parcel round trip.
     */
    @Expose
    @SerializedName("addressType")
    public List<AddressTypeConfig> addressTypeConfigs;
    @Expose
    @SerializedName("cartPurge")
    public CartPurge cartPurge;
    @Expose
    @SerializedName("flagImage")
    public String flagImage;
    /**
     * The key "defaultDlvryInst" maps to this list. The list is parcelled as a typed list through
     * Instructions.CREATOR, so the element type has to stay Parcelable.
     */
    @Expose
    @SerializedName("defaultDlvryInst")
    public List<Instructions> deliveryInstructions;
    @Expose
    @SerializedName("specialCookingInstrPlaceholder")
    public String specialCookingInstrPlaceholder;
    @Expose
    @SerializedName("specialCookingInstrNote")
    public String specialCookingInstrNote;
    /**
     * The explicit null matches the Java default, so a payload without the key leaves null. The
     * parcel constructor replaces it with a new list, so an instance rebuilt from a Parcel never
     * has null here.
     */
    @Expose
    @SerializedName("countryGeoFenceCoords")
    public List<List<Double>> countryGeoFenceCoords = null;

    /**
     * This long and the next one are parcelled with writeLong/readLong, one right after the other,
     * just after showDeliveryInstructions.
     */
    @Expose
    @SerializedName("eidLottieStartTime")
    public long eidLottieStartTime;
    @Expose
    @SerializedName("eidLottieEndTime")
    public long eidLottieEndTime;
    @Expose
    @SerializedName("carHopInstrPlaceholder")
    public String carHopInstrPlaceholder;
    /**
     * The key is "carHopInstrNode", spelt as the field is. The parcel writes it straight after
     * carHopInstrPlaceholder.
     */
    @Expose
    @SerializedName("carHopInstrNode")
    public String carHopInstrNode;

    /**
     * This is a long and must keep using readLong/writeLong. In the stream it sits between
     * fullCountryName and shortCountryName, which is not where it is declared.
     */
    @Expose
    @SerializedName("bannerTimeInterval")
    public long bannerTimeInterval;
    @SerializedName("defaultMenuId")
    public int defaultMenuId;
    @SerializedName("constants")
    public CountryConstants constants;
    @SerializedName("fullCountryName")
    public String fullCountryName;

    @Expose
    @SerializedName("shortCountryName")
    public String shortCountryName;

    @Expose
    @SerializedName("showDeliveryInstructions")
    public boolean showDeliveryInstructions;

    /**
     * The key "dineInInstr" fills dineInstruction. The object is parcelled through
     * readParcelable/writeParcelable with its own class loader.
     */
    @Expose
    @SerializedName("dineInInstr")
    public DineInstruction dineInstruction;

    /**
     * This int flag is kept as received. In the stream it is followed by storeQRPopupData, which
     * it sits next to.
     */
    @Expose
    @SerializedName("enableQRStore")
    public int enableQRStore;
    @Expose
    @SerializedName("storeQRPopupData")
    public StoreQRPopupData storeQRPopupData;

    @Expose
    @SerializedName("minOrderAmountPickup")
    public float minOrderAmountPickup;

    @Expose
    @SerializedName("minOrderAmountDineIn")
    public float minOrderAmountDineIn;

    /**
     * This boolean is parcelled as a byte: it is the first of the closing three values in the
     * stream, and both minimum-amount floats for carhop and drive-thru come after it.
     */
    @Expose
    @SerializedName("autoBanner")
    public boolean autoBanner;

    @SerializedName("defaultLanguage")
    public String defaultLanguage;

    /**
     * This int and the next three are parcelled as four consecutive ints right after
     * defaultLanguage, in the order they are declared.
     */
    @SerializedName("enableReorder")
    public int enableReorder;

    @SerializedName("enableOneClick")
    public int enableOneClick;

    @SerializedName("enableZeroClick")
    public int enableZeroClick;

    @SerializedName("reorderInterval")
    public int reorderInterval;

    @SerializedName("makeMealTitle")
    public String makeMealTitle;

    @SerializedName("makeMealMessage")
    public String makeMealMessage;

    /**
     * The title, message and status are parcelled together in that order, with the two strings
     * first and the int last.
     */
    @SerializedName("makeMealStatus")
    public int makeMealStatus;
    @Expose
    @SerializedName("countrySwitchInterval")
    public int countrySwitchInterval;
    @SerializedName("googlePayPaymentId")
    public int googlePayPaymentId;
    /**
     * The field is a primitive boolean, but its getter and setter use Boolean. That means boxing
     * on the way out and unboxing on the way in.
     */
    @SerializedName("enableCountryGeoFence")
    public boolean enableCountryGeoFence;

    @SerializedName("enableAddOnDrawer")
    public int enableAddOnDrawer;

    /**
     * This coordinate and defaultLng are parcelled as doubles, right after countrySwitchInterval.
     */
    @SerializedName("defaultLat")
    public double defaultLat;

    @SerializedName("defaultLng")
    public double defaultLng;

    /**
     * The key "minOrderAmountCarhop" fills minCarhopAmount. It is the second-last value in the
     * stream, after autoBanner.
     */
    @SerializedName("minOrderAmountCarhop")
    public float minCarhopAmount;

    @SerializedName("minOrderAmountDriveThru")
    public float minOrderAmountDriveThru;

    @SerializedName("isVatEnabled")
    public int isVatEnabled;

    @SerializedName("buildingNameTextHint")
    public String buildingNameTextHint;

    @SerializedName("buildingNameNote")
    public String buildingNameNote;

    @SerializedName("currency")
    public String currency;

    /**
     * This int is stored as received. Nothing here applies it to minOrderAmount or any other
     * amount.
     */
    @SerializedName("decimal")
    public int decimal;

    @SerializedName("defaultPickupScreen")
    public String defaultPickupScreen;

    @SerializedName("isScanEnabledonHome")
    public boolean isScanEnabledonHome;

    /**
     * The key "isScanEnabledonLocation" maps to isQrenabledonlocation. When matching a server
     * payload, search by the annotation string, not the field name.
     */
    @SerializedName("isScanEnabledonLocation")
    public boolean isQrenabledonlocation;

    @SerializedName("lottieFileName")
    public String lottieFileName;

    @SerializedName("lottieFrequencyInDays")
    public int lottieFrequencyInDays;

    /**
     * The key "numberHint" fills mobilNumberHint.
     */
    @SerializedName("numberHint")
    public String mobilNumberHint;

    @SerializedName("defaultMenuTempId")
    public int defaultMenuTempId;

    @SerializedName("floating")
    public Floating floating;
    @SerializedName("noonpayBspExpirationTime")
    public long noonpayBspExpirationTime;

    /**
     * The field name starts with a capital letter, and its setter assigns it without using this.
     */
    @SerializedName("ReorderPopUpText")
    public String ReorderPopUpText;

    @SerializedName("notifyOrderStatus")
    public NotifyOrderStatus notifyOrderStatus;

    @SerializedName("numberStartWithRegex")
    public String numberStartWithRegex;

    @SerializedName("advanceOrder")
    public boolean advanceOrder;

    /**
     * This is a typed list parcelled through AdvanceOrderServiceStatus.CREATOR. It sits between
     * the two advance-order booleans in the stream.
     */
    @SerializedName("advanceOrderServiceStatus")
    public List<AdvanceOrderServiceStatus> advanceOrderServiceStatus;

    /**
     * This is the only snake_case key in the class. It maps to the camel-case field
     * advanceOrderVisibility.
     */
    @SerializedName("advance_order_visibility")
    public boolean advanceOrderVisibility;

    @SerializedName("advanceOrderPrepairationString")
    public String advanceOrderPrepairationString;

    @SerializedName("liveTrackLottie")
    public LiveTrackLottie liveTrackLottie;

    @SerializedName("timezone")
    public String timezone;

    @Expose
    @SerializedName("payondelivery")
    public int payondelivery;

    @SerializedName("addressModesVisibilityOnHome")
    public int addressModesVisibilityOnHome;

    @SerializedName("flatNameNote")
    public String flatNameNote;

    @SerializedName("flatNameTextHint")
    public String flatNameTextHint;

    @SerializedName("howToReachTextHint")
    public String howToReachTextHint;

    /**
     * This typed list and abTestStatus are parcelled next to each other, list first.
     */
    @SerializedName("abTestConfig")
    public List<AbTestConfig> abTestConfig;

    @SerializedName("abTestStatus")
    public int abTestStatus;

    @SerializedName("countrySchema")
    public String countrySchema;

    @SerializedName("lightningPayFaqId")
    public String lightningPayFaqId;

    @SerializedName("lightningPayTerms")
    public String lightningPayTerms;

    /**
     * The boolean is parcelled as one byte, between lightningPayTerms and lightningPayMaxAmount.
     */
    @SerializedName("lightningPay")
    public boolean lightningPay;

    @SerializedName("lightningPayMaxAmount")
    public float lightningPayMaxAmount;

    @SerializedName("lightningPayPrePaymentTimer")
    public int lightningPayPrePaymentTimer;

    @SerializedName("goGreenConfig")
    public GoGreenConfig goGreenConfig;

    @SerializedName("couponConfig")
    public CouponConfig couponConfig;

    @SerializedName("showSpicyOptions")
    public int showSpicyOptions;

    @SerializedName("noonpayBspFirestoreTime")
    public int noonpayBspFirestoreTime;

    @SerializedName("noonpayBspFirestoreRetry")
    public int noonpayBspFirestoreRetry;

    @SerializedName("noonpayBspFirestoreRetryInterval")
    public int noonpayBspFirestoreRetryInterval;

    /**
     * The key "checkoutOrderLabel" fills the field advanceOrderLabel, so the JSON name and the
     * Java name share no wording.
     */
    @SerializedName("checkoutOrderLabel")
    public AdvanceOrderLabelResponse advanceOrderLabel;

    /**
     * The JSON key and the field name differ here and on the next field. This int and the
     * following two ints are parcelled in a row, right after advanceOrderLabel.
     */
    @SerializedName("enableKfcareLeftNav")
    public int kfcCareOnSideMenu;

    @SerializedName("enableKfcareOrderPage")
    public int kfcCareOnOrderPage;

    @SerializedName("enableKfcareGuestUser")
    public int enableKfcareGuestUser;

    @SerializedName("kfcareNumberRegex")
    public String kfcareNumberRegex;

    /**
     * The key ends in "Popup", with a lowercase p, while the field ends in "PopUp". A rename that
     * tidies this up must leave the annotation string unchanged.
     */
    @SerializedName("enableLightningPopup")
    public boolean enableLightningPopUp;

    /**
     * The key "enableDynamicDeliveryTooltip" fills enableDynamicDeliveryText.
     */
    @SerializedName("enableDynamicDeliveryTooltip")
    public boolean enableDynamicDeliveryText;

    /**
     * The key "deliveryFeeBreakupTitle" fills deliveryFeeBreakupPlaceholder. The next field,
     * deliveryFeeBreakup, is parcelled right after it.
     */
    @SerializedName("deliveryFeeBreakupTitle")
    public String deliveryFeeBreakupPlaceholder;

    @SerializedName("deliveryFeeBreakup")
    public String deliveryFeeBreakup;

    @SerializedName("isLoyaltyEnabled")
    public int isLoyaltyEnabled;

    @SerializedName("integratedSdk")
    public String integratedSdk;

    @SerializedName("orderPendingTime")
    public int orderPendingTime;

    @SerializedName("notificationCenter")
    public NotificationCenterData notificationCenterData;

    /**
     * This is a Boolean wrapper, so after JSON it can be null, true or false. The parcel keeps
     * only two states: null is written as 0 and read back as false. After a round trip the field
     * is never null.
     */
    @SerializedName("enableApiErrorEvents")
    public Boolean enableApiErrorEvents;

    /**
     * Android looks up this public static field named CREATOR when rebuilding the object from a
     * Parcel. createFromParcel sends all reading to the parcel constructor.
     */
    public static final Creator<ContrySpecificValidation> CREATOR = new Creator<ContrySpecificValidation>() {
        @Override
        public ContrySpecificValidation createFromParcel(Parcel in) {
            return new ContrySpecificValidation(in);
        }

        @Override
        public ContrySpecificValidation[] newArray(int size) {
            // The array has the requested size and every element is null. The framework fills it.
            return new ContrySpecificValidation[size];
        }
    };

    /**
     * This no-arg constructor lets Gson create an instance and run the field initializers before
     * it fills in the keys that are present.
     */
    public ContrySpecificValidation() {}

    /**
     * Reads every value back in exactly the order writeToParcel wrote it. If one write is added,
     * dropped or retyped without the matching read, every later value shifts. For example, an
     * extra writeInt before writeFloat(minOrderAmount) would make readFloat decode those int bits,
     * and each read after it would be off by one slot.
     */
    public ContrySpecificValidation(Parcel in) {
        country = in.readString();
        defaultCCode = in.readString();
        phnLength = in.readInt();
        phnRegex = in.readString();
        customerCare = in.readString();
        supportEmail = in.readString();
        cashondelivery = in.readInt();
        cardpaymentId = in.readInt();
        minOrderAmount = in.readFloat();
        // readParcelable uses the class loader of the expected type to find the class name stored
        // in the stream. A null written by writeParcelable comes back as null.
        homeOverlay = in.readParcelable(Medium.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, so a null list
        // stays null. An empty list comes back as a new empty ArrayList.
        addressTypeConfigs = in.createTypedArrayList(AddressTypeConfig.CREATOR);
        cartPurge = in.readParcelable(CartPurge.class.getClassLoader());
        flagImage = in.readString();
        defaultMenuId = in.readInt();
        constants = in.readParcelable(CountryConstants.class.getClassLoader());
        fullCountryName = in.readString();
        bannerTimeInterval = in.readLong();
        shortCountryName = in.readString();
        deliveryInstructions = in.createTypedArrayList(Instructions.CREATOR);
        specialCookingInstrPlaceholder = in.readString();
        specialCookingInstrNote = in.readString();
        // blobResourceVersion is declared far below, but its slot in the stream is here, between
        // specialCookingInstrNote and minOrderAmountPickup.
        blobResourceVersion = in.readString();
        minOrderAmountPickup = in.readFloat();
        // A boolean travels as one byte. true was written as 1, and any nonzero byte reads back as
        // true, so 1 gives true and 0 gives false.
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
        // The list is created before readList fills it, so the field is never null afterwards. If
        // the field was null when written, writeList wrote a negative count and readList adds
        // nothing, which leaves an empty list. Each inner coordinate list is read back through
        // readValue.
        this.countryGeoFenceCoords = new ArrayList<>();
        in.readList(this.countryGeoFenceCoords,PolygonLatLng.class.getClassLoader());
        // isLocationPassEnabled is declared further down, but its slot is here, right after the
        // geofence coordinates.
        isLocationPassEnabled = in.readInt();
        countrySwitchInterval = in.readInt();
        defaultLat = in.readDouble();
        defaultLng = in.readDouble();
        isVatEnabled = in.readInt();
        buildingNameTextHint = in.readString();
        buildingNameNote = in.readString();
        currency = in.readString();
        decimal = in.readInt();
        defaultPickupScreen = in.readString();
        isScanEnabledonHome = in.readByte() != 0;
        isQrenabledonlocation = in.readByte() != 0;
        lottieFileName = in.readString();
        lottieFrequencyInDays = in.readInt();
        mobilNumberHint = in.readString();
        defaultMenuTempId = in.readInt();
        floating = in.readParcelable(Floating.class.getClassLoader());
        noonpayBspExpirationTime = in.readLong();
        ReorderPopUpText = in.readString();
        notifyOrderStatus = in.readParcelable(NotifyOrderStatus.class.getClassLoader());
        numberStartWithRegex = in.readString();
        advanceOrder = in.readByte() != 0;
        advanceOrderServiceStatus = in.createTypedArrayList(AdvanceOrderServiceStatus.CREATOR);
        advanceOrderVisibility = in.readByte() != 0;
        advanceOrderPrepairationString = in.readString();
        liveTrackLottie = in.readParcelable(LiveTrackLottie.class.getClassLoader());
        timezone = in.readString();
        payondelivery = in.readInt();
        addressModesVisibilityOnHome = in.readInt();
        flatNameNote = in.readString();
        flatNameTextHint = in.readString();
        howToReachTextHint = in.readString();
        // The typed list comes back through AbTestConfig.CREATOR. A null list stays null.
        abTestConfig = in.createTypedArrayList(AbTestConfig.CREATOR);
        abTestStatus = in.readInt();
        countrySchema = in.readString();
        lightningPayFaqId = in.readString();
        lightningPayTerms = in.readString();
        lightningPay = in.readByte() != 0;
        lightningPayMaxAmount = in.readFloat();
        lightningPayPrePaymentTimer = in.readInt();
        goGreenConfig = in.readParcelable(GoGreenConfig.class.getClassLoader());
        couponConfig = in.readParcelable(CouponConfig.class.getClassLoader());
        showSpicyOptions = in.readInt();
        noonpayBspFirestoreTime = in.readInt();
        noonpayBspFirestoreRetry = in.readInt();
        noonpayBspFirestoreRetryInterval = in.readInt();
        // cardOnDelivery is read here, after the three retry ints, to match its write position.
        // Its position next to the other payment ints earlier in the stream is not used.
        cardOnDelivery = in.readInt();
        advanceOrderLabel = in.readParcelable(AdvanceOrderLabelResponse.class.getClassLoader());
        kfcCareOnSideMenu = in.readInt();
        kfcCareOnOrderPage = in.readInt();
        enableKfcareGuestUser = in.readInt();
        kfcareNumberRegex = in.readString();
        enableLightningPopUp = in.readByte() != 0;
        enableDynamicDeliveryText = in.readByte() != 0;
        deliveryFeeBreakupPlaceholder = in.readString();
        deliveryFeeBreakup = in.readString();
        isLoyaltyEnabled = in.readInt();
        integratedSdk = in.readString();
        orderPendingTime = in.readInt();
        notificationCenterData = in.readParcelable(NotificationCenterData.class.getClassLoader());
        // The comparison produces a primitive boolean that is boxed into the Boolean field. An
        // unparcelled instance therefore always holds TRUE or FALSE, never null.
        enableApiErrorEvents = in.readByte() != 0;
        // Last fields in the stream. Anything new should follow them both here and in writeToParcel.
        autoBanner = in.readByte() != 0;
        // These two floats are the last reads, after autoBanner. A new field has to be added after
        // them here and after the matching writes in writeToParcel.
        minCarhopAmount = in.readFloat();
        minOrderAmountDriveThru = in.readFloat();
    }

    @Override
    public int describeContents() {
        // Returning 0 tells the framework that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each value in the same order that the parcel constructor reads it. The write
        // method and the read method have to change together.
        dest.writeString(country);
        dest.writeString(defaultCCode);
        dest.writeInt(phnLength);
        dest.writeString(phnRegex);
        dest.writeString(customerCare);
        dest.writeString(supportEmail);
        dest.writeInt(cashondelivery);
        dest.writeInt(cardpaymentId);
        dest.writeFloat(minOrderAmount);
        // writeParcelable writes the object's class name and then its contents, or a null marker.
        // The flags are passed through to nested objects unchanged.
        dest.writeParcelable(homeOverlay, flags);
        // writeTypedList writes a count of -1 for a null list, which createTypedArrayList turns
        // back into null.
        dest.writeTypedList(addressTypeConfigs);
        dest.writeParcelable(cartPurge, flags);
        dest.writeString(flagImage);
        dest.writeInt(defaultMenuId);
        dest.writeParcelable(constants, flags);
        dest.writeString(fullCountryName);
        dest.writeLong(bannerTimeInterval);
        dest.writeString(shortCountryName);
        dest.writeTypedList(deliveryInstructions);
        dest.writeString(specialCookingInstrPlaceholder);
        dest.writeString(specialCookingInstrNote);
        dest.writeString(blobResourceVersion);
        dest.writeFloat(minOrderAmountPickup);
        // The boolean becomes 1 or 0 so that the read side's != 0 test gets it back. Every boolean
        // field in the stream uses this pattern.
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
        // writeList writes the outer count, then each inner List through writeValue, which stores
        // its Double elements as well. A null outer list is written as a negative count.
        dest.writeList(countryGeoFenceCoords);
        dest.writeInt(isLocationPassEnabled);
        dest.writeInt(countrySwitchInterval);
        dest.writeDouble(defaultLat);
        dest.writeDouble(defaultLng);
        dest.writeInt(isVatEnabled);
        dest.writeString(buildingNameTextHint);
        dest.writeString(buildingNameNote);
        dest.writeString(currency);
        dest.writeInt(decimal);
        dest.writeString(defaultPickupScreen);
        dest.writeByte((byte) (isScanEnabledonHome ? 1 : 0));
        dest.writeByte((byte) (isQrenabledonlocation ? 1 : 0));
        dest.writeString(lottieFileName);
        dest.writeInt(lottieFrequencyInDays);
        dest.writeString(mobilNumberHint);
        dest.writeInt(defaultMenuTempId);
        dest.writeParcelable(floating, flags);
        dest.writeLong(noonpayBspExpirationTime);
        dest.writeString(ReorderPopUpText);
        // notifyOrderStatus goes between ReorderPopUpText and numberStartWithRegex, as on the read
        // side.
        dest.writeParcelable(notifyOrderStatus,flags);
        dest.writeString(numberStartWithRegex);
        dest.writeByte((byte) (advanceOrder ? 1 : 0));
        dest.writeTypedList(advanceOrderServiceStatus);
        dest.writeByte((byte) (advanceOrderVisibility ? 1 : 0));
        dest.writeString(advanceOrderPrepairationString);
        dest.writeParcelable(liveTrackLottie, flags);
        dest.writeString(timezone);
        dest.writeInt(payondelivery);
        dest.writeInt(addressModesVisibilityOnHome);
        dest.writeString(flatNameNote);
        dest.writeString(flatNameTextHint);
        dest.writeString(howToReachTextHint);
        dest.writeTypedList(abTestConfig);
        dest.writeInt(abTestStatus);
        dest.writeString(countrySchema);
        dest.writeString(lightningPayFaqId);
        dest.writeString(lightningPayTerms);
        dest.writeByte((byte) (lightningPay ? 1 : 0));
        dest.writeFloat(lightningPayMaxAmount);
        dest.writeInt(lightningPayPrePaymentTimer);
        dest.writeParcelable(goGreenConfig, flags);
        dest.writeParcelable(couponConfig, flags);
        dest.writeInt(showSpicyOptions);
        dest.writeInt(noonpayBspFirestoreTime);
        dest.writeInt(noonpayBspFirestoreRetry);
        dest.writeInt(noonpayBspFirestoreRetryInterval);
        dest.writeInt(cardOnDelivery);
        dest.writeParcelable(advanceOrderLabel, flags);
        dest.writeInt(kfcCareOnSideMenu);
        dest.writeInt(kfcCareOnOrderPage);
        dest.writeInt(enableKfcareGuestUser);
        dest.writeString(kfcareNumberRegex);
        dest.writeByte((byte) (enableLightningPopUp ? 1 : 0));
        dest.writeByte((byte) (enableDynamicDeliveryText ? 1 : 0));
        dest.writeString(deliveryFeeBreakupPlaceholder);
        dest.writeString(deliveryFeeBreakup);
        dest.writeInt(isLoyaltyEnabled);
        dest.writeString(integratedSdk);
        dest.writeInt(orderPendingTime);
        // The nested object is written with the same flags as the other parcelables. On the read
        // side it is rebuilt with NotificationCenterData's class loader.
        dest.writeParcelable(notificationCenterData,flags);
        // a missing value is written as false
        dest.writeByte((byte) (Boolean.TRUE.equals(enableApiErrorEvents) ? 1 : 0));
        // Final writes; they mirror the final reads in the parcel constructor.
        dest.writeByte((byte) (autoBanner ? 1 : 0));
        // The two float minimum amounts close the stream, after autoBanner. New writes go after
        // them and must be read in the same place.
        dest.writeFloat(minCarhopAmount);
        dest.writeFloat(minOrderAmountDriveThru);
    }

    /**
     * Returns the same static CREATOR instance each time.
     */
    public static Creator<ContrySpecificValidation> getCREATOR() {
        return CREATOR;
    }

    /**
     * The JSON key for this object is "checkoutOrderLabel", not a name built from the accessor.
     */
    public AdvanceOrderLabelResponse getAdvanceOrderLabel() {
        return advanceOrderLabel;
    }

    public void setAdvanceOrderLabel(AdvanceOrderLabelResponse advanceOrderLabel) {
        this.advanceOrderLabel = advanceOrderLabel;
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

    public int getShowSpicyOptions() {
        return showSpicyOptions;
    }

    public void setShowSpicyOptions(int showSpicyOptions) {
        this.showSpicyOptions = showSpicyOptions;
    }

    public CouponConfig getCouponConfig() {
        return couponConfig;
    }

    public void setCouponConfig(CouponConfig couponConfig) {
        this.couponConfig = couponConfig;
    }

    public GoGreenConfig getGoGreenConfig() {
        return goGreenConfig;
    }

    public void setGoGreenConfig(GoGreenConfig goGreenConfig) {
        this.goGreenConfig = goGreenConfig;
    }

    public int getLightningPayPrePaymentTimer() {
        return lightningPayPrePaymentTimer;
    }

    public void setLightningPayPrePaymentTimer(int lightningPayPrePaymentTimer) {
        this.lightningPayPrePaymentTimer = lightningPayPrePaymentTimer;
    }

    public float getLightningPayMaxAmount() {
        return lightningPayMaxAmount;
    }

    public void setLightningPayMaxAmount(float lightningPayMaxAmount) {
        this.lightningPayMaxAmount = lightningPayMaxAmount;
    }

    public boolean isLightningPay() {
        return lightningPay;
    }

    public void setLightningPay(boolean lightningPay) {
        this.lightningPay = lightningPay;
    }

    public String getLightningPayTerms() {
        return lightningPayTerms;
    }

    public void setLightningPayTerms(String lightningPayTerms) {
        this.lightningPayTerms = lightningPayTerms;
    }

    public String getLightningPayFaqId() {
        return lightningPayFaqId;
    }

    public void setLightningPayFaqId(String lightningPayFaqId) {
        this.lightningPayFaqId = lightningPayFaqId;
    }

    public String getCountrySchema() {
        return countrySchema;
    }

    public void setCountrySchema(String countrySchema) {
        this.countrySchema = countrySchema;
    }

    public int getAbTestStatus() {
        return abTestStatus;
    }

    public void setAbTestStatus(int abTestStatus) {
        this.abTestStatus = abTestStatus;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object and
     * in any later parcel write.
     */
    public List<AbTestConfig> getAbTestConfig() {
        return abTestConfig;
    }

    public void setAbTestConfig(List<AbTestConfig> abTestConfig) {
        this.abTestConfig = abTestConfig;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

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
     * Returns the live list, which can be null when the key was missing from JSON.
     */
    public List<AddressTypeConfig> getAddressTypeConfigs() {
        return addressTypeConfigs;
    }

    public void setAddressTypeConfigs(List<AddressTypeConfig> addressTypeConfigs) {
        this.addressTypeConfigs = addressTypeConfigs;
    }

    public String getFlagImage() {
        return flagImage;
    }

    public void setFlagImage(String flagImage) {
        this.flagImage = flagImage;
    }

    public CartPurge getCartPurge() {
        return cartPurge;
    }

    public void setCartPurge(CartPurge cartPurge) {
        this.cartPurge = cartPurge;
    }

    public int getDefaultMenuId() {
        return defaultMenuId;
    }

    public void setDefaultMenuId(int defaultMenuId) {
        this.defaultMenuId = defaultMenuId;
    }

    public CountryConstants getConstants() {
        return constants;
    }

    public void setConstants(CountryConstants constants) {
        this.constants = constants;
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

    /**
     * The accessor pair sits above the field declaration. In the stream the value sits between
     * specialCookingInstrNote and minOrderAmountPickup.
     */
    public String getBlobResourceVersion() {
        return blobResourceVersion;
    }

    public void setBlobResourceVersion(String blobResourceVersion) {
        this.blobResourceVersion = blobResourceVersion;
    }

    @Expose
    @SerializedName("blobResourceVersion")
    public String blobResourceVersion;

    public String getShortCountryName() {
        return shortCountryName;
    }

    public void setShortCountryName(String shortCountryName) {
        this.shortCountryName = shortCountryName;
    }

    public float getMinOrderAmountPickup() {
        return minOrderAmountPickup;
    }

    public void setMinOrderAmountPickup(float minOrderAmountPickup) {
        this.minOrderAmountPickup = minOrderAmountPickup;
    }

    public List<Instructions> getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public void setDeliveryInstructions(List<Instructions> deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    public String getSpecialCookingInstrPlaceholder() {
        return specialCookingInstrPlaceholder;
    }

    public void setSpecialCookingInstrPlaceholder(String specialCookingInstrPlaceholder) {
        this.specialCookingInstrPlaceholder = specialCookingInstrPlaceholder;
    }

    public String getSpecialCookingInstrNote() {
        return specialCookingInstrNote;
    }

    public void setSpecialCookingInstrNote(String specialCookingInstrNote) {
        this.specialCookingInstrNote = specialCookingInstrNote;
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

    public String getCarHopInstrPlaceholder() {
        return carHopInstrPlaceholder;
    }

    public void setCarHopInstrPlaceholder(String carHopInstrPlaceholder) {
        this.carHopInstrPlaceholder = carHopInstrPlaceholder;
    }

    public String getCarHopInstrNode() {
        return carHopInstrNode;
    }

    public void setCarHopInstrNode(String carHopInstrNode) {
        this.carHopInstrNode = carHopInstrNode;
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

    public int getCountrySwitchInterval() {
        return countrySwitchInterval;
    }

    public void setCountrySwitchInterval(int countrySwitchInterval) {
        this.countrySwitchInterval = countrySwitchInterval;
    }

    public int getGooglePayPaymentId() {
        return googlePayPaymentId;
    }

    public void setGooglePayPaymentId(int googlePayPaymentId) {
        this.googlePayPaymentId = googlePayPaymentId;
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

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getEnableCountryGeoFence() {
        return enableCountryGeoFence;
    }

    /**
     * Unboxes into the primitive field, so passing null throws NullPointerException. Callers must
     * pass TRUE or FALSE.
     */
    public void setEnableCountryGeoFence(Boolean enableCountryGeoFence) {
        this.enableCountryGeoFence = enableCountryGeoFence;
    }

    public int getEnableAddOnDrawer() {
        return enableAddOnDrawer;
    }

    public void setEnableAddOnDrawer(int enableAddOnDrawer) {
        this.enableAddOnDrawer = enableAddOnDrawer;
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

    /**
     * Returns the stored list itself. After unparcelling it is a non-null list, possibly empty,
     * while after JSON it is null when the key was missing.
     */
    public List<List<Double>> getCountryGeoFenceCoords() {
        return countryGeoFenceCoords;
    }

    public void setCountryGeoFenceCoords(List<List<Double>> countryGeoFenceCoords) {
        this.countryGeoFenceCoords = countryGeoFenceCoords;
    }

    public int getIsLocationPassEnabled() {
        return isLocationPassEnabled;
    }

    public void setIsLocationPassEnabled(int isLocationPassEnabled) {
        this.isLocationPassEnabled = isLocationPassEnabled;
    }

    /**
     * Declared down here, but parcelled right after countryGeoFenceCoords.
     */
    @Expose
    @SerializedName("isLocationPassEnabled")
    public int isLocationPassEnabled;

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

    /**
     * The JSON key behind this value is "minOrderAmountCarhop".
     */
    public float getMinCarhopAmount() {
        return minCarhopAmount;
    }

    public void setMinCarhopAmount(float minCarhopAmount) {
        this.minCarhopAmount = minCarhopAmount;
    }

    public float getMinOrderAmountDriveThru() {
        return minOrderAmountDriveThru;
    }

    public void setMinOrderAmountDriveThru(float minOrderAmountDriveThru) {
        this.minOrderAmountDriveThru = minOrderAmountDriveThru;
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

    public int getDecimal() {
        return decimal;
    }

    public void setDecimal(int decimal) {
        this.decimal = decimal;
    }

    public String getDefaultPickupScreen() {
        return defaultPickupScreen;
    }

    public void setDefaultPickupScreen(String defaultPickupScreen) {
        this.defaultPickupScreen = defaultPickupScreen;
    }

    public boolean isScanEnabledonHome() {
        return isScanEnabledonHome;
    }

    /**
     * The setter drops the "is" from the field name and assigns without this.
     */
    public void setScanEnabledonHome(boolean scanEnabledonHome) {
        isScanEnabledonHome = scanEnabledonHome;
    }

    /**
     * The field behind this getter is filled from the JSON key "isScanEnabledonLocation".
     */
    public boolean isQrenabledonlocation() {
        return isQrenabledonlocation;
    }

    public void setQrenabledonlocation(boolean qrenabledonlocation) {
        isQrenabledonlocation = qrenabledonlocation;
    }

    public String getLottieFileName() {
        return lottieFileName;
    }

    public void setLottieFileName(String lottieFileName) {
        this.lottieFileName = lottieFileName;
    }

    public int getLottieFrequencyInDays() {
        return lottieFrequencyInDays;
    }

    public void setLottieFrequencyInDays(int lottieFrequencyInDays) {
        this.lottieFrequencyInDays = lottieFrequencyInDays;
    }

    public long getNoonpayBspExpirationTime() {
        return noonpayBspExpirationTime;
    }

    public void setNoonpayBspExpirationTime(long noonpayBspExpirationTime) {
        this.noonpayBspExpirationTime = noonpayBspExpirationTime;
    }

    public Floating getFloating() {
        return floating;
    }

    public void setFloating(Floating floating) {
        this.floating = floating;
    }

    public String getReorderPopUpText() {
        return ReorderPopUpText;
    }

    /**
     * This assigns the capitalised field without this, the same way the other setters that differ
     * only in case do.
     */
    public void setReorderPopUpText(String reorderPopUpText) {
        ReorderPopUpText = reorderPopUpText;
    }

    public NotifyOrderStatus getNotifyOrderStatus() {
        return notifyOrderStatus;
    }

    public void setNotifyOrderStatus(NotifyOrderStatus notifyOrderStatus) {
        this.notifyOrderStatus = notifyOrderStatus;
    }

    public String getNumberStartWithRegex() {
        return numberStartWithRegex;
    }

    public void setNumberStartWithRegex(String numberStartWithRegex) {
        this.numberStartWithRegex = numberStartWithRegex;
    }

    public boolean isAdvanceOrder() {
        return advanceOrder;
    }

    public void setAdvanceOrder(boolean advanceOrder) {
        this.advanceOrder = advanceOrder;
    }

    public List<AdvanceOrderServiceStatus> getAdvanceOrderServiceStatus() {
        return advanceOrderServiceStatus;
    }

    public void setAdvanceOrderServiceStatus(List<AdvanceOrderServiceStatus> advanceOrderServiceStatus) {
        this.advanceOrderServiceStatus = advanceOrderServiceStatus;
    }

    public boolean isAdvanceOrderVisibility() {
        return advanceOrderVisibility;
    }

    public void setAdvanceOrderVisibility(boolean advanceOrderVisibility) {
        this.advanceOrderVisibility = advanceOrderVisibility;
    }

    public String getAdvanceOrderPrepairationString() {
        return advanceOrderPrepairationString;
    }

    public void setAdvanceOrderPrepairationString(String advanceOrderPrepairationString) {
        this.advanceOrderPrepairationString = advanceOrderPrepairationString;
    }

    public LiveTrackLottie getLiveTrackLottie() {
        return liveTrackLottie;
    }

    public void setLiveTrackLottie(LiveTrackLottie liveTrackLottie) {
        this.liveTrackLottie = liveTrackLottie;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public int getPayondelivery() {
        return payondelivery;
    }

    public void setPayondelivery(int payondelivery) {
        this.payondelivery = payondelivery;
    }

    public int getAddressModesVisibilityOnHome() {
        return addressModesVisibilityOnHome;
    }

    public void setAddressModesVisibilityOnHome(int addressModesVisibilityOnHome) {
        this.addressModesVisibilityOnHome = addressModesVisibilityOnHome;
    }

    public String getFlatNameNote() {
        return flatNameNote;
    }

    public void setFlatNameNote(String flatNameNote) {
        this.flatNameNote = flatNameNote;
    }

    public String getFlatNameTextHint() {
        return flatNameTextHint;
    }

    public void setFlatNameTextHint(String flatNameTextHint) {
        this.flatNameTextHint = flatNameTextHint;
    }

    public String getHowToReachTextHint() {
        return howToReachTextHint;
    }

    public void setHowToReachTextHint(String howToReachTextHint) {
        this.howToReachTextHint = howToReachTextHint;
    }

    public int getKfcCareOnSideMenu() {
        return kfcCareOnSideMenu;
    }

    public void setKfcCareOnSideMenu(int kfcCareOnSideMenu) {
        this.kfcCareOnSideMenu = kfcCareOnSideMenu;
    }

    public int getKfcCareOnOrderPage() {
        return kfcCareOnOrderPage;
    }

    public void setKfcCareOnOrderPage(int kfcCareOnOrderPage) {
        this.kfcCareOnOrderPage = kfcCareOnOrderPage;
    }

    /**
     * The JSON key for this value is "numberHint".
     */
    public String getMobilNumberHint() {
        return mobilNumberHint;
    }

    public void setMobilNumberHint(String mobilNumberHint) {
        this.mobilNumberHint = mobilNumberHint;
    }

    public int getDefaultMenuTempId() {
        return defaultMenuTempId;
    }

    public void setDefaultMenuTempId(int defaultMenuTempId) {
        this.defaultMenuTempId = defaultMenuTempId;
    }

    public int getEnableKfcareGuestUser() {
        return enableKfcareGuestUser;
    }

    public void setEnableKfcareGuestUser(int enableKfcareGuestUser) {
        this.enableKfcareGuestUser = enableKfcareGuestUser;
    }

    /**
     * This is the camel-case field filled from the key "cardondelivery". The separate
     * getCashondelivery reads a different field.
     */
    public int getCardOnDelivery() {
        return cardOnDelivery;
    }

    public void setCardOnDelivery(int cardOnDelivery) {
        this.cardOnDelivery = cardOnDelivery;
    }

    public String getKfcareNumberRegex() {
        return kfcareNumberRegex;
    }

    public void setKfcareNumberRegex(String kfcareNumberRegex) {
        this.kfcareNumberRegex = kfcareNumberRegex;
    }

    /**
     * The getter follows the field's "PopUp" spelling, not the JSON key's "Popup".
     */
    public boolean isEnableLightningPopUp() {
        return enableLightningPopUp;
    }

    public void setEnableLightningPopUp(boolean enableLightningPopUp) {
        this.enableLightningPopUp = enableLightningPopUp;
    }

    public boolean isEnableDynamicDeliveryText() {
        return enableDynamicDeliveryText;
    }

    public void setEnableDynamicDeliveryText(boolean enableDynamicDeliveryText) {
        this.enableDynamicDeliveryText = enableDynamicDeliveryText;
    }

    /**
     * The JSON key behind this value is "deliveryFeeBreakupTitle".
     */
    public String getDeliveryFeeBreakupPlaceholder() {
        return deliveryFeeBreakupPlaceholder;
    }

    public void setDeliveryFeeBreakupPlaceholder(String deliveryFeeBreakupPlaceholder) {
        this.deliveryFeeBreakupPlaceholder = deliveryFeeBreakupPlaceholder;
    }

    public String getDeliveryFeeBreakup() {
        return deliveryFeeBreakup;
    }

    public void setDeliveryFeeBreakup(String deliveryFeeBreakup) {
        this.deliveryFeeBreakup = deliveryFeeBreakup;
    }

    /**
     * Despite the "is" prefix, this returns the raw int as received. It does not turn it into a
     * boolean.
     */
    public int isLoyaltyEnabled() {
        return isLoyaltyEnabled;
    }

    public void setLoyaltyEnabled(int loyaltyEnabled) {
        isLoyaltyEnabled = loyaltyEnabled;
    }

    public String getIntegratedSdk() {
        return integratedSdk;
    }

    public void setIntegratedSdk(String integratedSdk) {
        this.integratedSdk = integratedSdk;
    }

    public int getOrderPendingTime() {
        return orderPendingTime;
    }

    public void setOrderPendingTime(int orderPendingTime) {
        this.orderPendingTime = orderPendingTime;
    }

    /**
     * There is no setter here, so the public field is the only way to replace this object. It is
     * filled from JSON or from the parcel constructor.
     */
    public NotificationCenterData getNotificationCenterData() {
        return notificationCenterData;
    }

    /**
     * This can return null on an instance built from JSON without the key. It always returns TRUE
     * or FALSE on an instance rebuilt from a Parcel.
     */
    public Boolean isEnableApiErrorEvents() {
        return enableApiErrorEvents;
    }

    public void setEnableApiErrorEvents(Boolean enableApiErrorEvents) {
        this.enableApiErrorEvents = enableApiErrorEvents;
    }

    /**
     * Reads the same field as getSpecialCookingInstrPlaceholder, so both getters always return the
     * same value.
     */
    public String getSpecialInstructionPlaceholder() {
        return specialCookingInstrPlaceholder;
    }

    /**
     * autoBanner opens the closing group of the parcel stream, as the first of its last three
     * values.
     */
    public boolean isAutoBanner() {
        return autoBanner;
    }

    public void setAutoBanner(boolean autoBanner) {
        this.autoBanner = autoBanner;
    }
}
