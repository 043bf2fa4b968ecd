/*
 * Five int flags that Gson maps from the JSON keys din, del, carHop, driveThru and tak, passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor both use
 * the order din, del, tak, carHop, driveThru, which differs from the declaration order. The two
 * must change together.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Services implements Parcelable {

    @SerializedName("din")
    @Expose
    public int din;
    @SerializedName("del")
    @Expose
    public int del;
    @SerializedName("carHop")
    @Expose
    public int carHop;
    @SerializedName("driveThru")
    @Expose
    public int driveThru;
    @SerializedName("tak")
    @Expose
    public int tak;

    /**
     * The only constructor takes a Parcel, so there is no no-argument way to create a Services in
     * code.
     */
    public Services(Parcel in) {
        din = in.readInt();
        del = in.readInt();
        tak = in.readInt();
        carHop = in.readInt();
        driveThru = in.readInt();
    }

    public static final Creator<Services> CREATOR = new Creator<Services>() {
        @Override
        public Services createFromParcel(Parcel in) {
            return new Services(in);
        }

        @Override
        public Services[] newArray(int size) {
            return new Services[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means writing it here and reading it in the Parcel constructor at the same
     * position. A mismatch shifts every later value; for example, tak would land in carHop.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(din);
        dest.writeInt(del);
        dest.writeInt(tak);
        dest.writeInt(carHop);
        dest.writeInt(driveThru);
    }
}
