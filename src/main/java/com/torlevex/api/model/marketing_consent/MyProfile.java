/*
 * Holds a nullable visible flag and a Text, which Gson maps from "visible" and "text". It is
 * parcelled as one tri-state byte followed by the nested Text. The Parcel constructor must read in
 * that same order.
 */
package com.torlevex.api.model.marketing_consent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyProfile implements Parcelable {

    @SerializedName("visible")
    @Expose
    private Boolean visible;
    @SerializedName("text")
    @Expose
    private Text text;

    public MyProfile(Parcel in) {
        byte tmpVisible = in.readByte();
        // 0 restores null, 1 gives true and any other byte gives false, matching writeToParcel.
        visible = tmpVisible == 0 ? null : tmpVisible == 1;
        // Read after the visibility byte because writeToParcel writes it second; a null text comes
        // back null.
        text = in.readParcelable(Text.class.getClassLoader());
    }

    public static final Creator<MyProfile> CREATOR = new Creator<MyProfile>() {
        @Override
        public MyProfile createFromParcel(Parcel in) {
            return new MyProfile(in);
        }

        @Override
        public MyProfile[] newArray(int size) {
            return new MyProfile[size];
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
        // Null writes 0, true writes 1 and false writes 2. For example, visible=true stores byte
        // 1.
        parcel.writeByte((byte) (visible == null ? 0 : visible ? 1 : 2));
        parcel.writeParcelable(text, i);
    }
}
