/*
 * Holds the on/off switch and the numeric and text settings for lightning pay, parsed by Gson from
 * the annotated keys and passed between Android components as a Parcelable. In the parcel, the
 * primitive flag is one byte (0 or 1), and each nullable Boolean is one byte where 0 means null, 1
 * means true and 2 means false. Each nullable Integer is a presence byte followed by the int only
 * when present, and the terms text is a plain string. The parcel order (flag,
 * disabled-for-subscribers flag, max amount, FAQ id, timer, terms, additional-info flag) is
 * independent of field declaration order and must match in both directions.
 */
package com.torlevex.api.model.config.lightningpaypopup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LightningPay implements Parcelable {
    public static final Creator<LightningPay> CREATOR = new Creator<LightningPay>() {
        @Override
        public LightningPay createFromParcel(Parcel in) {
            return new LightningPay(in);
        }

        @Override
        public LightningPay[] newArray(int size) {
            return new LightningPay[size];
        }
    };
    @Expose
    @SerializedName("lightningPayPrePaymentTimer")
    private Integer lightningPayPrePaymentTimer;
    @Expose
    @SerializedName("lightningPayMaxAmount")
    private Integer lightningPayMaxAmount;

    @Expose
    @SerializedName("lightningPayFaqId")
    private Integer lightningPayFaqId;

    /**
     * A primitive, so when the key is missing from the JSON it stays false rather than null,
     * unlike the Boolean fields below.
     */
    @Expose
    @SerializedName("lightningPay")
    private boolean lightningPay;

    @Expose
    @SerializedName("lightningPayTerms")
    private String lightningPayTerms;

    @Expose
    @SerializedName("aditionalInfoVisibility")
    private Boolean aditionalInfoVisibility;

    /**
     * The JSON key and the field name differ, so renaming the field does not affect parsing.
     */
    @Expose
    @SerializedName("lightningPayDisableForSubscribedUsers")
    private Boolean lightPayDisabledForSubUsers;

    public LightningPay() {
    }

    /**
     * Reads values in the same order writeToParcel writes them, so every pair of read and write
     * steps must move together.
     */
    public LightningPay(Parcel in) {
        this.lightningPay = in.readByte() != 0;
        byte tmpLightPayDisabledForSubUsers = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value gives
        // false. For example, a written byte of 2 is not 0 and not 1, so the result is
        // Boolean.FALSE.
        this.lightPayDisabledForSubUsers = tmpLightPayDisabledForSubUsers == 0 ? null : tmpLightPayDisabledForSubUsers == 1;
        // A presence byte of 0 means the Integer was null and no int follows. Reading an int here
        // anyway would shift every later field.
        if (in.readByte() == 0) {
            this.lightningPayMaxAmount = null;
        } else {
            this.lightningPayMaxAmount = in.readInt();
        }
        if (in.readByte() == 0) {
            this.lightningPayFaqId = null;
        } else {
            this.lightningPayFaqId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.lightningPayPrePaymentTimer = null;
        } else {
            this.lightningPayPrePaymentTimer = in.readInt();
        }
        // readString returns null when writeString was given null, so the terms need no separate
        // presence byte.
        this.lightningPayTerms = in.readString();
        byte tmpAditionalInfoVisibility = in.readByte();
        this.aditionalInfoVisibility = tmpAditionalInfoVisibility == 0 ? null : tmpAditionalInfoVisibility == 1;
    }

    /**
     * Returns the same static creator, for callers that reach it through a getter.
     */
    public static Creator<LightningPay> getCREATOR() {
        return CREATOR;
    }

    public Boolean getAditionalInfoVisibility() {
        return this.aditionalInfoVisibility;
    }

    public Boolean getLightPayDisabledForSubUsers() {
        return this.lightPayDisabledForSubUsers;
    }

    public boolean getLightningPay() {
        return lightningPay;
    }

    public Integer getLightningPayFaqId() {
        return lightningPayFaqId;
    }

    public Integer getLightningPayMaxAmount() {
        return lightningPayMaxAmount;
    }

    public Integer getLightningPayPrePaymentTimer() {
        return lightningPayPrePaymentTimer;
    }

    public String getLightningPayTerms() {
        return lightningPayTerms;
    }

    public void setAditionalInfoVisibility(Boolean aditionalInfoVisibility) {
        this.aditionalInfoVisibility = aditionalInfoVisibility;
    }

    public void setLightPayDisabledForSubUsers(Boolean lightPayDisabledForSubUsers) {
        this.lightPayDisabledForSubUsers = lightPayDisabledForSubUsers;
    }

    public void setLightningPay(boolean lightningPay) {
        this.lightningPay = lightningPay;
    }

    public void setLightningPayFaqId(Integer lightningPayFaqId) {
        this.lightningPayFaqId = lightningPayFaqId;
    }

    public void setLightningPayMaxAmount(Integer lightningPayMaxAmount) {
        this.lightningPayMaxAmount = lightningPayMaxAmount;
    }

    public void setLightningPayPrePaymentTimer(Integer lightningPayPrePaymentTimer) {
        this.lightningPayPrePaymentTimer = lightningPayPrePaymentTimer;
    }

    public void setLightningPayTerms(String lightningPayTerms) {
        this.lightningPayTerms = lightningPayTerms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.lightningPay ? 1 : 0));
        // The nested ternary maps null to 0, true to 1 and false to 2, matching the decoding in
        // the Parcel constructor.
        dest.writeByte((byte) (this.lightPayDisabledForSubUsers == null ? 0 : this.lightPayDisabledForSubUsers ? 1 : 2));
        if (this.lightningPayMaxAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Unboxing is only reached after the null check above, so a null amount never gets
            // here. A present value costs five bytes: the marker and the int.
            dest.writeInt(this.lightningPayMaxAmount);
        }
        if (this.lightningPayFaqId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.lightningPayFaqId);
        }
        if (this.lightningPayPrePaymentTimer == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.lightningPayPrePaymentTimer);
        }
        dest.writeString(this.lightningPayTerms);
        // This is the last entry in the parcel, and the constructor reads it last with the same
        // 0/1/2 encoding.
        dest.writeByte((byte) (this.aditionalInfoVisibility == null ? 0 : this.aditionalInfoVisibility ? 1 : 2));
    }
}
