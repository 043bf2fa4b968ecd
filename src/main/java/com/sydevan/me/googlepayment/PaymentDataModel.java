/*
 * Top-level payment result that Gson fills from the apiVersion, apiVersionMinor and
 * paymentMethodData keys, and that can be passed between Android components as a Parcelable.
 * Parceling is nested: the two ints are written first, then PaymentMethodData writes its own
 * fields into the same Parcel.
 */
package com.sydevan.me.googlepayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDataModel implements Parcelable {

    @Expose
    @SerializedName("apiVersionMinor")
    public int apiVersionMinor;

    @Expose
    @SerializedName("apiVersion")
    public int apiVersion;

    @Expose
    @SerializedName("paymentMethodData")
    public PaymentMethodData paymentMethodData;


    public static final Parcelable.Creator<PaymentDataModel> CREATOR = new Parcelable.Creator() {

        @Override
        public Object[] newArray(int size) {
            return new PaymentDataModel[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new PaymentDataModel(parcel);
        }
    };

    public PaymentDataModel() {
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        out.writeInt(this.apiVersionMinor);
        out.writeInt(this.apiVersion);
        // writeParcelable records the nested object's class name before its data, and
        // readParcelable later uses that name with the given class loader to find the matching
        // CREATOR.
        out.writeParcelable(this.paymentMethodData, flags);
    }

    /**
     * Reads the minor version, the major version, then the nested object, in exactly the write
     * order; a mismatch shifts every later read.
     */
    public PaymentDataModel(Parcel in) {
        this.apiVersionMinor = in.readInt();
        this.apiVersion = in.readInt();
        this.paymentMethodData = (PaymentMethodData) in.readParcelable(PaymentMethodData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
