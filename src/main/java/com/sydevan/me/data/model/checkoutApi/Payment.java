/*
 * Holds an order's payment details as parsed from JSON and carries them as a Parcelable. The
 * nullable paymentMethodId travels behind a presence byte, so the constructor and writeToParcel
 * must keep that byte and the field order in step.
 */
package com.sydevan.me.data.model.checkoutApi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment implements Parcelable {
    @Expose
    @SerializedName("paymentMethodId")
    public Integer paymentMethodId;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("amount")
    public float amount;
    @Expose
    @SerializedName("paymentMethodGroupId")
    public int paymentMethodGroupId;
    @Expose
    @SerializedName("paymentGroupCode")
    public String paymentGroupCode;
    @Expose
    @SerializedName("singleClickCheckout")
    public boolean singleClickCheckout;

    /**
     * Reads fields in the order writeToParcel writes them, starting with the presence byte for
     * paymentMethodId.
     */
    public Payment(Parcel in) {
        // A 0 byte means no id was written, so no int follows and the next value read is name.
        if (in.readByte() == 0) {
            paymentMethodId = null;
        } else {
            paymentMethodId = in.readInt();
        }
        name = in.readString();
        amount = in.readFloat();
        paymentMethodGroupId = in.readInt();
        paymentGroupCode = in.readString();
        singleClickCheckout = in.readByte() != 0;
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };

    public Integer getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(Integer paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getPaymentMethodGroupId() {
        return paymentMethodGroupId;
    }

    public void setPaymentMethodGroupId(int paymentMethodGroupId) {
        this.paymentMethodGroupId = paymentMethodGroupId;
    }

    public String getPaymentGroupCode() {
        return paymentGroupCode;
    }

    public void setPaymentGroupCode(String paymentGroupCode) {
        this.paymentGroupCode = paymentGroupCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 for a null id, or 1 followed by the int, because a Parcel int cannot carry
        // null. For example, id 5 is written as byte 1 then int 5, and null as byte 0 alone.
        if (paymentMethodId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(paymentMethodId);
        }
        dest.writeString(name);
        dest.writeFloat(amount);
        dest.writeInt(paymentMethodGroupId);
        dest.writeString(paymentGroupCode);
        // Stored as 1 or 0 and read back with readByte, where any nonzero byte is true.
        dest.writeByte((byte) (singleClickCheckout ? 1 : 0));
    }

    public boolean isSingleClickCheckout() {
        return singleClickCheckout;
    }

    public void setSingleClickCheckout(boolean singleClickCheckout) {
        this.singleClickCheckout = singleClickCheckout;
    }
}
