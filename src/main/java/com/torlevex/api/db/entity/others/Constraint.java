/*
 * Holds one constraint as a string maximum and an integer id, which Gson fills from the JSON keys
 * "maximum" and "id", and carries it between Android components as a Parcelable. A Parcel keeps no
 * field names, so the Parcel constructor must read in the order writeToParcel writes: the string
 * first, then the int. The CREATOR builds each instance through that constructor.
 */
package com.torlevex.api.db.entity.others;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Constraint implements Parcelable {

    @SerializedName("maximum")
    private String maximum;

    @SerializedName("id")
    private int id;

    public Constraint() {
    }

    public int getId() {
        return id;
    }

    public String getMaximum() {
        return maximum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaximum(String maximum) {
        this.maximum = maximum;
    }

    public Constraint(Parcel in) {
        maximum = in.readString();
        id = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(maximum);
        dest.writeInt(id);
    }

    public static final Creator<Constraint> CREATOR = new Creator<Constraint>() {
        @Override
        public Constraint createFromParcel(Parcel in) {
            return new Constraint(in);
        }

        @Override
        public Constraint[] newArray(int size) {
            return new Constraint[size];
        }
    };
}
