/*
 * Wraps a single GoGreenHeading, parsed by Gson from the key "text" and carried through a Parcel
 * as a nested Parcelable.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QtyMessage implements Parcelable {

    @SerializedName("text")
    private GoGreenHeading text;

    public QtyMessage(Parcel in) {
        // The GoGreenHeading class loader lets readParcelable recreate the nested object; a null
        // written by writeToParcel is read back as null.
        this.text = in.readParcelable(GoGreenHeading.class.getClassLoader());
    }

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
        dest.writeParcelable(this.text, flags);
    }
}
