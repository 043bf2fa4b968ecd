/*
 * Holds five int values that Gson reads from "din", "tak", "del", "carHop" and "driveThru", and
 * moves them through a Parcel as five ints. The Parcel constructor and writeToParcel both use the
 * order din, del, tak, carHop, driveThru, which differs from the declaration order. What matters
 * is that the two methods match each other.
 */
package com.torlevex.api.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Services implements Parcelable {

    @Expose
    @SerializedName("din")
    private int din;

    @Expose
    @SerializedName("tak")
    private int tak;

    @Expose
    @SerializedName("del")
    private int del;

    @Expose
    @SerializedName("carHop")
    private int carHop;

    @Expose
    @SerializedName("driveThru")
    private int driveThru;

    /**
     * Builds each instance through the Parcel constructor and creates arrays of the requested size
     * for Parcelable array reads.
     */
    public final static Creator<Services> CREATOR = new Creator<Services>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Services createFromParcel(Parcel in) {
            return new Services(in);
        }

        public Services[] newArray(int size) {
            return (new Services[size]);
        }
    };


    /**
     * Reads del before tak to match writeToParcel. For example, writing din=1, del=0, tak=1 gives
     * back those same values here, whereas swapping the two reads would return del=1, tak=0.
     */
    public Services(Parcel in) {
        din = in.readInt();
        del = in.readInt();
        tak = in.readInt();
        carHop = in.readInt();
        driveThru = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public int getCarHop() {
        return carHop;
    }

    public int getDel() {
        return del;
    }

    public int getDin() {
        return din;
    }

    public int getDriveThru() {
        return driveThru;
    }

    public int getTak() {
        return tak;
    }

    public void setCarHop(int carHop) {
        this.carHop = carHop;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public void setDin(int din) {
        this.din = din;
    }

    public void setDriveThru(int driveThru) {
        this.driveThru = driveThru;
    }

    public void setTak(int tak) {
        this.tak = tak;
    }

    /**
     * A new field must be appended here and read at the same position in the constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(din);
        dest.writeInt(del);
        dest.writeInt(tak);
        dest.writeInt(carHop);
        dest.writeInt(driveThru);
    }
}
