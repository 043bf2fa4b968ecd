/*
 * Payment method section that Gson fills from the description, tokenizationData and info keys. It
 * sits inside PaymentDataModel and in turn holds a TokenizationData and an Info. writeToParcel and
 * the Parcel constructor work as a pair: the description string goes first, then each nested
 * Parcelable, which flattens its own strings.
 */
package com.sydevan.me.googlepayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethodData implements Parcelable {

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("tokenizationData")
    public TokenizationData tokenizationData;

    @Expose
    @SerializedName("info")
    public Info info;


    public static final Parcelable.Creator<PaymentMethodData> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new PaymentMethodData(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new PaymentMethodData[size];
        }
    };

    public PaymentMethodData() {
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        out.writeString(this.description);
        // Tokenization data is written before info, and the constructor reads them in that same
        // order.
        out.writeParcelable(this.tokenizationData, flags);
        out.writeParcelable(this.info, flags);
    }

    public PaymentMethodData(Parcel in) {
        this.description = in.readString();
        // Each class loader lets readParcelable resolve the nested class; the cast holds only
        // while the read order matches the write side.
        this.tokenizationData = (TokenizationData) in.readParcelable(TokenizationData.class.getClassLoader());
        this.info = (Info) in.readParcelable(Info.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
