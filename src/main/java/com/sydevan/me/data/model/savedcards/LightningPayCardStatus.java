/*
 * Holds a card token with its lightning-pay flag, both as Gson JSON fields and as an Android
 * Parcelable that can travel in an Intent or Bundle. writeToParcel writes the flag and then the
 * token, and CREATOR rebuilds an instance through the Parcel constructor, which must read the
 * values in that same order.
 */
package com.sydevan.me.data.model.savedcards;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LightningPayCardStatus implements Parcelable {

    @SerializedName("token")
    @Expose
    public String token;
    /**
     * Held as an int, not a boolean; the shown code gives no meaning to particular values.
     */
    @SerializedName("enableLightningPay")
    @Expose
    public int enableLightningPay;

    public LightningPayCardStatus(int enableLightningPay, String token) {
        this.enableLightningPay = enableLightningPay;
        this.token = token;
    }


    public int getEnableLightningPay() {
        return enableLightningPay;
    }

    public String getToken() {
        return token;
    }

    public void setEnableLightningPay(int isEnableLightningPay) {
        this.enableLightningPay = isEnableLightningPay;
    }

    public void setToken(String token) {
        this.token = token;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enableLightningPay);
        dest.writeString(token);
    }

    /**
     * Reads the int before the string, mirroring writeToParcel; a Parcel stores values by
     * position, not by name, so changing the order on one side alone would misread both fields.
     */
    public LightningPayCardStatus(Parcel in) {
        enableLightningPay = in.readInt();
        token = in.readString();
    }

    public static final Creator<LightningPayCardStatus> CREATOR = new Creator<LightningPayCardStatus>() {
        @Override
        public LightningPayCardStatus createFromParcel(Parcel in) {
            return new LightningPayCardStatus(in);
        }

        @Override
        public LightningPayCardStatus[] newArray(int size) {
            return new LightningPayCardStatus[size];
        }
    };
}
