/*
 * Holds a payment card's network and details strings, filled from JSON by Gson through the
 * annotated keys and passed between Android components by flattening both strings into a Parcel.
 */
package com.sydevan.me.googlepayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info implements Parcelable {

    @Expose
    @SerializedName("cardNetwork")
    public String cardNetwork;

    @Expose
    @SerializedName("cardDetails")
    public String cardDetails;

    /**
     * Android calls this creator to rebuild an Info through the Parcel constructor, or to make a
     * typed array of them.
     */
    public static final Parcelable.Creator<Info> CREATOR = new   Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new Info(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new Info[size];
        }
    };


    public Info() {
    }



    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        out.writeString(this.cardNetwork);
        out.writeString(this.cardDetails);
    }

    /**
     * Reads the strings in the order writeToParcel wrote them, because Parcel entries carry no
     * names; swapping either side would put the network into the details field.
     */
    public Info(Parcel in) {
        this.cardNetwork = in.readString();
        this.cardDetails = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
