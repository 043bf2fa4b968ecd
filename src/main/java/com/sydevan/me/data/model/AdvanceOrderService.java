/*
 * Holds five int values under the keys din, del, tak, carHop and driveThru. Gson reads them from
 * JSON, and they can be carried through an Android Parcel. The Parcel constructor reads the five
 * ints in the same order writeToParcel writes them: din, del, tak, carHop, driveThru.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvanceOrderService implements Parcelable {
    @SerializedName("din")
    @Expose
    public int din;
    @SerializedName("del")
    @Expose
    public int del;

    @SerializedName("tak")
    @Expose
    public int tak;
    @SerializedName("carHop")
    @Expose
    public int carHop;

    @SerializedName("driveThru")
    @Expose
    public int driveThru;

    /**
     * This Parcel constructor is the only one declared. Gson therefore creates instances without
     * running any constructor, and keys missing from the JSON leave their fields at 0.
     */
    public AdvanceOrderService(Parcel in) {
        din = in.readInt();
        del = in.readInt();
        tak = in.readInt();
        carHop = in.readInt();
        driveThru = in.readInt();
    }

    public static final Creator<AdvanceOrderService> CREATOR = new Creator<AdvanceOrderService>() {
        @Override
        public AdvanceOrderService createFromParcel(Parcel in) {
            return new AdvanceOrderService(in);
        }

        @Override
        public AdvanceOrderService[] newArray(int size) {
            return new AdvanceOrderService[size];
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

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // All five values are ints, so reordering only this method or only the Parcel constructor
        // would not fail. It would silently exchange values, for example tak and carHop.
        parcel.writeInt(din);
        parcel.writeInt(del);
        parcel.writeInt(tak);
        parcel.writeInt(carHop);
        parcel.writeInt(driveThru);
    }
}
