/*
 * Groups seven LightningPopup configurations for the lightning pay flow into one object that Gson
 * fills from JSON and Android passes between components as a Parcelable. Six popup fields take
 * their JSON key from the field name under Gson's default naming, and the saved-card concern popup
 * is mapped from a different key. The Parcel constructor and writeToParcel handle the same seven
 * entries in the same fixed order, and each entry is delegated to LightningPopup's own parcel
 * code.
 */
package com.torlevex.api.model.config.lightningpaypopup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LighningPayPopup implements Parcelable{

    public LightningPopup getCONCERN_POP_UP() {
        return CONCERN_POP_UP;
    }

    public LightningPopup getConcernPopUpForSavedCards() {
        return this.concernPopUpForSavedCards;
    }

    public LightningPopup getFAILURE() {
        return FAILURE;
    }

    public LightningPopup getLIGHTNING_PAY_THRESHOLD_POPUP() {
        return LIGHTNING_PAY_THRESHOLD_POPUP;
    }

    public LightningPopup getLOADING_SCREEN() {
        return LOADING_SCREEN;
    }

    public LightningPopup getPRE_PAYMENT_LOADER() {
        return PRE_PAYMENT_LOADER;
    }

    public LightningPopup getSUCCESS() {
        return SUCCESS;
    }

    public void setCONCERN_POP_UP(LightningPopup CONCERN_POP_UP) {
        this.CONCERN_POP_UP = CONCERN_POP_UP;
    }

    public void setConcernPopUpForSavedCards(LightningPopup concernPopUpForSavedCards) {
        this.concernPopUpForSavedCards = concernPopUpForSavedCards;
    }

    public void setFAILURE(LightningPopup FAILURE) {
        this.FAILURE = FAILURE;
    }

    public void setLIGHTNING_PAY_THRESHOLD_POPUP(LightningPopup LIGHTNING_PAY_THRESHOLD_POPUP) {
        this.LIGHTNING_PAY_THRESHOLD_POPUP = LIGHTNING_PAY_THRESHOLD_POPUP;
    }

    public void setLOADING_SCREEN(LightningPopup LOADING_SCREEN) {
        this.LOADING_SCREEN = LOADING_SCREEN;
    }

    public void setPRE_PAYMENT_LOADER(LightningPopup PRE_PAYMENT_LOADER) {
        this.PRE_PAYMENT_LOADER = PRE_PAYMENT_LOADER;
    }

    public void setSUCCESS(LightningPopup SUCCESS) {
        this.SUCCESS = SUCCESS;
    }

    /**
     * These package-private fields carry no annotation, so under Gson's default naming the JSON
     * key is the field name itself, for example "SUCCESS". Any of them stays null when its key is
     * absent.
     */
    LightningPopup CONCERN_POP_UP;
    LightningPopup PRE_PAYMENT_LOADER;
    LightningPopup SUCCESS;
    LightningPopup FAILURE;
    LightningPopup LOADING_SCREEN;
    LightningPopup LIGHTNING_PAY_THRESHOLD_POPUP;

    /**
     * The JSON key differs from the field name, so a rename of the field alone does not break
     * parsing but a change to this string does.
     */
    @SerializedName("CONCERN_POP_UP_OLD_CARD")
    private LightningPopup concernPopUpForSavedCards;

    /**
     * Android calls this creator to rebuild instances from a Parcel and to size typed arrays, and
     * it delegates to the Parcel constructor.
     */
    public static final Creator<LighningPayPopup> CREATOR = new Creator<LighningPayPopup>() {
        @Override
        public LighningPayPopup createFromParcel(Parcel source) {
            return new LighningPayPopup(source);
        }

        @Override
        public LighningPayPopup[] newArray(int size) {
            return new LighningPayPopup[size];
        }
    };

    /**
     * Reads the seven popups in exactly the order writeToParcel writes them. Any entry written as
     * null comes back as null, because writeParcelable records a null marker that readParcelable
     * turns back into null.
     */
    public LighningPayPopup(Parcel in) {
        // LightningPopup's class loader is passed so the nested Parcelable can be found when the
        // parcel is unmarshalled in another context.
        this.CONCERN_POP_UP = in.readParcelable(LightningPopup.class.getClassLoader());
        this.PRE_PAYMENT_LOADER = in.readParcelable(LightningPopup.class.getClassLoader());
        this.SUCCESS = in.readParcelable(LightningPopup.class.getClassLoader());
        this.FAILURE = in.readParcelable(LightningPopup.class.getClassLoader());
        this.LOADING_SCREEN = in.readParcelable(LightningPopup.class.getClassLoader());
        this.LIGHTNING_PAY_THRESHOLD_POPUP = in.readParcelable(LightningPopup.class.getClassLoader());
        this.concernPopUpForSavedCards = in.readParcelable(LightningPopup.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.CONCERN_POP_UP, flags);
        dest.writeParcelable(this.PRE_PAYMENT_LOADER, flags);
        dest.writeParcelable(this.SUCCESS, flags);
        dest.writeParcelable(this.FAILURE, flags);
        dest.writeParcelable(this.LOADING_SCREEN, flags);
        dest.writeParcelable(this.LIGHTNING_PAY_THRESHOLD_POPUP, flags);
        dest.writeParcelable(this.concernPopUpForSavedCards, flags);
    }
}
