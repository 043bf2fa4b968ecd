/*
 * Wraps the list of SavedCard entries together with a showSavedCards flag and two lightning-block
 * booleans, all mapped from JSON by Gson. Values are stored and returned unchanged.
 */
package com.torlevex.api.model.savedcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SavedCardModel {

    public boolean isLightningBlocked() {
        return isLightningBlocked;
    }

    public void setLightningBlocked(boolean lightningBlocked) {
        isLightningBlocked = lightningBlocked;
    }

    public boolean isLightningBlockedUser() {
        return isLightningBlockedUser;
    }

    public void setLightningBlockedUser(boolean lightningBlockedUser) {
        isLightningBlockedUser = lightningBlockedUser;
    }

    /**
     * This field and isLightningBlockedUser have SerializedName but no Expose. A Gson set to
     * require Expose skips both, and they stay false. Here the flag is a boolean, whereas
     * SavedCard holds an int under the same key.
     */
    @SerializedName("isLightningBlocked")
    private boolean isLightningBlocked;


    @SerializedName("isLightningBlockedUser")
    private boolean isLightningBlockedUser;


    @Expose
    @SerializedName("showSavedCards")
    private boolean showSavedCards;
    @Expose
    @SerializedName("userCards")
    private java.util.List<SavedCard> userCards;

    public List<SavedCard> getUserCards() {
        return userCards;
    }

    public boolean isShowSavedCards() {
        return showSavedCards;
    }

    public void setShowSavedCards(boolean showSavedCards) {
        this.showSavedCards = showSavedCards;
    }

    public void setUserCards(List<SavedCard> userCards) {
        this.userCards = userCards;
    }

}
