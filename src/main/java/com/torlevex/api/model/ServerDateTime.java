/*
 * Wraps one server time string that Gson fills from the "serverTime" key. It can be passed through
 * a Parcel as a single string.
 */
package com.torlevex.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerDateTime implements Parcelable {

    @Expose
    @SerializedName("serverTime")
    private String serverTime;
    /**
     * Delegates to the Parcel constructor, which reads back the one string that writeToParcel
     * writes.
     */
    public final static Creator<ServerDateTime> CREATOR = new Creator<ServerDateTime>() {
        @Override
        public ServerDateTime createFromParcel(Parcel in) {
            return new ServerDateTime(in);
        }

        @Override
        public ServerDateTime[] newArray(int size) {
            return new ServerDateTime[size];
        }
    };

    /**
     * Reads only serverTime, matching writeToParcel, and a null written there comes back as null.
     */
    public ServerDateTime(Parcel in) {
        serverTime = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverTime);
    }
}
