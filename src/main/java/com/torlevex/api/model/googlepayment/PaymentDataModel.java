/*
 * Top of the payment data tree: Gson maps the JSON into this class, which nests PaymentMethodData,
 * which in turn nests TokenizationData and Info. Every level implements Parcelable. writeToParcel
 * here writes the two version ints and then recurses into the nested objects, and the Parcel
 * constructor rebuilds them in that same order.
 */
package com.torlevex.api.model.googlepayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDataModel implements Parcelable
{
    @SerializedName("apiVersionMinor")
    @Expose
    private int apiVersionMinor;

    @SerializedName("apiVersion")
    @Expose
    private int apiVersion;

    @SerializedName("paymentMethodData")
    @Expose
    private PaymentMethodData paymentMethodData;

    public int getApiVersion()
    {
        return apiVersion;
    }

    public int getApiVersionMinor()
    {
        return apiVersionMinor;
    }

    public PaymentMethodData getPaymentMethodData()
    {
        return paymentMethodData;
    }

    public void setApiVersion(int apiVersion)
    {
        this.apiVersion = apiVersion;
    }

    public void setApiVersionMinor(int apiVersionMinor)
    {
        this.apiVersionMinor = apiVersionMinor;
    }

    public void setPaymentMethodData(PaymentMethodData paymentMethodData)
    {
        this.paymentMethodData = paymentMethodData;
    }

    public PaymentDataModel(Parcel in)
    {
        apiVersionMinor = in.readInt();
        apiVersion = in.readInt();
        // Passes PaymentMethodData's class loader so Parcel can find the concrete class when
        // unmarshalling the nested object.
        paymentMethodData = in.readParcelable(PaymentMethodData.class.getClassLoader());
    }

    public PaymentDataModel()
    {
    }

    public static final Creator<PaymentDataModel> CREATOR = new Creator<PaymentDataModel>()
    {
        @Override
        public PaymentDataModel createFromParcel(Parcel in)
        {
            return new PaymentDataModel(in);
        }

        @Override
        public PaymentDataModel[] newArray(int size)
        {
            return new PaymentDataModel[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // apiVersionMinor goes first and apiVersion second, matching the read order in the Parcel
        // constructor; the flags value i is passed on to the nested writeParcelable.
        parcel.writeInt(apiVersionMinor);
        parcel.writeInt(apiVersion);
        parcel.writeParcelable(paymentMethodData, i);
    }
}
