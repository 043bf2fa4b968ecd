/*
 * Pairs a component id with a position. The pair can pass through an Android Parcel as two ints,
 * written and read in the same order.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddOnData implements Parcelable {
    public AddOnData(int compId, int position) {
        this.compId = compId;
        this.position = position;
    }

    public int compId;
    public int position;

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
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel stores values by position, so compId must be written first and position second,
        // matching the Parcel constructor below. Because both are ints, reordering only one side
        // would swap the two values without any error.
        parcel.writeInt(compId);
        parcel.writeInt(position);
    }

    public AddOnData(Parcel in) {
        compId = in.readInt();
        position = in.readInt();
    }

    /**
     * Parcelable needs this static CREATOR so the framework can rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<AddOnData> CREATOR = new Parcelable.Creator<AddOnData>() {
        @Override
        public AddOnData createFromParcel(Parcel in) {
            return new AddOnData(in);
        }

        @Override
        public AddOnData[] newArray(int size) {
            return new AddOnData[size];
        }
    };

}
