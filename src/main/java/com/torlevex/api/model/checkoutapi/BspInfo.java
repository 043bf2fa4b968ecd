/*
 * Holds a list of status log entries, an expAfter long, an order reference and a status string,
 * read by Gson from JSON and passed around as a Parcelable. The Parcel constructor and
 * writeToParcel share one order: the log list, expAfter, orderRef, then status. Each list entry
 * goes through BspOrderStatusInfo's own parcel code.
 */
package com.torlevex.api.model.checkoutapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BspInfo implements Parcelable {

    @SerializedName("bspOrderStatusLogs")
    @Expose
    private ArrayList<BspOrderStatusInfo> bspOrderStatusLogs;

    @SerializedName("expAfter")
    @Expose
    private long expAfter;

    /**
     * orderRef and status have package access, unlike the other fields, so classes in this package
     * can reach them without the getters.
     */
    @SerializedName("orderRef")
    @Expose
    String orderRef;
    @SerializedName("status")
    @Expose
    String status;

    public BspInfo(Parcel in) {
        // createTypedArrayList returns null when writeTypedList was given null, so a missing log
        // list stays null through the round trip.
        bspOrderStatusLogs = in.createTypedArrayList(BspOrderStatusInfo.CREATOR);
        expAfter = in.readLong();
        orderRef = in.readString();
        status = in.readString();
    }

    public static final Creator<BspInfo> CREATOR = new Creator<BspInfo>() {
        @Override
        public BspInfo createFromParcel(Parcel in) {
            return new BspInfo(in);
        }

        @Override
        public BspInfo[] newArray(int size) {
            return new BspInfo[size];
        }
    };

    public ArrayList<BspOrderStatusInfo> getBspOrderStatusLogs() {
        return bspOrderStatusLogs;
    }

    public void setBspOrderStatusLogs(ArrayList<BspOrderStatusInfo> bspOrderStatusLogs) {
        this.bspOrderStatusLogs = bspOrderStatusLogs;
    }

    public long getExpAfter() {
        return expAfter;
    }

    public void setExpAfter(long expAfter) {
        this.expAfter = expAfter;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(bspOrderStatusLogs);
        parcel.writeLong(expAfter);
        parcel.writeString(orderRef);
        parcel.writeString(status);
    }
}
