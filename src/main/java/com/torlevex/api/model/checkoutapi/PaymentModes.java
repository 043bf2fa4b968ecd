/*
 * Plain Gson model for one payment mode: sequence, id and name, an order category, offer and terms
 * texts in "En" and "Ar" variants, and three int flags read from "active", "default" and
 * "notClickable". The values are not interpreted here; callers read them through the getters. A
 * key missing from the JSON leaves an int at 0 or a string at null.
 */
package com.torlevex.api.model.checkoutapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentModes {

    @Expose
    @SerializedName("sequence")
    private int sequence;

    /**
     * This flag, defaultPayment and notClickable are ints, not booleans, so the JSON must carry
     * numbers here; Gson will not turn a JSON true or false into an int and fails the parse
     * instead.
     */
    @Expose
    @SerializedName("active")
    private int active;

    @Expose
    @SerializedName("default")
    private int defaultPayment;

    @Expose
    @SerializedName("orderCategory")
    private String orderCategory;

    @Expose
    @SerializedName("termsAr")
    private String termsAr;
    @Expose
    @SerializedName("termsEn")
    private String termsEn;
    @Expose
    @SerializedName("offerAr")
    private String offerAr;
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("offerEn")
    private String offerEn;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("notClickable")
    private int notClickable;

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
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

    public String getOrderCategory() {
        return orderCategory;
    }

    public void setOrderCategory(String orderCategory) {
        this.orderCategory = orderCategory;
    }

    public String getTermsAr() {
        return termsAr;
    }

    public void setTermsAr(String termsAr) {
        this.termsAr = termsAr;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfferEn() {
        return offerEn;
    }

    public void setOfferEn(String offerEn) {
        this.offerEn = offerEn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNotClickable() {
        return notClickable;
    }

    public void setNotClickable(int notClickable) {
        this.notClickable = notClickable;
    }
}
