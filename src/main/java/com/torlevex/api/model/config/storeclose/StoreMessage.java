/*
 * Describes a store notice for one order mode: an enabled flag, a threshold time kept as a string
 * and a bilingual Message, bound by Gson to "enable", "thresholdTime" and "message". The with...
 * methods set a field and return this for chained setup. Parceling uses writeValue and readValue
 * for all three fields, in the order enable, thresholdTime, message, which lets each of them be
 * null.
 */
package com.torlevex.api.model.config.storeclose;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreMessage implements Parcelable {

    public static final Creator<StoreMessage> CREATOR = new Creator<StoreMessage>() {
        @Override
        public StoreMessage createFromParcel(Parcel in) {
            return new StoreMessage(in);
        }

        @Override
        public StoreMessage[] newArray(int size) {
            return new StoreMessage[size];
        }
    };
    @SerializedName("enable")
    @Expose
    private Boolean enable;
    @SerializedName("thresholdTime")
    @Expose
    private String thresholdTime;
    @SerializedName("message")
    @Expose
    private Message message;

    public StoreMessage(Parcel in) {
        // enable is written with writeValue, so a null enable is read back as null.
        enable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        thresholdTime = (String) in.readValue(String.class.getClassLoader());
        // writeValue stores a Parcelable with its class name, so readValue needs a class loader
        // that can find Message to rebuild it.
        message = (Message) in.readValue(Message.class.getClassLoader());
    }

    public StoreMessage() {
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public StoreMessage withEnable(Boolean enable) {
        this.enable = enable;
        return this;
    }

    public String getThresholdTime() {
        return thresholdTime;
    }

    public void setThresholdTime(String thresholdTime) {
        this.thresholdTime = thresholdTime;
    }

    public StoreMessage withThresholdTime(String thresholdTime) {
        this.thresholdTime = thresholdTime;
        return this;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public StoreMessage withMessage(Message message) {
        this.message = message;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null enable as null instead of unboxing it.
        dest.writeValue(enable);
        dest.writeValue(thresholdTime);
        // The nested Message goes last, matching the read order in the parcel constructor.
        dest.writeValue(message);
    }

}
