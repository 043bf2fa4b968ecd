/*
 * Describes one instruction entry with a text, a numeric id and an active flag, which Gson reads
 * from "text", "id" and "isActive"; it is passed between components as a Parcelable. Equality and
 * hashing depend on the id alone, so two entries with the same id but different text count as the
 * same item in sets and maps.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Instructions implements Parcelable {
    @SerializedName("text")
    private String instructionText;

    @SerializedName("id")
    private int id;

    /** An inactive suggestion is shown but cannot be picked. */
    @SerializedName("isActive")
    private boolean isActive = true;

    /**
     * Reads id, then text, then the active byte, in the order writeToParcel writes them; any
     * non-zero byte reads back as active.
     */
    public Instructions(Parcel in) {
        id = in.readInt();
        instructionText = in.readString();
        isActive = in.readByte() != 0;
    }

    /**
     * Lets instances be built without a parcel; isActive keeps its true default because no setter
     * here changes it.
     */
    public Instructions() {
    }

    public static final Creator<Instructions> CREATOR = new Creator<Instructions>() {
        @Override
        public Instructions createFromParcel(Parcel in) {
            return new Instructions(in);
        }

        @Override
        public Instructions[] newArray(int size) {
            return new Instructions[size];
        }
    };

    public String getInstructionText() {
        return instructionText;
    }

    public void setInstructionText(String instructionText) {
        this.instructionText = instructionText;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isActive() {
        return isActive;
    }

    @Override
    public int hashCode() {
        // Combines only the id, which keeps hashCode consistent with equals: for id 5 the result
        // is 31 * 17 + 5 = 532.
        int hashCode = 17;
        hashCode = 31 * hashCode + Integer.valueOf(id).hashCode();
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Instructions)) return false;
        return this.id == ((Instructions) obj).id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(instructionText);
        dest.writeByte((byte) (isActive ? 1 : 0));
    }
}
