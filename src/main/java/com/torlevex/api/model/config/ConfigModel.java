/*
 * Holds the app configuration that Gson fills from the JSON keys named in each @SerializedName,
 * and lets the whole tree cross Android component boundaries as a Parcelable. Plain getters and
 * setters expose the values, while nested config objects and lists are themselves Parcelables
 * written and read inline. The Parcel constructor and writeToParcel together define one binary
 * format. A Parcel carries no field names, so both methods must handle the fields in the same
 * order and with the same encoding. Boxed Integer fields get a presence byte before their value,
 * and booleans travel as single bytes.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.config.lightningpaypopup.LighningPayPopup;
import com.torlevex.api.model.config.pizza.PizzaBundle;
import com.torlevex.api.model.config.storeclose.StoreClosingMessage;
import com.torlevex.api.model.deleteaccount.FeedbackKeyArea;

import java.util.List;

public class ConfigModel implements Parcelable
{

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; it delegates
     * to the Parcel constructor, and newArray only allocates an array of the requested size whose
     * slots are all null.
     */
    public static final Creator<ConfigModel> CREATOR = new Creator<ConfigModel>() {
        @Override
        public ConfigModel createFromParcel(Parcel source) {
            return new ConfigModel(source);
        }

        @Override
        public ConfigModel[] newArray(int size) {
            return new ConfigModel[size];
        }
    };
    public long getLocationVicinity() {
        return locationVicinity;
    }

    public void setLocationVicinity(long locationVicinity) {
        this.locationVicinity = locationVicinity;
    }
    /**
     * Keeps the JSON key's spelling exactly as the payload sends it. The explicit null means a
     * missing key leaves no list, and both getContrySpecificValidation and
     * getCountrySpecificValidation return this same reference.
     */
    @Expose
    @SerializedName("contrySpecificValidation")
    private List<CountrySpecificValidation> contrySpecificValidation = null;

    /**
     * Boxed so an absent key stays null rather than becoming 0; the parcel code writes a presence
     * byte to preserve that difference.
     */
    @Expose
    @SerializedName("otpDigits")
    private Integer otpDigits;

    @SerializedName("liveTrackLottie")
    private LiveTrackLottie liveTrackLottie;

    @Expose
    @SerializedName("errorMessages")
    private ErrorMessages errorMessages;
    @Expose
    @SerializedName("blobBaseUrl")
    private BlobBaseUrl blobBaseUrl;
    /**
     * Primitive, so a missing key leaves 0, and the parcel writes it with no null marker.
     */
    @Expose
    @SerializedName("locationVicinity")
    private long locationVicinity;
    @Expose
    @SerializedName("nutritionalInfo")
    private String nutritionalInfo;
    @Expose
    @SerializedName("paymentSuccessUrl")
    private String paymentSuccessUrl;
    @Expose
    @SerializedName("paymentFailureUrl")
    private String paymentFailureUrl;
    @Expose
    @SerializedName("supportEmail")
    private String supportEmail;
    /**
     * Stored as an int rather than a boolean, so the parcel carries it as a full int.
     */
    @Expose
    @SerializedName("cashondelivery")
    private int cashondelivery;
    @Expose
    @SerializedName("addressShownTime")
    private int addressShownTime;
    @Expose
    @SerializedName("imgEtagThreshold")
    private long imgEtagThreshold;
    @Expose
    @SerializedName("tncUrl")
    private String tncUrl;
    @Expose
    @SerializedName("constants")
    private Constants constants;
    @Expose
    @SerializedName("splashExpireTime")
    private long splashExpireTime;
    /**
     * Both contactless flags are primitive booleans: a missing key reads as false, and each one is
     * parcelled as a single byte.
     */
    @Expose
    @SerializedName("contactlessVisble")
    private boolean contactlessVisble;
    @Expose
    @SerializedName("contactlessClikable")
    private boolean contactlessClikable;
    @Expose
    @SerializedName("couponReasons")
    private CouponReasons couponReasons;
    @SerializedName("nonServicableCountryError")
    private String nonServicableCountryError;
    @SerializedName("googleApiKey")
    private String googleApiKey;
    @Expose
    @SerializedName("qr_alignment_delay")
    private long qrAlignmentDelay;
    @SerializedName("verifyYourNumberToEnable")
    private String verifyYourNumberToEnable;
    @SerializedName("addLocalNumber")
    private String addLocalNumber;
    @SerializedName("comingSoonText")
    private String comingSoonText;
    /**
     * Package-private, unlike the other fields, so classes in this package can reach it directly
     * as well as through the getter.
     */
    @SerializedName("defaultPromotionMessage")
    DefaultPromotionMessage defaultPromotionMessage;
    @SerializedName("paymentMethod")
    private List<PaymentMethod> paymentMethod;
    @SerializedName("variantConfig")
    private List<PizzaBundle> variantConfig;

    @Expose
    @SerializedName("lightningPayPopUp")
    private LighningPayPopup lightningPayPopUp;
    @SerializedName("feedbackKeyAreas")
    private List<FeedbackKeyArea> feedbackKeyAreas;
    @Expose
    @SerializedName("storeClosingMessage")
    private StoreClosingMessage storeClosingMessage;

    /**
     * Primitive boolean, so an absent key means false rather than unknown.
     */
    @SerializedName("useKFCareConfig")
    private boolean useKFCareConfig;

    /**
     * Boxed like otpDigits, and parcelled with the same presence-byte scheme.
     */
    @SerializedName("maxOrderStatusRetry")
    private Integer maxOrderStatusRetry;

    @SerializedName("kfCareWebUrl")
    private String kfCareWebUrl;

    /**
     * Boxed Boolean, so null can stand for an absent key; its accessors drop the "is" prefix and
     * are named getMultiCountrySupportedAndroid and setMultiCountrySupportedAndroid.
     */
    @SerializedName("isMultiCountrySupportedAndroid")
    private Boolean isMultiCountrySupportedAndroid;

    @SerializedName("googleApiKeyAndroid")
    private String googleApiKeyAndroid;

    @SerializedName("multiStepper")
    private MultiStepper multiStepper;

    public String getAddLocalNumber() {
        return addLocalNumber;
    }

    public int getAddressShownTime() {
        return addressShownTime;
    }

    public BlobBaseUrl getBlobBaseUrl() {
        return blobBaseUrl;
    }

    public int getCashondelivery() {
        return cashondelivery;
    }

    public String getComingSoonText() {
        return comingSoonText;
    }

    public Constants getConstants() {
        return constants;
    }

    /**
     * Returns the same list as getCountrySpecificValidation below; one name follows the field's
     * spelling and the other the corrected one, so callers may use either.
     */
    public List<CountrySpecificValidation> getContrySpecificValidation() {
        return contrySpecificValidation;
    }

    public List<CountrySpecificValidation> getCountrySpecificValidation() {
        return contrySpecificValidation;
    }

    public CouponReasons getCouponReasons() {
        return couponReasons;
    }

    public DefaultPromotionMessage getDefaultPromotionMessage() {
        return defaultPromotionMessage;
    }

    public ErrorMessages getErrorMessages() {
        return errorMessages;
    }

    public String getGoogleApiKey() {
        return googleApiKey;
    }

    public long getImgEtagThreshold() {
        return imgEtagThreshold;
    }

    public String getNonServicableCountryError() {
        return nonServicableCountryError;
    }

    public String getNutritionalInfo() {
        return nutritionalInfo;
    }

    public Integer getOtpDigits() {
        return otpDigits;
    }

    public String getPaymentFailureUrl() {
        return paymentFailureUrl;
    }

    public List<PaymentMethod> getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentSuccessUrl() {
        return paymentSuccessUrl;
    }

    public List<PizzaBundle> getVariantConfig() {
        return variantConfig;
    }

    public long getQrAlignmentDelay() {return qrAlignmentDelay;}

    public long getSplashExpireTime() {return splashExpireTime;}

    public String getSupportEmail() {
        return supportEmail;
    }

    public String getTncUrl() {
        return tncUrl;
    }

    public String getVerifyYourNumberToEnable() {
        return verifyYourNumberToEnable;
    }

    public boolean isContactlessClikable() {
        return contactlessClikable;
    }

    public boolean isContactlessVisble() {
        return contactlessVisble;
    }

    public void setAddLocalNumber(String addLocalNumber) {
        this.addLocalNumber = addLocalNumber;
    }

    public void setAddressShownTime(int addressShownTime) {
        this.addressShownTime = addressShownTime;
    }

    public void setBlobBaseUrl(BlobBaseUrl blobBaseUrl) {
        this.blobBaseUrl = blobBaseUrl;
    }

    public void setCashondelivery(int cashondelivery) {
        this.cashondelivery = cashondelivery;
    }

    public void setComingSoonText(String comingSoonText) {
        this.comingSoonText = comingSoonText;
    }

    public void setConstants(Constants constants) {
        this.constants = constants;
    }

    public void setContactlessClikable(boolean contactlessClikable) {
        this.contactlessClikable = contactlessClikable;
    }

    public void setContactlessVisble(boolean contactlessVisble) {
        this.contactlessVisble = contactlessVisble;
    }

    public void setContrySpecificValidation(List<CountrySpecificValidation> contrySpecificValidation) {
        this.contrySpecificValidation = contrySpecificValidation;
    }

    public void setCouponReasons(CouponReasons couponReasons) {
        this.couponReasons = couponReasons;
    }

    public void setDefaultPromotionMessage(DefaultPromotionMessage defaultPromotionMessage) {
        this.defaultPromotionMessage = defaultPromotionMessage;
    }

    public void setErrorMessages(ErrorMessages errorMessages) {
        this.errorMessages = errorMessages;
    }

    public void setGoogleApiKey(String googleApiKey) {
        this.googleApiKey = googleApiKey;
    }

    public void setImgEtagThreshold(long imgEtagThreshold) {
        this.imgEtagThreshold = imgEtagThreshold;
    }

    public void setNonServicableCountryError(String nonServicableCountryError) {
        this.nonServicableCountryError = nonServicableCountryError;
    }

    public void setNutritionalInfo(String nutritionalInfo) {
        this.nutritionalInfo = nutritionalInfo;
    }

    public void setOtpDigits(Integer otpDigits) {
        this.otpDigits = otpDigits;
    }

    public void setPaymentFailureUrl(String paymentFailureUrl) {
        this.paymentFailureUrl = paymentFailureUrl;
    }

    public void setPaymentMethod(List<PaymentMethod> paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentSuccessUrl(String paymentSuccessUrl) {
        this.paymentSuccessUrl = paymentSuccessUrl;
    }

    public void setQrAlignmentDelay(long qrAlignmentDelay) {
        this.qrAlignmentDelay = qrAlignmentDelay;
    }

    public void setSplashExpireTime(long splashExpireTime) {
        this.splashExpireTime = splashExpireTime;
    }

    public void setVariantConfig(List<PizzaBundle> variantConfig) {
        this.variantConfig = variantConfig;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public void setTncUrl(String tncUrl) {
        this.tncUrl = tncUrl;
    }

    public void setVerifyYourNumberToEnable(String verifyYourNumberToEnable) {
        this.verifyYourNumberToEnable = verifyYourNumberToEnable;
    }

    public LighningPayPopup getLightningPayPopUp() {
        return lightningPayPopUp;
    }

    public void setLightningPayPopUp(LighningPayPopup lightningPayPopUp) {
        this.lightningPayPopUp = lightningPayPopUp;
    }

    public List<FeedbackKeyArea> getFeedbackKeyAreas() {
        return feedbackKeyAreas;
    }

    public void setFeedbackKeyAreas(List<FeedbackKeyArea> feedbackKeyAreas) {
        this.feedbackKeyAreas = feedbackKeyAreas;
    }

    public StoreClosingMessage getStoreClosingMessage() {
        return storeClosingMessage;
    }

    public void setStoreClosingMessage(StoreClosingMessage storeClosingMessage) {
        this.storeClosingMessage = storeClosingMessage;
    }

    public LiveTrackLottie getLiveTrackLottie() {
        return liveTrackLottie;
    }

    public void setLiveTrackLottie(LiveTrackLottie liveTrackLottie) {
        this.liveTrackLottie = liveTrackLottie;
    }

    public boolean isUseKFCareConfig() {
        return useKFCareConfig;
    }

    public void setUseKFCareConfig(boolean useKFCareConfig) {
        this.useKFCareConfig = useKFCareConfig;
    }

    public Integer getMaxOrderStatusRetry() {
        return maxOrderStatusRetry;
    }

    public void setMaxOrderStatusRetry(Integer maxOrderStatusRetry) {
        this.maxOrderStatusRetry = maxOrderStatusRetry;
    }

    public String getKfCareWebUrl() {
        return kfCareWebUrl;
    }

    public void setKfCareWebUrl(String kfCareWebUrl) {
        this.kfCareWebUrl = kfCareWebUrl;
    }

    public Boolean getMultiCountrySupportedAndroid() {
        return isMultiCountrySupportedAndroid;
    }

    public void setMultiCountrySupportedAndroid(Boolean multiCountrySupportedAndroid) {
        isMultiCountrySupportedAndroid = multiCountrySupportedAndroid;
    }

    public String getGoogleApiKeyAndroid() {
        return googleApiKeyAndroid;
    }

    public void setGoogleApiKeyAndroid(String googleApiKeyAndroid) {
        this.googleApiKeyAndroid = googleApiKeyAndroid;
    }

    public MultiStepper getMultiStepper() {
        return multiStepper;
    }

    public void setMultiStepper(MultiStepper multiStepper) {
        this.multiStepper = multiStepper;
    }

    /**
     * Leaves each field at its Java default (null, 0 or false) except the explicitly nulled list;
     * Gson uses a no-argument constructor like this one when it exists.
     */
    public ConfigModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, dropping or
     * reordering a read here without the matching change there shifts every value after it.
     */
    public ConfigModel(Parcel in) {
        // Presence byte: 0 means writeToParcel saw null, and anything else means an int follows.
        // For example, otpDigits = 6 travels as byte 1 then int 6, while null travels as a lone
        // byte 0.
        if (in.readByte() == 0) {
            otpDigits = null;
        } else {
            otpDigits = in.readInt();
        }
        // Each nested Parcelable is read with its own class's loader so the framework can
        // instantiate the type recorded in the parcel; a null written by writeParcelable comes
        // back as null.
        liveTrackLottie = in.readParcelable(LiveTrackLottie.class.getClassLoader());
        // Reads a length and then each element through that type's CREATOR; a list written as null
        // by writeTypedList comes back as null, not as an empty list.
        contrySpecificValidation = in.createTypedArrayList(CountrySpecificValidation.CREATOR);
        errorMessages = in.readParcelable(ErrorMessages.class.getClassLoader());
        blobBaseUrl = in.readParcelable(BlobBaseUrl.class.getClassLoader());
        locationVicinity = in.readLong();
        nutritionalInfo = in.readString();
        paymentSuccessUrl = in.readString();
        paymentFailureUrl = in.readString();
        supportEmail = in.readString();
        cashondelivery = in.readInt();
        addressShownTime = in.readInt();
        imgEtagThreshold = in.readLong();
        tncUrl = in.readString();
        constants = in.readParcelable(Constants.class.getClassLoader());
        splashExpireTime = in.readLong();
        // Booleans come back from one byte each, with any nonzero value meaning true.
        contactlessVisble = in.readByte() != 0;
        contactlessClikable = in.readByte() != 0;
        couponReasons = in.readParcelable(CouponReasons.class.getClassLoader());
        nonServicableCountryError = in.readString();
        googleApiKey = in.readString();
        qrAlignmentDelay = in.readLong();
        verifyYourNumberToEnable = in.readString();
        addLocalNumber = in.readString();
        comingSoonText = in.readString();
        defaultPromotionMessage = in.readParcelable(DefaultPromotionMessage.class.getClassLoader());
        paymentMethod = in.createTypedArrayList(PaymentMethod.CREATOR);
        variantConfig = in.createTypedArrayList(PizzaBundle.CREATOR);
        lightningPayPopUp = in.readParcelable(LighningPayPopup.class.getClassLoader());
        feedbackKeyAreas = in.createTypedArrayList(FeedbackKeyArea.CREATOR);
        storeClosingMessage = in.readParcelable(StoreClosingMessage.class.getClassLoader());
        useKFCareConfig = in.readByte() != 0;
        // Same presence-byte decoding as otpDigits, mirrored by the null check in writeToParcel.
        if (in.readByte() == 0) {
            maxOrderStatusRetry = null;
        } else {
            maxOrderStatusRetry = in.readInt();
        }
        kfCareWebUrl = in.readString();
        multiStepper = in.readParcelable(MultiStepper.class.getClassLoader());
        // This final read has to pair with the final write in writeToParcel, or the two methods no
        // longer agree on the layout.
        googleApiKeyAndroid = in.readString();
    }

    /**
     * 0 declares that no file descriptors are among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the layout that the Parcel constructor reads back. A new field belongs at the same
     * position on both sides, with the same encoding.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Integer cannot be written with writeInt, so a marker byte is written first and
        // the int only follows when it exists.
        if (otpDigits == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(otpDigits);
        }
        dest.writeParcelable(liveTrackLottie, flags);
        // Writes the list length and then each element; a null list is written as a marker that
        // createTypedArrayList turns back into null.
        dest.writeTypedList(contrySpecificValidation);
        dest.writeParcelable(errorMessages, flags);
        dest.writeParcelable(blobBaseUrl, flags);
        dest.writeLong(locationVicinity);
        dest.writeString(nutritionalInfo);
        dest.writeString(paymentSuccessUrl);
        dest.writeString(paymentFailureUrl);
        dest.writeString(supportEmail);
        dest.writeInt(cashondelivery);
        dest.writeInt(addressShownTime);
        dest.writeLong(imgEtagThreshold);
        dest.writeString(tncUrl);
        dest.writeParcelable(constants, flags);
        dest.writeLong(splashExpireTime);
        // true is written as 1 and false as 0, which the constructor decodes with != 0.
        dest.writeByte((byte) (contactlessVisble ? 1 : 0));
        dest.writeByte((byte) (contactlessClikable ? 1 : 0));
        dest.writeParcelable(couponReasons, flags);
        dest.writeString(nonServicableCountryError);
        dest.writeString(googleApiKey);
        dest.writeLong(qrAlignmentDelay);
        dest.writeString(verifyYourNumberToEnable);
        dest.writeString(addLocalNumber);
        dest.writeString(comingSoonText);
        dest.writeParcelable(defaultPromotionMessage, flags);
        dest.writeTypedList(paymentMethod);
        dest.writeTypedList(variantConfig);
        dest.writeParcelable(lightningPayPopUp, flags);
        dest.writeTypedList(feedbackKeyAreas);
        dest.writeParcelable(storeClosingMessage, flags);
        dest.writeByte((byte) (useKFCareConfig ? 1 : 0));
        // Same null-marker scheme as otpDigits, placed at the same position the constructor
        // expects it.
        if (maxOrderStatusRetry == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxOrderStatusRetry);
        }
        dest.writeString(kfCareWebUrl);
        dest.writeParcelable(multiStepper, flags);
        dest.writeString(googleApiKeyAndroid);
    }
}
