/*
 * Cart list entry for the billing summary: a list of Amount lines, a total, a VAT Amount and a
 * total with tax, reported to ICartItem as view type 5. equals compares both totals and the amount
 * lists element by element in order. VAT takes no part in equality, and hashCode hashes only the
 * list.
 */
package com.torlevex.api.model.cart;

import com.torlevex.api.model.Amount;
import com.torlevex.api.model.ICartItem;

import java.util.List;
import java.util.Objects;

public class CartBilling implements ICartItem {
    private List<Amount> billingAmounts;
    private float totalAmount;
    private Amount vat;
    /**
     * The constructor does not set this, so it stays 0 until setTotalAmountWithTax is called.
     */
    private float totalAmountWithTax;

    public CartBilling(List<Amount> billingAmounts, float totalAmount, Amount vat) {
        this.billingAmounts = billingAmounts;
        this.totalAmount = totalAmount;
        this.vat = vat;
    }

    /**
     * Both lists and their elements must be non-null, since size() and equals are called on them.
     * The size check runs first so the index loop stays in range, and comparison is by position,
     * so [A, B] and [B, A] are unequal.
     */
    private boolean areEqual(List<Amount> billingAmounts, List<Amount> billingAmounts2) {
        if (billingAmounts.size() != billingAmounts2.size())
            return false;

        for (int i = 0; i < billingAmounts.size(); i++) {
            Amount amount1 = billingAmounts.get(i);
            Amount amount2 = billingAmounts2.get(i);
            if (!amount1.equals(amount2))
                return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CartBilling)) return false;
        CartBilling that = (CartBilling) o;
        boolean sameData = true;

        // Two distinct instances whose lists are both null compare unequal. When only one list is
        // null, the call reaches areEqual with that null.
        if (this.getBillingAmounts() == null && that.getBillingAmounts() == null)
            return false;

        // Exact float comparison, so 10.0f and 10.000001f differ, and a NaN total makes an
        // instance equal only to itself via the identity check above.
        if (this.totalAmount != that.totalAmount)
            return false;

        if (this.totalAmountWithTax != that.totalAmountWithTax)
            return false;

        if (!areEqual(this.getBillingAmounts(), that.getBillingAmounts()))
            return false;

        return sameData;
    }

    public List<Amount> getBillingAmounts() {
        return billingAmounts;
    }

    /**
     * Fixed view-type constant that ICartItem consumers use to tell this entry apart from other
     * cart items.
     */
    @Override
    public int getItemViewType() {
        return 5;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public float getTotalAmountWithTax() {
        return totalAmountWithTax;
    }

    public Amount getVat() {
        return vat;
    }

    /**
     * Equal instances have element-wise equal lists, so this hash agrees with equals as long as
     * Amount's hashCode agrees with its equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getBillingAmounts());
    }

    public void setBillingAmounts(List<Amount> billingAmounts) {
        this.billingAmounts = billingAmounts;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalAmountWithTax(float totalAmountWithTax) {
        this.totalAmountWithTax = totalAmountWithTax;
    }

}
