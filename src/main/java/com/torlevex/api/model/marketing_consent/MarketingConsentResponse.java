/*
 * Maps a JSON response whose fields describe an account, including its consents, through Gson. It
 * has no Parcel support, so only the nested Consents object can travel in a Parcel. Every field is
 * a String or a boxed type, so a key missing from the JSON leaves its field null rather than 0 or
 * false. Callers that read the Integer or Long fields into primitives must check for null first,
 * or unboxing throws. The get and set pairs read and replace fields with no checks.
 */
package com.torlevex.api.model.marketing_consent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketingConsentResponse {

    /**
     * Boolean fields take JSON true or false; a number in this position fails to parse.
     */
    @SerializedName("blockedLightning")
    @Expose
    private Boolean blockedLightning;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("cartId")
    @Expose
    private String cartId;
    /**
     * A nested object, whose own mapping supplies marketing.accepted and marketing.updatedAt, each
     * null when absent.
     */
    @SerializedName("consents")
    @Expose
    private Consents consents;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("createdAt")
    @Expose
    private Long createdAt;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Typed as Integer rather than Boolean, so the JSON must carry a number here; a true or false
     * literal fails to parse.
     */
    @SerializedName("emailVerified")
    @Expose
    private Integer emailVerified;
    /**
     * fullPhnNo and phnNo are separate keys, each kept exactly as sent; nothing here combines
     * phnNo with cCode.
     */
    @SerializedName("fullPhnNo")
    @Expose
    private String fullPhnNo;
    /**
     * The JSON key "_id" is set by the annotation, not by the field name, so renaming the field
     * keeps the mapping.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("isGuest")
    @Expose
    private Integer isGuest;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("medium")
    @Expose
    private String medium;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("newWebsiteCreate")
    @Expose
    private Boolean newWebsiteCreate;
    @SerializedName("payMethod")
    @Expose
    private Integer payMethod;
    @SerializedName("phnNo")
    @Expose
    private String phnNo;
    @SerializedName("phnVerified")
    @Expose
    private Integer phnVerified;
    @SerializedName("profileStep")
    @Expose
    private Integer profileStep;
    @SerializedName("updatedAt")
    @Expose
    private Long updatedAt;
    @SerializedName("socialKey")
    @Expose
    private String socialKey;
    /**
     * The accessors keep the field's lower-case c, giving getcCode and setcCode.
     */
    @SerializedName("cCode")
    @Expose
    private String cCode;

    public Boolean getBlockedLightning() {
        return blockedLightning;
    }

    public void setBlockedLightning(Boolean blockedLightning) {
        this.blockedLightning = blockedLightning;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public Consents getConsents() {
        return consents;
    }

    public void setConsents(Consents consents) {
        this.consents = consents;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(Integer emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String getFullPhnNo() {
        return fullPhnNo;
    }

    public void setFullPhnNo(String fullPhnNo) {
        this.fullPhnNo = fullPhnNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getIsGuest() {
        return isGuest;
    }

    public void setIsGuest(Integer isGuest) {
        this.isGuest = isGuest;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getNewWebsiteCreate() {
        return newWebsiteCreate;
    }

    public void setNewWebsiteCreate(Boolean newWebsiteCreate) {
        this.newWebsiteCreate = newWebsiteCreate;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public Integer getPhnVerified() {
        return phnVerified;
    }

    public void setPhnVerified(Integer phnVerified) {
        this.phnVerified = phnVerified;
    }

    public Integer getProfileStep() {
        return profileStep;
    }

    public void setProfileStep(Integer profileStep) {
        this.profileStep = profileStep;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getSocialKey() {
        return socialKey;
    }

    public void setSocialKey(String socialKey) {
        this.socialKey = socialKey;
    }

    public String getcCode() {
        return cCode;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }
}
