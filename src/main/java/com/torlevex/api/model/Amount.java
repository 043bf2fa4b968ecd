/*
 * Models one line of a price breakdown that Gson reads from JSON. A line has an amount, optional
 * strike-out and banner figures, and type, action and code strings. It may also carry a delivery
 * breakup, a popup detail and a nested "sub" list of further Amount entries. Entries sort by their
 * sequence number through compareTo, equals matches on amount, action, type and code, and hashCode
 * uses amount, type and code.
 */
package com.torlevex.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * This class will give Getter/setter for an amount entry
 *
 */

public class Amount implements Comparable<Amount> {

    @SerializedName("popUpDetail")
    private com.torlevex.api.model.config.AmountInfoPopUpDetail amountInfoPopUpDetail;

    @SerializedName("amount")
    @Expose
    private float amount;

    @SerializedName("bannerAmountForFreeSmallOrderFee")
    @Expose
    private float bannerAmount;

    @SerializedName("strikeoutamount")
    @Expose
    private float strikeOutAmount;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("action")
    @Expose
    private String action;

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("deliverybreakup")
    @Expose
    private List<DeliveryBreakupModel> deliveryBreakup;

    @SerializedName("sequence")
    @Expose
    private int sequence;

    /**
     * Nested entries use this same class, so a breakdown can form a tree; the field stays null
     * when the JSON has no "sub" key.
     */
    @SerializedName("sub")
    @Expose
    private List<Amount> subTaxList = null;

    /**
     * @return The amount
     */
    public float getAmount() {
        return amount;
    }

    /**
     * @param amount The amount
     */
    public void setAmount(float amount) {
        this.amount = amount;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return The action
     */
    public String getAction() {
        return action;
    }

    /**
     * @param action The action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * @return The code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return The deliveryBreakup
     */
    public List<DeliveryBreakupModel> getDeliveryBreakup() {
        return deliveryBreakup;
    }

    /**
     * @param deliveryBreakup The deliveryBreakup
     */
    public void setDeliveryBreakup(List<DeliveryBreakupModel> deliveryBreakup) {
        this.deliveryBreakup = deliveryBreakup;
    }

    public float getStrikeOutAmount() {
        return strikeOutAmount;
    }

    public void setStrikeOutAmount(float strikeOutAmount) {
        this.strikeOutAmount = strikeOutAmount;
    }

    public float getBannerAmount() {
        return bannerAmount;
    }

    public void setBannerAmount(float bannerAmount) {
        this.bannerAmount = bannerAmount;
    }

    public List<Amount> getSubTaxList() {
        return subTaxList;
    }

    public void setSubTaxList(List<Amount> subTaxList) {
        this.subTaxList = subTaxList;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public com.torlevex.api.model.config.AmountInfoPopUpDetail getAmountInfoPopUpDetail() {
        return amountInfoPopUpDetail;
    }

    public void setAmountInfoPopUpDetail(com.torlevex.api.model.config.AmountInfoPopUpDetail amountInfoPopUpDetail) {
        this.amountInfoPopUpDetail = amountInfoPopUpDetail;
    }

    @Override
    public int compareTo(Amount o) {
        // Sorts ascending by sequence: an entry with sequence 3 compared with one with sequence 5
        // returns 3 - 5 = -2, so Collections.sort puts the first entry before the second.
        return this.getSequence()-o.getSequence();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Amount)) return false;
        Amount amount1 = (Amount) o;
        // Float.compare counts two NaN amounts as equal and tells 0.0 from -0.0, unlike ==; the
        // strikeout, banner, sequence, breakup and sub fields play no part in equality.
        return Float.compare(amount1.getAmount(), getAmount()) == 0 &&
                Objects.equals(getAction(), amount1.getAction()) &&
                Objects.equals(getType(), amount1.getType()) &&
                Objects.equals(getCode(), amount1.getCode());
    }

    @Override
    public int hashCode() {
        // Leaves action out of the hash; the equals/hashCode contract still holds, because equal
        // entries agree on all three hashed fields.
        return Objects.hash(getAmount(), getType(), getCode());
    }
}
