/*
 * Holds the payment choices from the JSON: available methods, the user's saved cards, a
 * showSavedCards flag, and two flags keyed "isLightningBlocked" and "isLightningBlockedUser". Gson
 * fills every field, and the class is not Parcelable.
 */
package com.torlevex.api.model.checkoutapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.savedcards.SavedCard;

import java.util.List;

public class PaymentOption {

    @Expose
    @SerializedName("availableMethods")
    private List<MethodsData> availableMethods;

    @SerializedName("isLightningBlocked")
    private boolean isLightningBlocked;

    public boolean isLightningBlockedUser() {
        return isLightningBlockedUser;
    }

    public void setLightningBlockedUser(boolean lightningBlockedUser) {
        isLightningBlockedUser = lightningBlockedUser;
    }

    /**
     * The blank line below does not matter; the annotation still applies to the field that
     * follows.
     */
    @SerializedName("isLightningBlockedUser")

    private boolean isLightningBlockedUser;

    public boolean isShowSavedCards() {
        return showSavedCards;
    }

    public void setShowSavedCards(boolean showSavedCards) {
        this.showSavedCards = showSavedCards;
    }

    @SerializedName("showSavedCards")
    private boolean showSavedCards;

    @Expose
    @SerializedName("userCards")
    private List<SavedCard> userCards;

    public List<MethodsData> getAvailableMethods() {
        return availableMethods;
    }

    public void setAvailableMethods(List<MethodsData> availableMethods) {
        this.availableMethods = availableMethods;
    }

    public List<SavedCard> getUserCards() {
        return userCards;
    }

    public void setUserCards(List<SavedCard> userCards) {
        this.userCards = userCards;
    }

    public boolean isLightningBlocked() {
        return isLightningBlocked;
    }

    public void setLightningBlocked(boolean lightningBlocked) {
        isLightningBlocked = lightningBlocked;
    }
}
