/*
 * Models one priced line of a checkout amount breakdown. It holds code, action, type and id, an
 * amount and a strike-out amount, an optional sequence, delivery breakup entries, and sub entries
 * of the separate com.sydevan.me.data.model.Amount type. Gson fills fields from their JSON keys.
 * The Parcel constructor and writeToParcel share one layout: a presence byte for sequence, then
 * code, action, amount, type and id.
 */
package com.sydevan.me.data.model.checkoutApi;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.model.DeliveryBreakupModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Amount implements Parcelable {

    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("action")
    @Expose
    public String action;
    @SerializedName("amount")
    @Expose
    public float amount;
    @SerializedName("strikeoutamount")
    @Expose
    public float strikeOutAmount;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("_id")
    @Expose
    public String id;
    /**
     * This is a boxed Integer, so a missing sequence stays null instead of 0; the parcel code
     * keeps that difference with a flag byte.
     */
    @SerializedName("sequence")
    @Expose
    public Integer sequence;

    @SerializedName("deliverybreakup")
    @Expose
    public List<DeliveryBreakupModel> deliveryBreakup;

    /**
     * The elements are com.sydevan.me.data.model.Amount, not this class; the full name is needed
     * because both classes share the simple name Amount.
     */
    public List<com.sydevan.me.data.model.Amount> getSubTaxList() {
        return subTaxList;
    }

    @SerializedName("sub")
    @Expose

    public List<com.sydevan.me.data.model.Amount> subTaxList;
    /**
     * @return The code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return The action
     */
    public String getAction() {
        return action;
    }

    /**
     * @param action The action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * @return The amount
     */
    public float getAmount() {
        return amount;
    }

    /**
     * @param amount The amount
     */
    public void setAmount(float amount) {
        this.amount = amount;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reads the layout that writeToParcel produces, in the same order. A change to the order in
     * one method must be made in the other as well, or values will be read into the wrong fields.
     */
    public Amount(Parcel in) {
        // A flag byte of 0 means sequence was null and no int follows; any other value means the
        // next int is the sequence.
        if (in.readByte() == 0) {
            sequence = null;
        } else {
            sequence = in.readInt();
        }
        code = in.readString();
        action = in.readString();
        amount = in.readFloat();
        type = in.readString();
        id = in.readString();
    }


    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The _id
     */
    public void setId(String id) {
        this.id = id;
    }

    public float getStrikeOutAmount() {
        return strikeOutAmount;
    }

    public void setStrikeOutAmount(float strikeOutAmount) {
        this.strikeOutAmount = strikeOutAmount;
    }

    public List<DeliveryBreakupModel> getDeliveryBreakup() {
        return deliveryBreakup;
    }

    public void setDeliveryBreakup(List<DeliveryBreakupModel> deliveryBreakup) {
        this.deliveryBreakup = deliveryBreakup;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public static final Creator<Amount> CREATOR = new Creator<Amount>() {
        @Override
        public Amount createFromParcel(Parcel in) {
            return new Amount(in);
        }

        @Override
        public Amount[] newArray(int size) {
            return new Amount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, sequence 3 writes byte 1 and then int 3, while a null sequence writes only
        // byte 0, which the constructor turns back into null.
        if (sequence == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sequence);
        }
        dest.writeString(code);
        dest.writeString(action);
        dest.writeFloat(amount);
        dest.writeString(type);
        dest.writeString(id);
    }
}
