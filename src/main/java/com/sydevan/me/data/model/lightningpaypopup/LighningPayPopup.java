/*
 * Carries the six popup configurations used around a lightning payment (concern prompt, concern
 * prompt for saved cards, pre-payment loader, loading screen, success and failure), each held as a
 * LightningPopup. It is filled from JSON by field name and passed between Android components as a
 * Parcelable. The parcel constructor and writeToParcel must handle the six popups in the same
 * order.
 */
package com.sydevan.me.data.model.lightningpaypopup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LighningPayPopup implements Parcelable {

    public LightningPopup CONCERN_POP_UP;
    public LightningPopup SUCCESS;
    public LightningPopup FAILURE;
    public LightningPopup LOADING_SCREEN;
    public LightningPopup PRE_PAYMENT_LOADER;
    /**
     * The JSON key differs from the field name, so this annotation binds it; the other five fields
     * are matched by their own names.
     */
    @SerializedName("CONCERN_POP_UP_OLD_CARD")
    public LightningPopup concernPopUpForSavedCards;



    /**
     * Reads in writeToParcel's order (concern, pre-payment loader, success, failure, loading
     * screen, saved-card concern), not declaration order; changing one side alone would put each
     * popup into the wrong field. A popup written as null is read back as null.
     */
    public LighningPayPopup(Parcel in) {
        CONCERN_POP_UP = in.readParcelable(LightningPopup.class.getClassLoader());
        PRE_PAYMENT_LOADER = in.readParcelable(LightningPopup.class.getClassLoader());
        SUCCESS = in.readParcelable(LightningPopup.class.getClassLoader());
        FAILURE = in.readParcelable(LightningPopup.class.getClassLoader());
        LOADING_SCREEN = in.readParcelable(LightningPopup.class.getClassLoader());
        concernPopUpForSavedCards = in.readParcelable(LightningPopup.class.getClassLoader());
    }

    /**
     * Android uses this factory to rebuild instances and arrays of this type from a parcel.
     */
    public static final Creator<LighningPayPopup> CREATOR = new Creator<LighningPayPopup>() {
        @Override
        public LighningPayPopup createFromParcel(Parcel in) {
            return new LighningPayPopup(in);
        }

        @Override
        public LighningPayPopup[] newArray(int size) {
            return new LighningPayPopup[size];
        }
    };

    public LightningPopup getCONCERN_POP_UP() {
        return CONCERN_POP_UP;
    }

    public LightningPopup getConcernPopUpForSavedCards() {
        return concernPopUpForSavedCards;
    }

    public LightningPopup getFAILURE() {
        return FAILURE;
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

    public void setLOADING_SCREEN(LightningPopup LOADING_SCREEN) {
        this.LOADING_SCREEN = LOADING_SCREEN;
    }

    public void setPRE_PAYMENT_LOADER(LightningPopup PRE_PAYMENT_LOADER) {
        this.PRE_PAYMENT_LOADER = PRE_PAYMENT_LOADER;
    }

    public void setSUCCESS(LightningPopup SUCCESS) {
        this.SUCCESS = SUCCESS;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeParcelable records the popup's class name and then its contents, which is why the
     * reader passes LightningPopup's class loader.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.CONCERN_POP_UP, i);
        parcel.writeParcelable(this.PRE_PAYMENT_LOADER, i);
        parcel.writeParcelable(this.SUCCESS, i);
        parcel.writeParcelable(this.FAILURE, i);
        parcel.writeParcelable(this.LOADING_SCREEN, i);
        parcel.writeParcelable(this.concernPopUpForSavedCards, i);
    }
}
