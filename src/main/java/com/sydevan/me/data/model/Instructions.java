/*
 * Represents one instruction as an int id and its text, read from the JSON keys "id" and "text",
 * and is parcelable so it can travel between Android components.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Instructions implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("text")
    public String instructionText;

    public static final Creator<Instructions> CREATOR = new Creator<Instructions>() {
        @Override
        public Instructions createFromParcel(Parcel source) {
            return new Instructions(source);
        }

        @Override
        public Instructions[] newArray(int size) {
            return new Instructions[size];
        }
    };

    /**
     * Empty constructor so an instance can be made without a Parcel; id then starts at 0 and the
     * text at null.
     */
    public Instructions() {

    }

    public int getId() {
        return id;
    }

    public String getInstructionText() {
        return instructionText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstructionText(String instructionText) {
        this.instructionText = instructionText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(instructionText);
    }

    /**
     * Reads id then text, mirroring writeToParcel; changing one order without the other would read
     * the int as a string.
     */
    public Instructions(Parcel in) {
        this.id = in.readInt();
        this.instructionText = in.readString();
    }
}
