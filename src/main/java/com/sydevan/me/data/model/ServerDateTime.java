/*
 * Wraps the "serverTime" JSON value as a raw string, with no parsing or format check, and lets it
 * travel in a Parcel.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerDateTime implements Parcelable {

    @Expose
    @SerializedName("serverTime")
    private String serverTime;


    /**
     * Restores the single string field that writeToParcel writes. A null written there reads back
     * as null.
     */
    public ServerDateTime(Parcel in) {
        serverTime = in.readString();
    }

    public static final Creator<ServerDateTime> CREATOR = new Creator<ServerDateTime>() {
        @Override
        public ServerDateTime createFromParcel(Parcel in) {
            return new ServerDateTime(in);
        }

        @Override
        public ServerDateTime[] newArray(int size) {
            return new ServerDateTime[size];
        }
    };

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only serverTime, so any new field must be written here and read in the constructor in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverTime);
    }
}
