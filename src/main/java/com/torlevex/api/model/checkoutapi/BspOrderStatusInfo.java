/*
 * One entry of a status log: a status string, an _id and an updatedAt long, filled by Gson from
 * JSON and copied through a Parcel. The parcel order is _id, status, then updatedAt, which differs
 * from the field declaration order, so the constructor and writeToParcel must change together.
 */
package com.torlevex.api.model.checkoutapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BspOrderStatusInfo implements Parcelable {


    @SerializedName("bspOrderStatus")
    @Expose
    private String bspOrderStatus;

    @SerializedName("_id")
    @Expose
    private String _id;

    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;

    public BspOrderStatusInfo(Parcel in) {
        // Reads in the order writeToParcel writes. Swapping the two string reads would still run,
        // but the id would land in the status field and the status in the id field.
        _id = in.readString();
        bspOrderStatus = in.readString();
        updatedAt = in.readLong();
    }

    public static final Creator<BspOrderStatusInfo> CREATOR = new Creator<BspOrderStatusInfo>() {
        @Override
        public BspOrderStatusInfo createFromParcel(Parcel in) {
            return new BspOrderStatusInfo(in);
        }

        @Override
        public BspOrderStatusInfo[] newArray(int size) {
            return new BspOrderStatusInfo[size];
        }
    };

    public String getBspOrderStatus() {
        return bspOrderStatus;
    }

    public void setBspOrderStatus(String bspOrderStatus) {
        this.bspOrderStatus = bspOrderStatus;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(_id);
        parcel.writeString(bspOrderStatus);
        parcel.writeLong(updatedAt);
    }
}
