/*
 * A Gson model for the payment choices offered: a list of available methods, a list of saved
 * cards, and three boolean flags. Both lists are null rather than empty when their key is absent,
 * so callers must check for null before iterating.
 */
package com.sydevan.me.data.model;

import com.sydevan.me.data.model.savedcards.SavedCard;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentOption {
    @Expose
    @SerializedName("availableMethods")
    public List<MethodsData> availableMethods;

    @SerializedName("isLightningBlockedUser")
    public boolean isLightningBlockedUser;

    @SerializedName("isLightningBlocked")
    public boolean isLightningBlocked;

    @SerializedName("showSavedCards")
    public boolean showSavedCards;
    @Expose
    @SerializedName("userCards")
    public List<SavedCard> userCards;

    public List<MethodsData> getAvailableMethods() {
        return availableMethods;
    }

    public void setAvailableMethods(List<MethodsData> availableMethods) {
        this.availableMethods = availableMethods;
    }

    /**
     * Because the fields already start with "is", the accessors are isLightningBlockedUser and
     * setLightningBlockedUser, and each setter writes the "is" field directly.
     */
    public boolean isLightningBlockedUser() {
        return isLightningBlockedUser;
    }

    public void setLightningBlockedUser(boolean lightningBlockedUser) {
        isLightningBlockedUser = lightningBlockedUser;
    }

    public boolean isLightningBlocked() {
        return isLightningBlocked;
    }

    public void setLightningBlocked(boolean lightningBlocked) {
        isLightningBlocked = lightningBlocked;
    }

    public boolean isShowSavedCards() {
        return showSavedCards;
    }

    public void setShowSavedCards(boolean showSavedCards) {
        this.showSavedCards = showSavedCards;
    }

    public List<SavedCard> getUserCards() {
        return userCards;
    }

    public void setUserCards(List<SavedCard> userCards) {
        this.userCards = userCards;
    }
}
