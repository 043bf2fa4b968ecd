/*
 * Plain mutable pair of a quantity and a flag telling whether it went up. The constructor sets
 * both, and nothing checks the quantity, so zero or negative values are kept as given.
 */
package com.torlevex.api.model;

public class QuantityChange {

    private int quantity;

    private boolean isIncreased;

    public QuantityChange(int quantity, boolean isIncreased) {
        this.quantity = quantity;
        this.isIncreased = isIncreased;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isIncreased() {
        return isIncreased;
    }

    public void setIncreased(boolean increased) {
        isIncreased = increased;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
