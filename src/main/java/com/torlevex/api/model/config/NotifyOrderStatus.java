/*
 * Holds a nullable status flag with text and type strings, which Gson reads from the upper-case
 * keys "STATUS", "TEXT" and "TYPE", and carries them through parcels. The flag is packed into one
 * byte with three states, so an absent status is still null after a round trip.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifyOrderStatus implements Parcelable {

    @SerializedName("STATUS")
    @Expose
    private Boolean status;
    @SerializedName("TEXT")
    @Expose
    private String text;
    @SerializedName("TYPE")
    @Expose
    private String type;

    public NotifyOrderStatus(Parcel in) {
        // Decodes the byte: 0 gives null, 1 gives true, and any other value, such as the 2 written
        // for false, gives false.
        byte tmpStatus = in.readByte();
        status = tmpStatus == 0 ? null : tmpStatus == 1;
        text = in.readString();
        type = in.readString();
    }

    public static final Creator<NotifyOrderStatus> CREATOR = new Creator<NotifyOrderStatus>() {
        @Override
        public NotifyOrderStatus createFromParcel(Parcel in) {
            return new NotifyOrderStatus(in);
        }

        @Override
        public NotifyOrderStatus[] newArray(int size) {
            return new NotifyOrderStatus[size];
        }
    };

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the same nullable value as getStatus; unboxing it to a primitive boolean throws if
     * the status is null.
     */
    public Boolean isStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes null as 0, true as 1 and false as 2, so false stays distinct from a missing
        // status.
        dest.writeByte((byte) (status == null ? 0 : status ? 1 : 2));
        dest.writeString(text);
        dest.writeString(type);
    }
}
