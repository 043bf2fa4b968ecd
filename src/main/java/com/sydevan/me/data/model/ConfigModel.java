/*
 * Holds app configuration parsed by Gson from the JSON keys named in @SerializedName, and carries
 * it between Android components as a Parcelable. Gson fills the fields through the no-argument
 * constructor, while writeToParcel and the Parcel constructor flatten and rebuild every field in
 * one fixed sequence. That sequence is the only format contract: a Parcel stores values back to
 * back with no names, so any field added, removed or reordered on one side must change the same
 * way on the other. Nullable scalars use boxed types with null-aware writes, and nested objects go
 * through their own Parcelable code.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.model.lightningpaypopup.LighningPayPopup;
import com.sydevan.me.deleteaccount.data.FeedbackKeyArea;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigModel implements Parcelable {

    /**
     * Boxed so a missing JSON key leaves null rather than 0; writeValue below keeps that null
     * across the Parcel.
     */
    @Expose
    @SerializedName("otpDigits")
    public Integer otpDigits;

    /**
     * Starts null; if it is still null when written, createTypedArrayList in the Parcel
     * constructor returns null again, so an absent list stays absent.
     */
    @Expose
    @SerializedName("contrySpecificValidation")
    public List<ContrySpecificValidation> contrySpecificValidation = null;
    @Expose
    @SerializedName("errorMessages")
    public ErrorMessages errorMessages;
    @Expose
    @SerializedName("blobBaseUrl")
    public BlobBaseUrl blobBaseUrl;
    /**
     * Primitive, so an absent key leaves 0, and neither a reader nor the Parcel can tell 0 from a
     * missing value; the other int and long fields behave the same.
     */
    @Expose
    @SerializedName("locationVicinity")
    public long locationVicinity;

    @Expose
    @SerializedName("nutritionalInfo")
    public String nutritionalInfo;
    @Expose
    @SerializedName("paymentSuccessUrl")
    public String paymentSuccessUrl;
    @Expose
    @SerializedName("paymentFailureUrl")
    public String paymentFailureUrl;

    @Expose
    @SerializedName("supportEmail")
    public String supportEmail;
    @Expose
    @SerializedName("cashondelivery")
    public int cashondelivery;
    @Expose
    @SerializedName("addressShownTime")
    public int addressShownTime;
    @Expose
    @SerializedName("imgEtagThreshold")
    public long imgEtagThreshold;
    @Expose
    @SerializedName("tncUrl")
    public String tncUrl;
    @Expose
    @SerializedName("constants")
    public Constants constants;
    @Expose
    @SerializedName("splashExpireTime")
    public long splashExpireTime;
    /**
     * Absent keys leave primitive booleans false.
     */
    @Expose
    @SerializedName("contactlessVisble")
    public boolean contactlessVisble;
    @Expose
    @SerializedName("contactlessClikable")
    public boolean contactlessClikable;
    @Expose
    @SerializedName("couponReasons")
    public CouponReasons couponReasons;

    @SerializedName("nonServicableCountryError")
    public String nonServicableCountryError;

    @SerializedName("googleApiKey")
    public String googleApiKey;

    @Expose
    @SerializedName("qr_alignment_delay")
    public long qrAlignmentDelay;

    @SerializedName("verifyYourNumberToEnable")
    public String verifyYourNumberToEnable;

    @SerializedName("addLocalNumber")
    public String addLocalNumber;

    @Expose
    @SerializedName("lightningPayPopUp")
    public LighningPayPopup lightningPayPopUp;

    @SerializedName("liveTrackLottie")
    public LiveTrackLottie liveTrackLottie;

    @SerializedName("feedbackKeyAreas")
    public List<FeedbackKeyArea> feedbackKeyAreas;

    @SerializedName("kfCareWebUrl")
    public String kfCareWebUrl;

    @SerializedName("useKFCareConfig")
    public boolean useKFCareConfig;

    @SerializedName("maxOrderStatusRetry")
    public Integer maxOrderStatusRetry;

    @SerializedName("multiStepper")
    public MultiStepper multiStepper;

    /**
     * Three states are possible: null when the key is absent, otherwise true or false, which is
     * why it is boxed and parcelled as a coded byte.
     */
    @SerializedName("isMultiCountrySupportedAndroid")
    public Boolean isMultiCountrySupportedAndroid;

    /**
     * No-argument constructor used for reflective creation such as Gson's; every field keeps its
     * Java default until parsing fills it.
     */
    public ConfigModel() {
    }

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

    public Constants getConstants() {
        return constants;
    }

    public List<ContrySpecificValidation> getContrySpecificValidation() {
        return contrySpecificValidation;
    }

    public CouponReasons getCouponReasons() {
        return couponReasons;
    }

    public ErrorMessages getErrorMessages() {
        return errorMessages;
    }

    public List<FeedbackKeyArea> getFeedbackKeyAreas() {
        return feedbackKeyAreas;
    }

    public String getGoogleApiKey() {
        return googleApiKey;
    }

    public long getImgEtagThreshold() {
        return imgEtagThreshold;
    }

    public String getKfCareWebUrl() {
        return kfCareWebUrl;
    }

    public LighningPayPopup getLightningPayPopUp() {
        return lightningPayPopUp;
    }

    public LiveTrackLottie getLiveTrackLottie() {
        return liveTrackLottie;
    }

    public long getLocationVicinity() {
        return locationVicinity;
    }

    /**
     * May be null, like the other boxed values; callers should check before unboxing.
     */
    public Integer getMaxOrderStatusRetry() {
        return maxOrderStatusRetry;
    }

    /**
     * Returns the boxed value unchanged, so when the key was absent it is null and assigning it to
     * a boolean throws NullPointerException.
     */
    public Boolean getMultiCountrySupportedAndroid() {
        return isMultiCountrySupportedAndroid;
    }

    public MultiStepper getMultiStepper() {
        return multiStepper;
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

    public String getPaymentSuccessUrl() {
        return paymentSuccessUrl;
    }

    public long getQrAlignmentDelay() {
        return qrAlignmentDelay;
    }

    public long getSplashExpireTime() {
        return splashExpireTime;
    }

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

    public boolean isUseKFCareConfig() {
        return useKFCareConfig;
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

    public void setConstants(Constants constants) {
        this.constants = constants;
    }

    public void setContactlessClikable(boolean contactlessClikable) {
        this.contactlessClikable = contactlessClikable;
    }

    public void setContactlessVisble(boolean contactlessVisble) {
        this.contactlessVisble = contactlessVisble;
    }

    public void setContrySpecificValidation(List<ContrySpecificValidation> contrySpecificValidation) {
        this.contrySpecificValidation = contrySpecificValidation;
    }

    public void setCouponReasons(CouponReasons couponReasons) {
        this.couponReasons = couponReasons;
    }

    public void setErrorMessages(ErrorMessages errorMessages) {
        this.errorMessages = errorMessages;
    }

    public void setFeedbackKeyAreas(List<FeedbackKeyArea> feedbackKeyAreas) {
        this.feedbackKeyAreas = feedbackKeyAreas;
    }

    public void setGoogleApiKey(String googleApiKey) {
        this.googleApiKey = googleApiKey;
    }

    public void setImgEtagThreshold(long imgEtagThreshold) {
        this.imgEtagThreshold = imgEtagThreshold;
    }

    public void setKfCareWebUrl(String kfCareWebUrl) {
        this.kfCareWebUrl = kfCareWebUrl;
    }

    public void setLightningPayPopUp(LighningPayPopup lightningPayPopUp) {
        this.lightningPayPopUp = lightningPayPopUp;
    }

    public void setLiveTrackLottie(LiveTrackLottie liveTrackLottie) {
        this.liveTrackLottie = liveTrackLottie;
    }

    public void setLocationVicinity(long locationVicinity) {
        this.locationVicinity = locationVicinity;
    }

    public void setMaxOrderStatusRetry(Integer maxOrderStatusRetry) {
        this.maxOrderStatusRetry = maxOrderStatusRetry;
    }

    public void setMultiCountrySupportedAndroid(Boolean multiCountrySupportedAndroid) {
        isMultiCountrySupportedAndroid = multiCountrySupportedAndroid;
    }

    public void setMultiStepper(MultiStepper multiStepper) {
        this.multiStepper = multiStepper;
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

    public void setPaymentSuccessUrl(String paymentSuccessUrl) {
        this.paymentSuccessUrl = paymentSuccessUrl;
    }

    public void setQrAlignmentDelay(long qrAlignmentDelay) {
        this.qrAlignmentDelay = qrAlignmentDelay;
    }

    public void setSplashExpireTime(long splashExpireTime) {
        this.splashExpireTime = splashExpireTime;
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

    /**
     * Returning 0 tells the Parcel framework this object writes no special contents such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in exactly the order ConfigModel(Parcel) reads them; a mismatch would shift
     * every later read onto the wrong bytes and corrupt the rebuilt object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so null can be encoded and readValue
        // restores it; writeInt could not represent null.
        dest.writeValue(this.otpDigits);
        // writeTypedList writes -1 as the length for a null list and otherwise each element's own
        // Parcelable form.
        dest.writeTypedList(this.contrySpecificValidation);
        // writeParcelable writes the class name, or a null marker, before the object, letting
        // readParcelable pick the matching CREATOR on the other side.
        dest.writeParcelable(this.errorMessages, flags);
        dest.writeParcelable(this.blobBaseUrl, flags);
        dest.writeLong(this.locationVicinity);
        // writeString accepts null, and readString returns it as null, so nullable strings need no
        // extra flag.
        dest.writeString(this.nutritionalInfo);
        dest.writeString(this.paymentSuccessUrl);
        dest.writeString(this.paymentFailureUrl);
        dest.writeString(this.supportEmail);
        dest.writeInt(this.cashondelivery);
        dest.writeInt(this.addressShownTime);
        dest.writeLong(this.imgEtagThreshold);
        dest.writeString(this.tncUrl);
        dest.writeParcelable(this.constants, flags);
        dest.writeLong(this.splashExpireTime);
        // Each primitive boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte(this.contactlessVisble ? (byte) 1 : (byte) 0);
        dest.writeByte(this.contactlessClikable ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.couponReasons, flags);
        dest.writeString(this.nonServicableCountryError);
        dest.writeString(this.googleApiKey);
        dest.writeLong(this.qrAlignmentDelay);
        dest.writeString(this.verifyYourNumberToEnable);
        dest.writeString(this.addLocalNumber);
        dest.writeParcelable(this.lightningPayPopUp, flags);
        dest.writeParcelable(this.liveTrackLottie, flags);
        // FeedbackKeyArea must supply a CREATOR, which the Parcel constructor uses to rebuild this
        // list.
        dest.writeTypedList(this.feedbackKeyAreas);
        dest.writeString(this.kfCareWebUrl);
        dest.writeByte(this.useKFCareConfig ? (byte) 1 : (byte) 0);
        // writeValue is used because maxOrderStatusRetry may be null; readValue restores the null.
        dest.writeValue(this.maxOrderStatusRetry);
        dest.writeParcelable(this.multiStepper, flags);
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (this.isMultiCountrySupportedAndroid == null ? 0 : this.isMultiCountrySupportedAndroid ? 1 : 2));
    }

    /**
     * Rebuilds the object by reading the sequence writeToParcel produced, field for field;
     * CREATOR.createFromParcel calls it.
     */
    public ConfigModel(Parcel in) {
        // readValue returns Object, hence the cast; a written null comes back as null and casts
        // without error.
        this.otpDigits = (Integer) in.readValue(Integer.class.getClassLoader());
        // Rebuilds an ArrayList using each element type's CREATOR, or returns null when -1 was
        // written.
        this.contrySpecificValidation = in.createTypedArrayList(ContrySpecificValidation.CREATOR);
        // The class loader lets readParcelable resolve the class name stored by writeParcelable; a
        // written null yields null.
        this.errorMessages = in.readParcelable(ErrorMessages.class.getClassLoader());
        this.blobBaseUrl = in.readParcelable(BlobBaseUrl.class.getClassLoader());
        this.locationVicinity = in.readLong();
        this.nutritionalInfo = in.readString();
        this.paymentSuccessUrl = in.readString();
        this.paymentFailureUrl = in.readString();
        this.supportEmail = in.readString();
        this.cashondelivery = in.readInt();
        this.addressShownTime = in.readInt();
        this.imgEtagThreshold = in.readLong();
        this.tncUrl = in.readString();
        this.constants = in.readParcelable(Constants.class.getClassLoader());
        this.splashExpireTime = in.readLong();
        // Any nonzero byte reads as true, matching the 1 or 0 written for this flag.
        this.contactlessVisble = in.readByte() != 0;
        this.contactlessClikable = in.readByte() != 0;
        this.couponReasons = in.readParcelable(CouponReasons.class.getClassLoader());
        this.nonServicableCountryError = in.readString();
        this.googleApiKey = in.readString();
        this.qrAlignmentDelay = in.readLong();
        this.verifyYourNumberToEnable = in.readString();
        this.addLocalNumber = in.readString();
        this.lightningPayPopUp = in.readParcelable(LighningPayPopup.class.getClassLoader());
        this.liveTrackLottie = in.readParcelable(LiveTrackLottie.class.getClassLoader());
        this.feedbackKeyAreas = in.createTypedArrayList(FeedbackKeyArea.CREATOR);
        this.kfCareWebUrl = in.readString();
        this.useKFCareConfig = in.readByte() != 0;
        // Reads back as a boxed Integer, so a null value survives the round trip.
        this.maxOrderStatusRetry = (Integer) in.readValue(Integer.class.getClassLoader());
        this.multiStepper = in.readParcelable(MultiStepper.class.getClassLoader());
        // Decodes the three-state byte: true was written as 1, so 1 == 1 gives true; false was
        // written as 2, so 2 == 1 gives false; 0 gives null.
        byte isMultiCountrySupportedAndroidVal = in.readByte();
        this.isMultiCountrySupportedAndroid = isMultiCountrySupportedAndroidVal == 0 ? null : isMultiCountrySupportedAndroidVal == 1;
    }

    /**
     * The Parcelable contract requires this static field: the framework calls createFromParcel to
     * rebuild one object and newArray to allocate a typed array of the given size.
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


}
