/*
 * Models one amount line from a checkout response: code, action, type and id, the amount and a
 * strike-out amount, an optional sequence, nested sub amounts, delivery breakup entries and a
 * pop-up detail. Gson fills it from JSON and the Parcelable code copies it. compareTo orders lines
 * by sequence alone. equals and hashCode identify a line by its amount, type and code, and equals
 * also checks action.
 */
package com.torlevex.api.model.checkoutapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.DeliveryBreakupModel;
import com.torlevex.api.model.config.AmountInfoPopUpDetail;

import java.util.List;
import java.util.Objects;

public class Amount  implements Parcelable,Comparable<Amount> {

    @Expose
    @SerializedName("sequence")
    private Integer sequence;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("amount")
    private float amount;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("strikeoutamount")
    private float strikeOutAmount;

    @Expose
    @SerializedName("sub")
    private List<com.torlevex.api.model.Amount> subTaxList;

    @Expose
    @SerializedName("deliverybreakup")
    private List<DeliveryBreakupModel> deliveryBreakup;

    @SerializedName("popUpDetail")
    private AmountInfoPopUpDetail amountInfoPopUpDetail;

    public Amount() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. A leading flag byte of 0
     * means sequence was null and no int follows. subTaxList is not in the stream, so it stays
     * null here.
     */
    public Amount(Parcel in) {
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
        strikeOutAmount = in.readFloat();
        deliveryBreakup = in.createTypedArrayList(DeliveryBreakupModel.CREATOR);
        amountInfoPopUpDetail = in.readParcelable(AmountInfoPopUpDetail.class.getClassLoader());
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

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getStrikeOutAmount() {
        return strikeOutAmount;
    }

    public void setStrikeOutAmount(float strikeOutAmount) {
        this.strikeOutAmount = strikeOutAmount;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int compareTo(Amount object) {
        // Lines without a sequence sort after those that have one.
        Integer mine = this.getSequence();
        Integer theirs = object.getSequence();
        // Worked cases: 2 against null gives -1, null against 5 gives 1, and null against null
        // gives 0. 3 against 5 falls through to Integer.compare and gives a negative value. No
        // other field takes part, so two lines with the same sequence compare as 0.
        if (mine == null || theirs == null) {
            return mine == null ? (theirs == null ? 0 : 1) : -1;
        }
        return Integer.compare(mine, theirs);
    }

    public List<com.torlevex.api.model.Amount> getSubTaxList() {
        return subTaxList;
    }

    public void setSubTaxList(List<com.torlevex.api.model.Amount> subTaxList) {
        this.subTaxList = subTaxList;
    }

    public List<DeliveryBreakupModel> getDeliveryBreakup() {
        return deliveryBreakup;
    }

    public void setDeliveryBreakup(List<DeliveryBreakupModel> deliveryBreakup) {
        this.deliveryBreakup = deliveryBreakup;
    }

    public AmountInfoPopUpDetail getAmountInfoPopUpDetail() {
        return amountInfoPopUpDetail;
    }

    public void setAmountInfoPopUpDetail(AmountInfoPopUpDetail amountInfoPopUpDetail) {
        this.amountInfoPopUpDetail = amountInfoPopUpDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The 0 or 1 byte written before the int lets the reader tell a null sequence from a real
        // 0.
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
        dest.writeFloat(strikeOutAmount);
        dest.writeTypedList(deliveryBreakup);
        // The pop-up detail goes last, matching the readParcelable call that ends the Parcel
        // constructor; writeParcelable also accepts a null value.
        dest.writeParcelable(amountInfoPopUpDetail, flags);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Amount)) return false;
        Amount amount = (Amount) o;
        // Float.compare treats two NaN amounts as equal and 0.0 and -0.0 as different, unlike ==.
        // Sequence, id, strike-out amount and the lists play no part.
        return Float.compare(amount.getAmount(), getAmount()) == 0 &&
                Objects.equals(getAction(), amount.getAction()) &&
                Objects.equals(getType(), amount.getType()) &&
                Objects.equals(getCode(), amount.getCode());
    }

    @Override
    public int hashCode() {
        // Hashes a subset of what equals compares, leaving out action, so equal objects always
        // share a hash. Lines that differ only in action collide. Boxed Float hashing agrees with
        // Float.compare on NaN and signed zero.
        return Objects.hash(getAmount(), getType(), getCode());
    }

}
