/*
 * Holds a signed-in or guest user's profile as Gson decodes it from JSON, using keys such as "_id"
 * and "cCode". It can be passed between Android components as a Parcel. Some fields have two
 * accessor pairs under different names that read and write the same value. The Parcel constructor
 * and writeToParcel must keep the same field order for the seventeen values to round-trip.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserModel implements Parcelable {

    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("phnNo")
    public String phnNo;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("language")
    public String language;
    @Expose
    @SerializedName("profileStep")
    public int profileStep;
    @Expose
    @SerializedName("phnVerified")
    public int phnVerified;
    @Expose
    @SerializedName("emailVerified")
    public int emailVerified;
    @Expose
    @SerializedName("cCode")
    public String cCode;
    @Expose
    @SerializedName("socialKey")
    public String socialKey;
    @Expose
    @SerializedName("country")
    public String country;
    /**
     * The JSON key is "_id", while Java code uses id through getId and setId.
     */
    @Expose
    @SerializedName("_id")
    public String id;
    @Expose
    @SerializedName("cartId")
    public String cartId;
    @Expose
    @SerializedName("isGuest")
    public int isGuest;
    @Expose
    @SerializedName("medium")
    public String medium;
    /**
     * A long, so it is parcelled with readLong and writeLong and keeps all 64 bits. An int pair
     * there would lose the high bits and desynchronise every later field.
     */
    @Expose
    @SerializedName("createdAt")
    public long createdAt;
    @Expose
    @SerializedName("otpId")
    public String otpId;
    /**
     * Parcelled as one byte, 1 for true and 0 for false, and read back as true for any non-zero
     * byte.
     */
    @Expose
    @SerializedName("blockedLightningCms")
    public boolean blockedLightningCms;

    /**
     * Gives Gson, and callers building a user by hand, an empty instance with null Strings and
     * zero numbers.
     */
    public UserModel() {

    }

    public int getProfileStep() {
        return profileStep;
    }

    public void setProfileStep(int profileStep) {
        this.profileStep = profileStep;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads phnNo, the same field as getPhnNo. A value set through setNumber is returned by
     * getPhnNo as well, and the reverse also holds.
     */
    public String getNumber() {
        return phnNo;
    }

    public void setNumber(String number) {
        this.phnNo = number;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getPhnVerified() {
        return phnVerified;
    }

    public void setPhnVerified(int phnVerified) {
        this.phnVerified = phnVerified;
    }

    public int getEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(int emailVerified) {
        this.emailVerified = emailVerified;
    }

    /**
     * Reads cCode, the same field as getcCode. Both setter pairs overwrite one shared value.
     */
    public String getCountryCode() {
        return cCode;
    }

    public void setCountryCode(String cCode) {
        this.cCode = cCode;
    }

    public String getSocialKey() {
        return socialKey;
    }

    public void setSocialKey(String socialKey) {
        this.socialKey = socialKey;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public int getIsGuest() {
        return isGuest;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    public String getOtpId() {
        return otpId;
    }

    public void setOtpId(String otpId) {
        this.otpId = otpId;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public String getcCode() {
        return cCode;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }

    public boolean isBlockedLightningCms() {
        return blockedLightningCms;
    }

    public void setBlockedLightningCms(boolean blockedLightningCms) {
        this.blockedLightningCms = blockedLightningCms;
    }

    /**
     * Parcel values carry no names, so these reads must mirror writeToParcel exactly. For example,
     * reading email before phnNo would swap the two strings after a round trip.
     */
    public UserModel(Parcel in) {
        name = in.readString();
        phnNo = in.readString();
        email = in.readString();
        language = in.readString();
        profileStep = in.readInt();
        phnVerified = in.readInt();
        emailVerified = in.readInt();
        cCode = in.readString();
        socialKey = in.readString();
        country = in.readString();
        id = in.readString();
        cartId = in.readString();
        isGuest = in.readInt();
        medium = in.readString();
        createdAt = in.readLong();
        otpId = in.readString();
        blockedLightningCms = in.readByte() != 0;
    }

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phnNo);
        dest.writeString(email);
        dest.writeString(language);
        dest.writeInt(profileStep);
        dest.writeInt(phnVerified);
        dest.writeInt(emailVerified);
        dest.writeString(cCode);
        dest.writeString(socialKey);
        dest.writeString(country);
        dest.writeString(id);
        dest.writeString(cartId);
        dest.writeInt(isGuest);
        dest.writeString(medium);
        dest.writeLong(createdAt);
        dest.writeString(otpId);
        dest.writeByte((byte) (blockedLightningCms ? 1 : 0));
    }
}
