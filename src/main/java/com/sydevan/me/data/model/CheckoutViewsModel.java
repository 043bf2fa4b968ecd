/*
 * Bundles values handed around together: a list of Amount entries, a cart hash string, a
 * SavedAddress, the user, a boolean flag and a separate vat Amount. It has no explicit constructor
 * and no logic, so each reference starts null and firestoreEnable starts false until a setter
 * runs; nothing derives one field from another.
 */
package com.sydevan.me.data.model;

import java.util.List;

public class CheckoutViewsModel {
    public List<Amount> amountDistributions;
    public String cartHash;
    public SavedAddress addressRequest;
    public boolean firestoreEnable;
    public UserModel userModel;
    /**
     * Held apart from amountDistributions; nothing here checks whether the same Amount also
     * appears in that list.
     */
    public Amount vat;

    public SavedAddress getAddressRequest() {
        return addressRequest;
    }

    public List<Amount> getAmountDistributions() {
        return amountDistributions;
    }

    public String getCartHash() {
        return cartHash;
    }

    public boolean getFirestoreEnable() {
        return firestoreEnable;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public Amount getVat() {
        return vat;
    }

    public void setAddressRequest(SavedAddress addressRequest) {
        this.addressRequest = addressRequest;
    }

    public void setAmountDistributions(List<Amount> amountDistributions) {
        this.amountDistributions = amountDistributions;
    }

    public void setCartHash(String cartHash) {
        this.cartHash = cartHash;
    }

    public void setFirestoreEnable(boolean firestoreEnable) {
        this.firestoreEnable = firestoreEnable;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public void setVat(Amount vat) {
        this.vat = vat;
    }
}
