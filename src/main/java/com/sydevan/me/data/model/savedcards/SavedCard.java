/*
 * Gson model of one saved payment card as the server returns it. It holds the token, issuer,
 * brand, country, expiry, card number and last four digits, a nested Subsciption object, and two
 * lightning-pay integers. Two more fields, defaultValue and viewType, have no @SerializedName or
 * @Expose. Gson matches them by field name unless the Gson instance drops fields without @Expose,
 * and in that case only the setters fill them. Each getter and setter reads or writes the public
 * field of the same name, so direct field access and accessors change the same state.
 */
package com.sydevan.me.data.model.savedcards;

import com.torlevex.api.model.savedcards.Subsciption;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavedCard  {

        @SerializedName("countryCode")
        @Expose
        public String countryCode;
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("token")
        @Expose
        public String token;
        @SerializedName("issuerName")
        @Expose
        public String issuerName;
        @SerializedName("last4")
        @Expose
        public String last4;
        /**
         * Nested object parsed with the Subsciption type from the api package; it is left null
         * when the key is missing.
         */
        @SerializedName("subscription")
        @Expose
        public Subsciption subscription;
        @SerializedName("cardNo")
        @Expose
        public String cardNo;
        /**
         * Expiry month and year are kept as strings, so whatever text the JSON sends, such as a
         * zero-padded month, is kept as is and not turned into a number.
         */
        @SerializedName("expiryYear")
        @Expose
        public String expiryYear;
        @SerializedName("countryName")
        @Expose
        public String countryName;
        @SerializedName("brand")
        @Expose
        public String brand;
        @SerializedName("expiryMonth")
        @Expose
        public String expiryMonth;
        @SerializedName("mode")
        @Expose
        public String mode;
        /**
         * A primitive int, so a missing key leaves it at 0, not null.
         */
        @SerializedName("enableLightningPayInNextPay")
        @Expose
        public int enableLightningPayInNextPay;
        /**
         * Starts at 2 and not Java's default 0. Since the class has an implicit no-argument
         * constructor, Gson runs this initializer before filling fields, so a response without
         * isLightningBlocked keeps 2, while one that sends the key overwrites it.
         */
        @SerializedName("isLightningBlocked")
        @Expose
        public int isLightningBlocked = 2;
        public int defaultValue;
        public int viewType;

        public String getCountryCode() {
                return countryCode;
        }

        public void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
        }

        public String getType() {
                return type;
        }

        public void setType(String type) {
                this.type = type;
        }

        public String getToken() {
                return token;
        }

        public void setToken(String token) {
                this.token = token;
        }

        public String getIssuerName() {
                return issuerName;
        }

        public void setIssuerName(String issuerName) {
                this.issuerName = issuerName;
        }

        public String getLast4() {
                return last4;
        }

        public void setLast4(String last4) {
                this.last4 = last4;
        }

        public Subsciption getSubscription() {
                return subscription;
        }

        public void setSubscription(Subsciption subscription) {
                this.subscription = subscription;
        }

        public String getCardNo() {
                return cardNo;
        }

        public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
        }

        public String getExpiryYear() {
                return expiryYear;
        }

        public void setExpiryYear(String expiryYear) {
                this.expiryYear = expiryYear;
        }

        public String getCountryName() {
                return countryName;
        }

        public void setCountryName(String countryName) {
                this.countryName = countryName;
        }

        public String getBrand() {
                return brand;
        }

        public void setBrand(String brand) {
                this.brand = brand;
        }

        public String getExpiryMonth() {
                return expiryMonth;
        }

        public void setExpiryMonth(String expiryMonth) {
                this.expiryMonth = expiryMonth;
        }

        public String getMode() {
                return mode;
        }

        public void setMode(String mode) {
                this.mode = mode;
        }

        public int getDefaultValue() {
                return defaultValue;
        }

        public void setDefaultValue(int defaultValue) {
                this.defaultValue = defaultValue;
        }

        public int getViewType() {
                return viewType;
        }

        public void setViewType(int viewType) {
                this.viewType = viewType;
        }

        public int getEnableLightningPayInNextPay() {
                return enableLightningPayInNextPay;
        }

        public void setEnableLightningPayInNextPay(int enableLightningPayInNextPay) {
                this.enableLightningPayInNextPay = enableLightningPayInNextPay;
        }

        /**
         * The getter keeps the is prefix of the field, giving getIsLightningBlocked and not
         * isLightningBlocked.
         */
        public int getIsLightningBlocked() {
                return isLightningBlocked;
        }

        public void setIsLightningBlocked(int isLightningBlocked) {
                this.isLightningBlocked = isLightningBlocked;
        }
}
