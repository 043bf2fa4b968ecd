/*
 * Groups one CheckoutOrderLabel per order mode, mapped from the upper-case JSON keys STORE,
 * DINEIN, CARHOP, DRIVETHRU and DELIVERY. Each label is itself Parcelable and is nested whole
 * inside this object's parcel. Reading and writing both follow the order store, dineIn, carhop,
 * driveThru, delivery, and both sides must keep that order.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvanceOrderLabelResponse implements Parcelable {
    public static final Creator<AdvanceOrderLabelResponse> CREATOR = new Creator<AdvanceOrderLabelResponse>() {
        @Override
        public AdvanceOrderLabelResponse createFromParcel(Parcel in) {
            return new AdvanceOrderLabelResponse(in);
        }

        @Override
        public AdvanceOrderLabelResponse[] newArray(int size) {
            return new AdvanceOrderLabelResponse[size];
        }
    };

    /**
     * A mode key missing from the JSON leaves its field null, so callers should check each
     * getter's result.
     */
    @SerializedName("STORE")
    @Expose
    private CheckoutOrderLabel store;

    @SerializedName("DINEIN")
    @Expose
    private CheckoutOrderLabel dineIn;

    @SerializedName("CARHOP")
    @Expose
    private CheckoutOrderLabel carhop;

    @SerializedName("DRIVETHRU")
    @Expose
    private CheckoutOrderLabel driveThru;

    @SerializedName("DELIVERY")
    @Expose
    private CheckoutOrderLabel delivery;


    /**
     * readParcelable uses CheckoutOrderLabel's class loader to find the class named in the parcel.
     * A label written as null comes back null, so any of the five may be absent.
     */
    public AdvanceOrderLabelResponse(Parcel in) {
        store = in.readParcelable(CheckoutOrderLabel.class.getClassLoader());
        dineIn = in.readParcelable(CheckoutOrderLabel.class.getClassLoader());
        carhop = in.readParcelable(CheckoutOrderLabel.class.getClassLoader());
        driveThru = in.readParcelable(CheckoutOrderLabel.class.getClassLoader());
        delivery = in.readParcelable(CheckoutOrderLabel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CheckoutOrderLabel getCarhop() {
        return carhop;
    }

    public CheckoutOrderLabel getDelivery() {
        return delivery;
    }

    public CheckoutOrderLabel getDineIn() {
        return dineIn;
    }

    public CheckoutOrderLabel getDriveThru() {
        return driveThru;
    }

    public CheckoutOrderLabel getStore() {
        return store;
    }

    public void setCarhop(CheckoutOrderLabel carhop) {
        this.carhop = carhop;
    }

    public void setDelivery(CheckoutOrderLabel delivery) {
        this.delivery = delivery;
    }

    public void setDineIn(CheckoutOrderLabel dineIn) {
        this.dineIn = dineIn;
    }

    public void setDriveThru(CheckoutOrderLabel driveThru) {
        this.driveThru = driveThru;
    }

    public void setStore(CheckoutOrderLabel store) {
        this.store = store;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its data, and readParcelable
        // needs that name to rebuild it. The flags are passed unchanged to each nested label.
        dest.writeParcelable(store, flags);
        dest.writeParcelable(dineIn, flags);
        dest.writeParcelable(carhop, flags);
        dest.writeParcelable(driveThru, flags);
        dest.writeParcelable(delivery, flags);
    }
}
