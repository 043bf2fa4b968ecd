/*
 * Represents one priced line read from JSON: a type, sequence, amount, strike-out amount, action,
 * code, an optional delivery breakup list, and nested amounts under the key "sub". Lists of
 * amounts sort by sequence through compareTo. Equality compares amount, action, type and code, and
 * ignores sequence, the strike-out amount and both lists.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class Amount implements Comparable<Amount> {

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("sequence")
    @Expose
    public int sequence;
    @SerializedName("amount")
    @Expose
    public float amount;
    @SerializedName("strikeoutamount")
    @Expose
    public float strikeOutAmount;
    @SerializedName("action")
    @Expose
    public String action;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("deliverybreakup")
    @Expose
    public List<DeliveryBreakupModel> deliveryBreakup;

    /**
     * The elements are themselves Amount objects, so amounts can nest to any depth. The field is
     * null when the key is absent.
     */
    @SerializedName("sub")
    @Expose
    public List<Amount> subTaxList;

    public String getAction() {
        return action;
    }

    public float getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public List<DeliveryBreakupModel> getDeliveryBreakup() {
        return deliveryBreakup;
    }

    public int getSequence() {
        return sequence;
    }

    public float getStrikeOutAmount() {
        return strikeOutAmount;
    }

    public List<Amount> getSubTaxList() {
        return subTaxList;
    }

    public String getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeliveryBreakup(List<DeliveryBreakupModel> deliveryBreakup) {
        this.deliveryBreakup = deliveryBreakup;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setStrikeOutAmount(float strikeOutAmount) {
        this.strikeOutAmount = strikeOutAmount;
    }

    public void setSubTaxList(List<Amount> subTaxList) {
        this.subTaxList = subTaxList;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof Amount))
            return false;

        Amount other = (Amount) obj;
        // Float.compare treats NaN as equal to itself and tells 0.0f apart from -0.0f, unlike ==.
        // Objects.equals lets two null strings match.
        return (Float.compare(other.getAmount(), this.getAmount()) == 0
                && Objects.equals(other.getAction(), this.getAction())
                && Objects.equals(other.getType(), this.getType())
                && Objects.equals(other.getCode(), this.getCode()));
    }

    @Override
    public int hashCode() {
        // Hashes amount, type and code but not action. Amounts that are equal share those three
        // values, so their hashes agree. Two amounts that differ only in action get the same hash
        // yet are unequal. Boxing the float uses Float.hashCode, which is consistent with the
        // Float.compare above.
        return Objects.hash(getAmount(), getType(), getCode());
    }

    @Override
    public int compareTo(Amount other) {
        // Sorts by ascending sequence: sequences 1 and 3 give 1 - 3 = -2. It returns 0 whenever
        // the sequences match, whatever equals says, so sorted sets or maps ordered by it treat
        // such amounts as duplicates.
        return this.getSequence() - other.getSequence();
    }
}
