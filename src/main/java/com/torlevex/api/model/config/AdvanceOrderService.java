/*
 * Holds five integer settings, one per service key in the JSON, and carries them through Parcels.
 * Gson fills the fields by their annotated keys. The parcel constructor reads them in the order
 * writeToParcel writes them: din, del, tak, carHop, driveThru.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvanceOrderService implements Parcelable {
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

    /**
     * These are primitive ints, so a key absent from the JSON leaves its field at 0, which looks
     * the same as an explicit 0.
     */
    @SerializedName("din")
    @Expose
    private int din;

    @SerializedName("del")
    @Expose
    private int del;

    @SerializedName("tak")
    @Expose
    private int tak;

    @SerializedName("carHop")
    @Expose
    private int carHop;

    @SerializedName("driveThru")
    @Expose
    private int driveThru;

    /**
     * All five values are plain ints, so a mismatch in order would not throw. The values would
     * silently land in the wrong fields; for example, del's value would be read into din.
     */
    public AdvanceOrderService(Parcel in) {
        din = in.readInt();
        del = in.readInt();
        tak = in.readInt();
        carHop = in.readInt();
        driveThru = in.readInt();
    }

    @Override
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(din);
        dest.writeInt(del);
        dest.writeInt(tak);
        dest.writeInt(carHop);
        dest.writeInt(driveThru);
    }
}
