/*
 * Carries five integer values for how a product is served (dine in, delivery, take away, carhop,
 * drive-through). They are read from JSON through Gson's SerializedName keys and passed between
 * Android components as a Parcelable. Reading and writing the Parcel use one fixed field order.
 */
package com.torlevex.api.db.entity.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductServices implements Parcelable {

    @Expose
    @SerializedName("carhop")
    private int carHop;

    @Expose
    @SerializedName("delevery")
    private int del;

    @Expose
    @SerializedName("dine_in")
    private int dineIn;

    @Expose
    @SerializedName("drivethru")
    private int driveThru;

    @Expose
    @SerializedName("take_away")
    private int takeAway;


    /**
     * Reads the fields in the order writeToParcel writes them: dineIn, del, takeAway, carHop,
     * driveThru. Changing one order without the other shifts every value into the wrong field.
     */
    public ProductServices(Parcel parcel) {
        this.dineIn = parcel.readInt();
        this.del = parcel.readInt();
        this.takeAway = parcel.readInt();
        this.carHop = parcel.readInt();
        this.driveThru = parcel.readInt();

    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel and to allocate
     * typed arrays of them.
     */
    public static final Creator<ProductServices> CREATOR = new Creator<ProductServices>() {
        @Override
        public ProductServices createFromParcel(Parcel in) {
            return new ProductServices(in);
        }

        @Override
        public ProductServices[] newArray(int size) {
            return new ProductServices[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCarHop() {
        return this.carHop;
    }

    public int getDel() {
        return this.del;
    }

    public int getDin() {
        return this.dineIn;
    }

    public int getDriveThru() {
        return this.driveThru;
    }

    public int getTak() {
        return this.takeAway;
    }

    public void setCarHop(int carHop)
    {
        this.carHop = carHop;
    }

    public void setDel(int del)
    {
        this.del = del;
    }

    public void setDin(int dineIn)
    {
        this.dineIn = dineIn;
    }

    public void setDriveThru(int driveThru)
    {
        this.driveThru = driveThru;
    }

    public void setTak(int takeAway)
    {
        this.takeAway = takeAway;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order is the contract with the Parcel constructor, so a new field has to go
        // in the same position in both places.
        parcel.writeInt(this.dineIn);
        parcel.writeInt(this.del);
        parcel.writeInt(this.takeAway);
        parcel.writeInt(this.carHop);
        parcel.writeInt(this.driveThru);
    }
}
