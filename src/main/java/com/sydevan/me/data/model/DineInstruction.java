/*
 * Holds two strings read from JSON, a placeholder and a note, and passes them between components
 * as a Parcelable. Both the parcel constructor and writeToParcel handle placeholder first, then
 * note.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DineInstruction implements Parcelable {

    @Expose
    @SerializedName("placeholder")
    public String placeholder;

    @Expose
    @SerializedName("note")
    public String note;



    /**
     * Both fields are Strings, so reading them in the wrong order would swap placeholder and note
     * with no error.
     */
    public DineInstruction(Parcel in) {
        placeholder = in.readString();
        note = in.readString();
    }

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

    public String getNote() {
        return note;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes placeholder before note; the parcel constructor reads them back in this order.
        dest.writeString(placeholder);
        dest.writeString(note);
    }
}
