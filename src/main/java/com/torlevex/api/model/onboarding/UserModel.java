/*
 * Holds the user profile received as JSON, which Gson maps field by field through the
 * @SerializedName keys, and passes it between Android components as a Parcel. The Parcel
 * constructor and writeToParcel must visit all nineteen fields in one identical order, with
 * matching types. Parcel values carry no names, so any mismatch corrupts every later field. Some
 * accessors are aliases for one field: getNumber and getPhnNo for phnNo, and getCountryCode and
 * getcCode for cCode.
 */
package com.torlevex.api.model.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.marketing_consent.Consents;

public class UserModel implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("phnNo")
    private String phnNo;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("profileStep")
    private int profileStep;

    @Expose
    @SerializedName("phnVerified")
    private int phnVerified;

    @Expose
    @SerializedName("emailVerified")
    private int emailVerified;

    @Expose
    @SerializedName("cCode")
    private String cCode;

    @Expose
    @SerializedName("socialKey")
    private String socialKey;

    @Expose
    @SerializedName("country")
    private String country;

    /**
     * Gson maps the JSON key _id onto this field, which getId and setId read and write.
     */
    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("cartId")
    private String cartId;

    @Expose
    @SerializedName("isGuest")
    private int isGuest;

    @Expose
    @SerializedName("medium")
    private String medium;

    /**
     * Parcelled with writeLong and readLong, so values beyond the int range round-trip intact.
     */
    @Expose
    @SerializedName("createdAt")
    private long createdAt;

    @Expose
    @SerializedName("otpId")
    private String otpId;

    @Expose
    @SerializedName("blockedLightningCms")
    private boolean blockedLightningCms;

    @Expose
    @SerializedName("isSocialGuest")
    private boolean isSocialGuest;

    /**
     * This nested object is deserialized from the consents key. In a Parcel it is written with
     * writeParcelable, so Consents must itself be Parcelable.
     */
    @Expose
    @SerializedName("consents")
    private Consents consents;

    /**
     * Leaves every field null, 0 or false, for callers that fill the object through the setters.
     */
    public UserModel(){}

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with the same type for each
     * field.
     */
    public UserModel(Parcel in) {
        this.name = in.readString();
        this.phnNo = in.readString();
        this.email = in.readString();
        this.language = in.readString();
        this.profileStep = in.readInt();
        this.phnVerified = in.readInt();
        this.emailVerified = in.readInt();
        this.cCode = in.readString();
        this.socialKey = in.readString();
        this.country = in.readString();
        this.id = in.readString();
        this.cartId = in.readString();
        this.isGuest = in.readInt();
        this.medium = in.readString();
        this.createdAt = in.readLong();
        this.otpId = in.readString();
        // Each boolean comes back from a single byte, and any nonzero byte counts as true.
        this.blockedLightningCms = in.readByte() != 0;
        this.isSocialGuest = in.readByte() != 0;
        // The Consents class loader lets the Parcel find that class when it recreates the nested
        // object. A null consents written by writeParcelable reads back as null.
        this.consents = in.readParcelable(Consents.class.getClassLoader());
    }

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        public UserModel createFromParcel(Parcel parcel) {
            return new UserModel(parcel);
        }

        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCartId() {
        return cartId;
    }

    public Consents getConsents() {
        return consents;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Alias of getcCode. setCountryCode and setcCode both write cCode.
     */
    public String getCountryCode() {
        return cCode;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public int getEmailVerified() {
        return emailVerified;
    }

    public String getId() {
        return id;
    }

    public int getIsGuest() {
        return isGuest;
    }

    public boolean getIsSocialGuest(){
        return isSocialGuest;
    }

    public String getLanguage() {
        return language;
    }

    public String getMedium() {
        return medium;
    }

    public String getName() {
        return name;
    }

    /**
     * Alias of getPhnNo. setNumber and setPhnNo both write phnNo.
     */
    public String getNumber() {
        return phnNo;
    }

    public String getOtpId() {
        return otpId;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public int getPhnVerified() {
        return phnVerified;
    }

    public int getProfileStep() {
        return profileStep;
    }

    public String getSocialKey() {
        return socialKey;
    }

    public String getcCode() {
        return cCode;
    }

    public boolean isBlockedLightningCms() {
        return blockedLightningCms;
    }

    public void setBlockedLightningCms(boolean blockedLightningCms) {
        this.blockedLightningCms = blockedLightningCms;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setConsents(Consents consents) {
        this.consents = consents;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.cCode = countryCode;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerified(int emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    public void setIsSocialGuest(boolean isSocialGuest) {
        this.isSocialGuest = isSocialGuest;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.phnNo = number;
    }

    public void setOtpId(String otpId) {
        this.otpId = otpId;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public void setPhnVerified(int phnVerified) {
        this.phnVerified = phnVerified;
    }

    public void setProfileStep(int profileStep) {
        this.profileStep = profileStep;
    }

    public void setSocialKey(String socialKey) {
        this.socialKey = socialKey;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.phnNo);
        dest.writeString(this.email);
        dest.writeString(this.language);
        dest.writeInt(this.profileStep);
        dest.writeInt(this.phnVerified);
        dest.writeInt(this.emailVerified);
        dest.writeString(this.cCode);
        dest.writeString(this.socialKey);
        dest.writeString(this.country);
        dest.writeString(this.id);
        dest.writeString(this.cartId);
        dest.writeInt(this.isGuest);
        dest.writeString(this.medium);
        dest.writeLong(this.createdAt);
        dest.writeString(this.otpId);
        // Each boolean is written as one byte, 1 for true and 0 for false, to match the readByte()
        // != 0 checks in the Parcel constructor.
        dest.writeByte((byte) (this.blockedLightningCms ? 1 : 0));
        dest.writeByte((byte) (this.isSocialGuest ? 1 : 0));
        // Written last, matching the last read in the Parcel constructor. The same flags value is
        // passed on to the nested Consents.
        dest.writeParcelable(this.consents, flags);
    }
}
