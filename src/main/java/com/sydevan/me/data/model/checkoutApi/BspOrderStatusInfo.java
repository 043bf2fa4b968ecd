/*
 * Describes one status log entry, with an id, a status string and an updatedAt long. Gson fills it
 * from its JSON keys, and it is parcelled as part of BspInfo's log list.
 */
package com.sydevan.me.data.model.checkoutApi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @description : order bsp status info object
 */
public class BspOrderStatusInfo implements Parcelable {

    @SerializedName("_id")
    @Expose
    public String _id;

    @SerializedName("bspOrderStatus")
    @Expose
    public String bspOrderStatus;

    /**
     * This is a primitive long, so an entry without updatedAt reads as 0.
     */
    @SerializedName("updatedAt")
    @Expose
    public long updatedAt;

    /**
     * Reads id, then status, then updatedAt, the same order writeToParcel uses. BspInfo's typed
     * list rebuilds each entry through this constructor via CREATOR.
     */
    public BspOrderStatusInfo(Parcel in) {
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

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String get_id() {
        return _id;
    }

    public void setBspOrderStatus(String bspOrderStatus) {
        this.bspOrderStatus = bspOrderStatus;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must be added at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(bspOrderStatus);
        dest.writeLong(updatedAt);
    }
}
