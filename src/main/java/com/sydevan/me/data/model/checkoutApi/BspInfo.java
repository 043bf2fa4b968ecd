/*
 * Holds a status record with an order reference, a current status, an expAfter value and a list of
 * timestamped status log entries, all filled by Gson from the JSON keys shown. The list is
 * parcelled through BspOrderStatusInfo's own CREATOR, so each log entry is flattened and rebuilt
 * field by field.
 */
package com.sydevan.me.data.model.checkoutApi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * @description : bsp info object
 */
public class BspInfo implements Parcelable {

    @SerializedName("bspOrderStatusLogs")
    @Expose
    public ArrayList<BspOrderStatusInfo> bspOrderStatusLogs = null;

    @SerializedName("expAfter")
    @Expose
    public long expAfter;

    @SerializedName("orderRef")
    @Expose
    public String orderRef;

    @SerializedName("status")
    @Expose
    public String status;

    /**
     * Must read in the write order: log list, expAfter, orderRef, then status.
     * createTypedArrayList returns null when a null list was written, so an absent log list
     * survives the round trip.
     */
    public BspInfo(Parcel in) {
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

    public long getExpAfter() {
        return expAfter;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public String getStatus() {
        return status;
    }

    public void setBspOrderStatusLogs(ArrayList<BspOrderStatusInfo> bspOrderStatusLogs) {
        this.bspOrderStatusLogs = bspOrderStatusLogs;
    }

    public void setExpAfter(long expAfter) {
        this.expAfter = expAfter;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each entry's own parcel data, without
        // class names, which is why the reader needs the CREATOR.
        dest.writeTypedList(bspOrderStatusLogs);
        dest.writeLong(expAfter);
        dest.writeString(orderRef);
        dest.writeString(status);
    }
}
