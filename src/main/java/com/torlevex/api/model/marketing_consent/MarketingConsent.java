/*
 * Carries the marketing consent settings: an enabled flag, a default flag, and nested settings for
 * the sign-up screen, the profile and a dialog. Gson fills it from JSON keys. The Parcel
 * constructor rebuilds it from the exact sequence writeToParcel emits: two tri-state bytes, then
 * signUpScreen, myProfile and dialogBox as nested Parcelables. Adding or reordering a field needs
 * the same change on both sides, or every later read is shifted. The nested classes use the same
 * null-preserving bytes, so a null Boolean at any depth comes back null rather than false.
 */
package com.torlevex.api.model.marketing_consent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketingConsent implements Parcelable {

    @SerializedName("enabled")
    @Expose
    private Boolean enabled;
    @SerializedName("defaultValue")
    @Expose
    private Boolean defaultValue;
    @SerializedName("signUpScreen")
    @Expose
    private SignUpScreen signUpScreen;
    @SerializedName("myProfile")
    @Expose
    private MyProfile myProfile;
    @SerializedName("dialogBox")
    @Expose
    private DialogBox dialogBox;

    public MarketingConsent(Parcel in) {
        byte tmpEnabled = in.readByte();
        // Byte 0 restores null, 1 gives true and anything else gives false, mirroring the encoding
        // in writeToParcel.
        enabled = tmpEnabled == 0 ? null : tmpEnabled == 1;
        byte tmpDefaultValue = in.readByte();
        defaultValue = tmpDefaultValue == 0 ? null : tmpDefaultValue == 1;
        // Each nested read passes that type's own class loader so its class can be loaded by name
        // and its CREATOR found.
        signUpScreen = in.readParcelable(SignUpScreen.class.getClassLoader());
        myProfile = in.readParcelable(MyProfile.class.getClassLoader());
        dialogBox = in.readParcelable(DialogBox.class.getClassLoader());
    }

    public static final Creator<MarketingConsent> CREATOR = new Creator<MarketingConsent>() {
        @Override
        public MarketingConsent createFromParcel(Parcel in) {
            return new MarketingConsent(in);
        }

        @Override
        public MarketingConsent[] newArray(int size) {
            return new MarketingConsent[size];
        }
    };

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public SignUpScreen getSignUpScreen() {
        return signUpScreen;
    }

    public void setSignUpScreen(SignUpScreen signUpScreen) {
        this.signUpScreen = signUpScreen;
    }

    public MyProfile getMyProfile() {
        return myProfile;
    }

    public void setMyProfile(MyProfile myProfile) {
        this.myProfile = myProfile;
    }

    public DialogBox getDialogBox() {
        return dialogBox;
    }

    public void setDialogBox(DialogBox dialogBox) {
        this.dialogBox = dialogBox;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Null writes 0, true writes 1 and false writes 2. For example, enabled=false with
        // defaultValue=null produces bytes 2 then 0.
        parcel.writeByte((byte) (enabled == null ? 0 : enabled ? 1 : 2));
        parcel.writeByte((byte) (defaultValue == null ? 0 : defaultValue ? 1 : 2));
        parcel.writeParcelable(signUpScreen, i);
        parcel.writeParcelable(myProfile, i);
        parcel.writeParcelable(dialogBox, i);
    }
}
