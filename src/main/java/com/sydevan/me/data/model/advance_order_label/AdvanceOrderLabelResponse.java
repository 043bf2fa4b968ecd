/*
 * Groups the advance-order labels for five order modes: store, dine-in, carhop, drive-thru and
 * delivery. Each is keyed by its upper-case JSON name and holds a CheckoutOrderLabel with its own
 * English and Arabic label sets. Gson builds this tree from the response, and the Parcelable
 * methods flatten it so it can be passed on. Each nested label is written and read through its own
 * CREATOR.
 */
package com.sydevan.me.data.model.advance_order_label;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * this class will handle the response data of advance order time configuration
 */
public class AdvanceOrderLabelResponse implements Parcelable {

    @SerializedName("STORE")
    @Expose
    public CheckoutOrderLabel store;

    @SerializedName("DINEIN")
    @Expose
    public CheckoutOrderLabel dineIn;

    @SerializedName("CARHOP")
    @Expose
    public CheckoutOrderLabel carhop;


    @SerializedName("DRIVETHRU")
    @Expose
    public CheckoutOrderLabel driveThru;

    @SerializedName("DELIVERY")
    @Expose
    public CheckoutOrderLabel delivery;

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


    /**
     * Restores the five modes in the fixed order store, dine-in, carhop, drive-thru, delivery,
     * matching writeToParcel. The CheckoutOrderLabel class loader lets readParcelable find that
     * class's CREATOR when it rebuilds each entry.
     */
    public AdvanceOrderLabelResponse(Parcel in) {
        store = in.readParcelable(CheckoutOrderLabel.class.getClassLoader());
        dineIn = in.readParcelable(CheckoutOrderLabel.class.getClassLoader());
        carhop = in.readParcelable(CheckoutOrderLabel.class.getClassLoader());
        driveThru = in.readParcelable(CheckoutOrderLabel.class.getClassLoader());
        delivery = in.readParcelable(CheckoutOrderLabel.class.getClassLoader());
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records each label's class name before its contents, so readParcelable can
     * rebuild the right type. A mode left null is written as null and read back as null, so absent
     * modes survive the round trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(store, flags);
        dest.writeParcelable(dineIn, flags);
        dest.writeParcelable(carhop, flags);
        dest.writeParcelable(driveThru, flags);
        dest.writeParcelable(delivery, flags);
    }
}
