/*
 * Holds a nullable visible flag and a Text, using the same keys and Parcel layout as MyProfile.
 * Gson maps "visible" and "text". A Parcel carries one tri-state byte followed by the nested Text,
 * and the constructor reads them in that order.
 */
package com.torlevex.api.model.marketing_consent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpScreen implements Parcelable {

    @SerializedName("visible")
    @Expose
    private Boolean visible;
    @SerializedName("text")
    @Expose
    private Text text;

    public SignUpScreen(Parcel in) {
        byte tmpVisible = in.readByte();
        // 0 restores null, 1 gives true and any other byte gives false, matching writeToParcel.
        visible = tmpVisible == 0 ? null : tmpVisible == 1;
        // Read second because writeToParcel writes the text after the visibility byte; a null text
        // comes back null.
        text = in.readParcelable(Text.class.getClassLoader());
    }

    public static final Creator<SignUpScreen> CREATOR = new Creator<SignUpScreen>() {
        @Override
        public SignUpScreen createFromParcel(Parcel in) {
            return new SignUpScreen(in);
        }

        @Override
        public SignUpScreen[] newArray(int size) {
            return new SignUpScreen[size];
        }
    };

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Text getText() {
        return text;
    }

    public void setText(Text text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Null writes 0, true writes 1 and false writes 2. For example, visible=false stores byte
        // 2 and reads back false.
        parcel.writeByte((byte) (visible == null ? 0 : visible ? 1 : 2));
        parcel.writeParcelable(text,i);
    }
}
