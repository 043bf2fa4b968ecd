/*
 * Holds two strings, placeholder and note, filled by Gson from keys of the same names and carried
 * through a Parcel in that order.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DineInstruction implements Parcelable {


    public static final Creator<DineInstruction> CREATOR = new Creator<DineInstruction>() {
        @Override
        public DineInstruction createFromParcel(Parcel in) {
            return new DineInstruction(in);
        }

        @Override
        public DineInstruction[] newArray(int size) {
            return new DineInstruction[size];
        }
    };

    /**
     * Reads placeholder before note, the same order writeToParcel writes them. Either value comes
     * back null if it was null when written.
     */
    public DineInstruction(Parcel in){
        placeholder = in.readString();
        note = in.readString();
    }

    /**
     * Package-private rather than private, so classes in this package can read the field directly
     * as well as through the getter.
     */
    @SerializedName("placeholder")
    @Expose
    String placeholder;

    @SerializedName("note")
    @Expose
    String note;

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(placeholder);
        dest.writeString(note);
    }
}
