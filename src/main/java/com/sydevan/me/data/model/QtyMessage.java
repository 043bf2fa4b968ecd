/*
 * Wraps one GoGreenHeading read from the JSON key text and carries it across Android Parcels by
 * nesting it with writeParcelable and readParcelable.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QtyMessage implements Parcelable {

    public static final Parcelable.Creator<QtyMessage> CREATOR = new Parcelable.Creator<QtyMessage>() {
        @Override
        public QtyMessage createFromParcel(Parcel source) {
            return new QtyMessage(source);
        }

        @Override
        public QtyMessage[] newArray(int size) {
            return new QtyMessage[size];
        }
    };
    @SerializedName("text")
    public GoGreenHeading text;

    public QtyMessage(Parcel in) {
        // The class loader lets readParcelable find GoGreenHeading's CREATOR from the class name
        // that writeParcelable stored. A null text written out is read back as null.
        text = in.readParcelable(GoGreenHeading.class.getClassLoader());
    }

    public GoGreenHeading getText() {
        return text;
    }

    public void setText(GoGreenHeading text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(text, flags);
    }
}
