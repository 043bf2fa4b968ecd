/*
 * A Parcelable payment entry holding an amount, a method id and a name, which Gson fills from the
 * keys amount, paymentMethodId and name. The Parcel constructor reads a float, an int, then a
 * string, matching writeToParcel.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment implements Parcelable {
    /**
     * Stored as a float, so amounts with many decimal places are rounded to float precision on
     * parsing and on parcelling.
     */
    @Expose
    @SerializedName("amount")
    public float amount;
    @Expose
    @SerializedName("paymentMethodId")
    public int paymentMethodId;

    @Expose
    @SerializedName("name")
    public String name;

    /**
     * No no-argument constructor exists, so Gson allocates parsed instances without calling one.
     * Fields missing from the JSON stay 0 or null.
     */
    public Payment(Parcel in){
        amount = in.readFloat();
        paymentMethodId = in.readInt();
        name = in.readString();
    }

    public static final Parcelable.Creator<Payment> CREATOR = new Parcelable.Creator<Payment>() {
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        public Payment[] newArray(int size) {

            return new Payment[size];
        }
    };

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(int paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order float, int, string must match the constructor's read order, or the values
     * are misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(amount);
        dest.writeInt(paymentMethodId);
        dest.writeString(name);
    }
}
