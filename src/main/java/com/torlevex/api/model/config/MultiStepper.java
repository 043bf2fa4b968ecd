/*
 * Holds two QtyMessage objects, one for an exceeded maximum quantity and one for a quantity
 * mismatch, which Gson binds to "maxQtyExceedMessage" and "qtyMismatchMessage"; both are passed
 * through parcels.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MultiStepper implements Parcelable {

    @SerializedName("maxQtyExceedMessage")
    private QtyMessage maxQtyExceedMessage;

    @SerializedName("qtyMismatchMessage")
    private QtyMessage qtyMismatchMessage;

    /**
     * Both fields have the same type, so only the read order tells them apart: the first
     * parcelable is the max-exceeded message and the second is the mismatch message, matching
     * writeToParcel.
     */
    public MultiStepper(Parcel in) {
        maxQtyExceedMessage = in.readParcelable(QtyMessage.class.getClassLoader());
        qtyMismatchMessage = in.readParcelable(QtyMessage.class.getClassLoader());
    }

    public static final Creator<MultiStepper> CREATOR = new Creator<MultiStepper>() {
        @Override
        public MultiStepper createFromParcel(Parcel in) {
            return new MultiStepper(in);
        }

        @Override
        public MultiStepper[] newArray(int size) {
            return new MultiStepper[size];
        }
    };

    public QtyMessage getMaxQtyExceedMessage() {
        return maxQtyExceedMessage;
    }

    public QtyMessage getQtyMismatchMessage() {
        return qtyMismatchMessage;
    }

    public void setMaxQtyExceedMessage(QtyMessage maxQtyExceedMessage) {
        this.maxQtyExceedMessage = maxQtyExceedMessage;
    }

    public void setQtyMismatchMessage(QtyMessage qtyMismatchMessage) {
        this.qtyMismatchMessage = qtyMismatchMessage;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the constructor; swapping the two writes would quietly swap
        // the messages, because the type check cannot catch it.
        dest.writeParcelable(maxQtyExceedMessage, flags);
        dest.writeParcelable(qtyMismatchMessage, flags);
    }
}
