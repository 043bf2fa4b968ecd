/*
 * Holds a tokenization type and token string, filled from JSON by Gson, and is parceled as the
 * innermost object under PaymentMethodData.
 */
package com.sydevan.me.googlepayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenizationData implements Parcelable {

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("token")
    public String token;

    /**
     * readParcelable in PaymentMethodData uses this creator to rebuild the object from the Parcel.
     */
    public static final Parcelable.Creator<TokenizationData> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new TokenizationData(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new TokenizationData[size];
        }
    };


    public TokenizationData() {
    }


    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        // The type is written before the token, so the Parcel constructor has to read them in this
        // order, since Parcel entries carry no names.
        out.writeString(this.type);
        out.writeString(this.token);
    }

    public TokenizationData(Parcel in) {
        this.type = in.readString();
        this.token = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
