/*
 * Pairs a component id with a position as two ints and carries them between Android components as
 * a Parcelable, with no JSON mapping.
 */
package com.torlevex.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddOnData implements Parcelable {
    private int compId;

    private int position;


    public AddOnData(int compId, int position) {
        this.compId = compId;
        this.position = position;
    }

    /**
     * Reads compId and then position, the same order in which writeToParcel writes them; swapping
     * either side would swap the two values on arrival.
     */
    public AddOnData(Parcel in) {
        compId = in.readInt();
        position = in.readInt();
    }

    public static final Creator<AddOnData> CREATOR = new Creator<AddOnData>() {
        @Override
        public AddOnData createFromParcel(Parcel in) {
            return new AddOnData(in);
        }

        @Override
        public AddOnData[] newArray(int size) {
            return new AddOnData[size];
        }
    };

    public int getCompId() {
        return compId;
    }

    public int getPosition() {
        return position;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both ints are written as they are, so any value, including 0 or a negative, comes back
        // unchanged.
        dest.writeInt(compId);
        dest.writeInt(position);
    }
}
