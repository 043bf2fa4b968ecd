/*
 * Holds two strings read by Gson from the keys CONFIRM_LOCATION and SET_LOCATION and sends them
 * through a Parcel. The constructor reads confirmLocation then iSetLocation, the same order
 * writeToParcel writes them, and each getter or setter touches only its own field.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopUpMessage implements Parcelable {

    @Expose
    @SerializedName("CONFIRM_LOCATION")
    private String confirmLocation;
    /**
     * Gson fills this from SET_LOCATION; its accessors are getSetLocation and setSetLocation,
     * named after the key rather than the field.
     */
    @Expose
    @SerializedName("SET_LOCATION")
    private String iSetLocation;



    public PopUpMessage(Parcel in) {
        this.confirmLocation = in.readString();
        this.iSetLocation = in.readString();

    }

    public static final Parcelable.Creator<PopUpMessage> CREATOR = new Parcelable.Creator<PopUpMessage>() {
        @Override
        public PopUpMessage createFromParcel(Parcel source) {
            return new PopUpMessage(source);
        }

        @Override
        public PopUpMessage[] newArray(int size) {
            return new PopUpMessage[size];
        }
    };

    public String getConfirmLocation() {
        return confirmLocation;
    }

    public void setConfirmLocation(String confirmLocation) {
        this.confirmLocation = confirmLocation;
    }

    public String getSetLocation() {
        return iSetLocation;
    }

    public void setSetLocation(String iSetLocation) {
        this.iSetLocation = iSetLocation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must stay confirmLocation then iSetLocation to match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.confirmLocation);
        dest.writeString(this.iSetLocation);

    }
}
