/*
 * Groups an int type code with a Store and a selected Address. Nothing here links the type value
 * to which reference is set, and both references stay null until their setters run.
 */
package com.sydevan.me.data.model;

import com.sydevan.me.data.db.entity.Address;

public class CheckoutAddressModel {
    /**
     * Defaults to 0 when never set.
     */
    public int type;
    public Store store;
    public Address selectedAddress;

    public Address getSelectedAddress() {
        return selectedAddress;
    }

    public Store getStore() {
        return store;
    }

    public int getType() {
        return type;
    }

    public void setSelectedAddress(Address selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public void setType(int type) {
        this.type = type;
    }
}
