/*
 * Gathers what the checkout flow works with: the cart hash, a saved address, the user model, a
 * Firestore flag, the list of amount lines and a separate VAT amount. Each is held through a plain
 * getter and setter, with no JSON mapping.
 */
package com.torlevex.api.model;

import com.torlevex.api.model.onboarding.UserModel;

import java.util.List;

public class CheckoutViewsModel {

    public String getCartHash() {
        return cartHash;
    }

    public void setCartHash(String cartHash) {
        this.cartHash = cartHash;
    }

    private String cartHash;

    public SavedAddress getAddressRequest() {
        return addressRequest;
    }

    public void setAddressRequest(SavedAddress addressRequest) {
        this.addressRequest = addressRequest;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public boolean getFirestoreEnable() {
        return this.firestoreEnable;
    }

    public void setFirestoreEnable(boolean firestoreEnable) {
        this.firestoreEnable = firestoreEnable;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    private SavedAddress addressRequest;
    private UserModel userModel;

    /**
     * Stays false until setFirestoreEnable is called.
     */
    private boolean firestoreEnable;


    private List<Amount> amountDistributions;

    public Amount getVat() {
        return vat;
    }

    public void setVat(Amount vat) {
        this.vat = vat;
    }

    /**
     * Kept apart from amountDistributions, so setting one does not change the other.
     */
    private Amount vat;


    public List<Amount> getAmountDistributions() {
        return amountDistributions;
    }

    public void setAmountDistributions(List<Amount> amountDistributions) {
        this.amountDistributions = amountDistributions;
    }


}
