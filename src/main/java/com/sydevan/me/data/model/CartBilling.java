/*
 * Groups a cart's billing lines with its totals and VAT amount so they can be shown as one item of
 * a cart list. equals compares both totals and the billing lines index by index, while VAT takes
 * no part in equality and hashCode uses only the lines.
 */
package com.sydevan.me.data.model;

import java.util.List;
import java.util.Objects;

import com.torlevex.api.model.ICartItem;

public class CartBilling implements ICartItem {
    @Override
    public int getItemViewType() {
        // Fixed view type 5 for every instance, returned to the cart list through ICartItem.
        return 5;
    }

    public List<Amount> billingAmounts;

    public float totalAmount;

    /**
     * The constructor does not set this field, so it stays 0 until setTotalAmountWithTax is
     * called.
     */
    public float totalAmountWithTax;

    public CartBilling(List<Amount> billingAmounts, float totalAmount, Amount vat) {
        this.billingAmounts = billingAmounts;
        this.totalAmount = totalAmount;
        this.vat = vat;
    }

    public Amount getVat() {
        return vat;
    }

    public Amount vat;

    public float getTotalAmountWithTax() {
        return totalAmountWithTax;
    }

    public void setBillingAmounts(List<Amount> billingAmounts) {
        this.billingAmounts = billingAmounts;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public List<Amount> getBillingAmounts() {
        return this.billingAmounts;
    }

    public void setTotalAmountWithTax(float totalAmountWithTax) {
        this.totalAmountWithTax = totalAmountWithTax;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CartBilling)) return false;
        CartBilling that = (CartBilling) o;
        if (that.getBillingAmounts() == null && this.getBillingAmounts() == null) {
            return false;
        } else return this.totalAmount == that.totalAmount && this.totalAmountWithTax == that.totalAmountWithTax &&
                areEqual(this.getBillingAmounts(), that.getBillingAmounts());
    }

    /**
     * Compares two lists of the same size element by element with Amount.equals and stops at the
     * first mismatch, so order matters.
     */
    private boolean areEqual(List<Amount> billingAmounts, List<Amount> billingAmounts1) {
        if (billingAmounts.size() != billingAmounts1.size()) {
            return false;
        }

        for (int i = 0; i < billingAmounts.size(); i++) {
            Amount a = billingAmounts.get(i);
            Amount b = billingAmounts1.get(i);
            if (!a.equals(b)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses only the billing list, so instances that differ only in their totals share a hash
        // code.
        return Objects.hash(getBillingAmounts());
    }
}
