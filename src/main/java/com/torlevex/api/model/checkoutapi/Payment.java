/*
 * Describes one payment used for an order: an optional method id, a name, an amount, a group id, a
 * group code and a single-click flag. Gson fills it from JSON. The Parcelable code copies every
 * field, with the constructor and writeToParcel sharing one field order.
 */
package com.torlevex.api.model.checkoutapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment implements Parcelable {

    /**
     * Boxed, so JSON without this key leaves it null, and the parcel code keeps null apart from 0.
     */
    @Expose
    @SerializedName("paymentMethodId")
    private Integer paymentMethodId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("amount")
    private float amount;

    /**
     * Primitive, so a missing key gives 0 rather than null, unlike paymentMethodId.
     */
    @Expose
    @SerializedName("paymentMethodGroupId")
    private int paymentMethodGroupId;

    @Expose
    @SerializedName("paymentGroupCode")
    private String paymentGroupCode;

    @Expose
    @SerializedName("singleClickCheckout")
    private boolean singleClickCheckout;

    public Payment(Parcel in) {
        // A leading 0 byte marks a null method id; no int follows in that case, so the next read
        // is the name.
        if (in.readByte() == 0) {
            paymentMethodId = null;
        } else {
            paymentMethodId = in.readInt();
        }
        name = in.readString();
        amount = in.readFloat();
        paymentMethodGroupId = in.readInt();
        paymentGroupCode = in.readString();
        // Any nonzero byte reads as true, and writeToParcel only ever writes 0 or 1.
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

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public boolean isSingleClickCheckout() {
        return singleClickCheckout;
    }

    public void setSingleClickCheckout(boolean singleClickCheckout) {
        this.singleClickCheckout = singleClickCheckout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id 7 is written as byte 1 then int 7, while null is written as byte 0 alone.
        // This keeps the rest of the stream aligned with the reader.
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
        dest.writeByte((byte) (singleClickCheckout ? 1 : 0));
    }
}
