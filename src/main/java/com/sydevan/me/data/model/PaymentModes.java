/*
 * A Gson-bound description of one payment mode, with plain getters and setters and no parcelling.
 * Flags such as active, default and notClickable arrive as ints rather than booleans, and nothing
 * here limits their range. Offer and terms text come as separate English and Arabic fields, and no
 * method here chooses between them by language. The class has an implicit no-argument constructor,
 * so a key missing from the JSON leaves its int at 0 or its String at null.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentModes {

    @Expose
    @SerializedName("id")
    public int id;

    /**
     * A plain int with no ordering applied here. Any sorting by sequence happens in the code that
     * reads it.
     */
    @Expose
    @SerializedName("sequence")
    public int sequence;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("active")
    public int active;

    @Expose
    @SerializedName("default")
    public int defaultPayment;

    @Expose
    @SerializedName("offerEn")
    public String offerEn;

    @Expose
    @SerializedName("termsEn")
    public String termsEn;

    @Expose
    @SerializedName("offerAr")
    public String offerAr;

    @Expose
    @SerializedName("termsAr")
    public String termsAr;

    /**
     * An int flag, not a boolean. A missing key reads as 0, the same as an explicit 0.
     */
    @Expose
    @SerializedName("notClickable")
    public int notClickable;

    @Expose
    @SerializedName("orderCategory")
    public String orderCategory;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getDefaultPayment() {
        return defaultPayment;
    }

    public void setDefaultPayment(int defaultPayment) {
        this.defaultPayment = defaultPayment;
    }

    public String getOfferEn() {
        return offerEn;
    }

    public void setOfferEn(String offerEn) {
        this.offerEn = offerEn;
    }

    public String getTermsEn() {
        return termsEn;
    }

    public void setTermsEn(String termsEn) {
        this.termsEn = termsEn;
    }

    public String getOfferAr() {
        return offerAr;
    }

    public void setOfferAr(String offerAr) {
        this.offerAr = offerAr;
    }

    public String getTermsAr() {
        return termsAr;
    }

    public void setTermsAr(String termsAr) {
        this.termsAr = termsAr;
    }

    public int getNotClickable() {
        return notClickable;
    }

    public void setNotClickable(int notClickable) {
        this.notClickable = notClickable;
    }

    public String getOrderCategory() {
        return orderCategory;
    }

    public void setOrderCategory(String orderCategory) {
        this.orderCategory = orderCategory;
    }
}
