/*
 * Describes one stored payment card as Gson parses it: brand, card number, last four digits,
 * country, expiry, issuer, mode, token, type and subscription, plus two integer lightning-pay
 * fields. defaultValue and viewType have no serialization annotations. They are set only through
 * their setters, and a Gson set to require @Expose neither reads nor writes them. Every getter
 * returns the stored value unchanged, with no checks.
 */
package com.torlevex.api.model.savedcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavedCard {

    @Expose
    @SerializedName("brand")
    private String brand;
    @Expose
    @SerializedName("cardNo")
    private String cardNo;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;
    @Expose
    @SerializedName("countryName")
    private String countryName;
    @Expose
    @SerializedName("expiryMonth")
    private String expiryMonth;
    /**
     * Expiry parts are Strings, so a value such as 03 keeps its leading zero.
     */
    @Expose
    @SerializedName("expiryYear")
    private String expiryYear;
    @Expose
    @SerializedName("issuerName")
    private String issuerName;
    @Expose
    @SerializedName("last4")
    private String last4;
    @Expose
    @SerializedName("mode")
    private String mode;
    /**
     * The declared type is Subsciption, spelled that way, and it is filled from the subscription
     * key.
     */
    @Expose
    @SerializedName("subscription")
    private Subsciption subscription;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Starts at 2, not 0. Gson builds SavedCard through its implicit no-argument constructor, so
     * this initialiser runs. A card whose JSON lacks the key therefore keeps 2, and so does a card
     * created with new.
     */
    @Expose
    @SerializedName("isLightningBlocked")
    private int isLightningBlocked = 2;

    /**
     * Has no Expose or SerializedName, so its value comes only from setDefaultValue and is 0 until
     * then.
     */
    private int defaultValue;

    /**
     * An int with no initialiser, so it is 0 when the key is absent.
     */
    @Expose
    @SerializedName("enableLightningPayInNextPay")
    private int enableLightningPayInNextPay;

    /**
     * Not part of the JSON mapping. It is 0 until setViewType is called.
     */
    private int viewType;



    public String getBrand() {
        return brand;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    /**
     * @return the defaultValue
     */
    public int getDefaultValue() {
        return defaultValue;
    }

    public int getEnableLightningPayInNextPay() {
        return enableLightningPayInNextPay;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    /**
     * @return the isLightningBlocked
     */
    public int getIsLightningBlocked() {
        return isLightningBlocked;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public String getLast4() {
        return last4;
    }

    public String getMode() {
        return mode;
    }

    public Subsciption getSubscription() {
        return subscription;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns whatever was last passed to setViewType, or 0.
     */
    public int getViewType() {
        return viewType;
    }

    /**
     * @param brand the brand to set
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * @param countryCode the countryCode to set
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    /**
     * @param countryName the countryName to set
     */
    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setEnableLightningPayInNextPay(int enableLightningPayInNextPay) {
        this.enableLightningPayInNextPay = enableLightningPayInNextPay;
    }

    /**
     * @param expiryMonth the expiryMonth to set
     */
    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    /**
     * @param expiryYear the expiryYear to set
     */
    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    /**
     * @param isLightningBlocked the isLightningBlocked to set
     */
    public void setIsLightningBlocked(int isLightningBlocked) {
        // Replaces the initial 2; any int is accepted.
        this.isLightningBlocked = isLightningBlocked;
    }

    /**
     * @param issuerName the issuerName to set
     */
    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }

    /**
     * @param last4 the last4 to set
     */
    public void setLast4(String last4) {
        this.last4 = last4;
    }

    /**
     * @param mode the mode to set
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * @param subscription the subscription to set
     */
    public void setSubscription(Subsciption subscription) {
        this.subscription = subscription;
    }

    /**
     * @param token the token to set
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores the value as given, with no range check.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
