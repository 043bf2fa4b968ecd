/*
 * Describes one payment method mapped from JSON. It holds ids, a name and image, offer and terms
 * text in English and Arabic, merchant and gateway ids, an order category and a list of payment
 * modes. It also has a termsOpen flag that carries no Gson annotation. getTerms and getOffer
 * choose between the English and Arabic text by asking PrefManager on every call, so a language
 * change shows up without rebuilding the object. clone returns a copy that still shares the same
 * payment mode list with the original.
 */
package com.sydevan.me.data.model;

import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MethodsData implements Cloneable {

    /**
     * id and defaultValue are boxed Integers, so they stay null when not set, while active is a
     * primitive that defaults to 0.
     */
    @Expose
    @SerializedName("id")
    public Integer id;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("image")
    public String image;
    @Expose
    @SerializedName("merchantOrigin")
    public String merchantOrigin;
    @Expose
    @SerializedName("merchantId")
    public String merchantId;
    @Expose
    @SerializedName("merchantName")
    public String merchantName;
    @Expose
    @SerializedName("active")
    public int active;
    @Expose
    @SerializedName("type")
    public String type;
    /**
     * The JSON key "default" is a Java keyword, so it maps to a field with a different name.
     */
    @Expose
    @SerializedName("default")
    public Integer defaultValue;
    @Expose
    @SerializedName("offerEn")
    public String offerEn;
    @Expose
    @SerializedName("offerAr")
    public String offerAr;
    @Expose
    @SerializedName("termsEn")
    public String termsEn;
    @Expose
    @SerializedName("termsAr")
    public String termsAr;
    @Expose
    @SerializedName("gateway")
    public String gateway;
    @Expose
    @SerializedName("gatewayMerchantId")
    public String gatewayMerchantId;
    @Expose
    @SerializedName("orderCategory")
    public String orderCategory;
    @Expose
    @SerializedName("paymentModes")
    public List<PaymentModes> paymentModes;
    /**
     * Only clone copies this flag; there is no JSON mapping to fill it.
     */
    public boolean termsOpen;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The result can be null, and unboxing it into an int then throws a NullPointerException.
     */
    public Integer getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Integer defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getOfferEn() {
        return offerEn;
    }

    public void setOfferEn(String offerEn) {
        this.offerEn = offerEn;
    }

    public String getOfferAr() {
        return offerAr;
    }

    public void setOfferAr(String offerAr) {
        this.offerAr = offerAr;
    }

    public String getTermsEn() {
        return termsEn;
    }

    public void setTermsEn(String termsEn) {
        this.termsEn = termsEn;
    }

    public String getTermsAr() {
        return termsAr;
    }

    public void setTermsAr(String termsAr) {
        this.termsAr = termsAr;
    }

    public boolean isTermsOpen() {
        return termsOpen;
    }

    public void setTermsOpen(boolean termsOpen) {
        this.termsOpen = termsOpen;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getGatewayMerchantId() {
        return gatewayMerchantId;
    }

    public void setGatewayMerchantId(String gatewayMerchantId) {
        this.gatewayMerchantId = gatewayMerchantId;
    }

    public String getOrderCategory() {
        return orderCategory;
    }

    public void setOrderCategory(String orderCategory) {
        this.orderCategory = orderCategory;
    }

    public List<PaymentModes> getPaymentModes() {
        return paymentModes;
    }

    public void setPaymentModes(List<PaymentModes> paymentModes) {
        this.paymentModes = paymentModes;
    }

    public String getMerchantOrigin() {
        return merchantOrigin;
    }

    public void setMerchantOrigin(String merchantOrigin) {
        this.merchantOrigin = merchantOrigin;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * super.clone already copies every field, and the setter calls below assign the same values
     * and references again. The copy therefore shares the paymentModes list and its elements with
     * the original, so adding a mode to one list shows up in the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        MethodsData clonedMethodsData = (MethodsData) super.clone();
        clonedMethodsData.setPaymentModes(this.paymentModes);
        clonedMethodsData.setOrderCategory(this.orderCategory);
        clonedMethodsData.setTermsOpen(this.termsOpen);
        clonedMethodsData.setTermsEn(this.termsEn);
        clonedMethodsData.setTermsAr(this.termsAr);
        clonedMethodsData.setOfferEn(this.offerEn);
        clonedMethodsData.setOfferAr(this.offerAr);
        clonedMethodsData.setName(this.name);
        clonedMethodsData.setMerchantOrigin(this.merchantOrigin);
        clonedMethodsData.setMerchantId(this.merchantId);
        clonedMethodsData.setMerchantName(this.merchantName);
        clonedMethodsData.setType(this.type);
        clonedMethodsData.setActive(this.active);
        clonedMethodsData.setId(this.id);
        clonedMethodsData.setDefaultValue(this.defaultValue);
        clonedMethodsData.setGateway(this.gateway);
        clonedMethodsData.setGatewayMerchantId(this.gatewayMerchantId);
        clonedMethodsData.setImage(this.image);
        return clonedMethodsData;
    }

    /**
     * Picks termsAr when PrefManager reports Arabic and termsEn otherwise. If the chosen field is
     * null, it returns null and does not fall back to the other language.
     */
    public String getTerms() {
        return PrefManager.getInstance().isArabic() ? termsAr : termsEn;
    }

    /**
     * Follows the same language rule as getTerms, using offerAr and offerEn.
     */
    public String getOffer() {
        return PrefManager.getInstance().isArabic() ? offerAr : offerEn;
    }
}
