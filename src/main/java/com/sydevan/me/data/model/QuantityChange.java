/*
 * Plain mutable pair of a quantity and an isIncreased flag. It has no JSON or Parcel mapping and
 * no logic.
 */
package com.sydevan.me.data.model;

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
