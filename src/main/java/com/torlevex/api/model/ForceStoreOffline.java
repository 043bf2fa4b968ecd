/*
 * Holds a day number with its list of Time entries, which Gson fills from the keys "day" and
 * "times", and carries them as a Parcelable. readFromParcel refills an existing instance with the
 * same reads the Parcel constructor uses.
 */
package com.torlevex.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForceStoreOffline implements Parcelable {

    @SerializedName("times")
    @Expose
    private List<Time> times = null;
    @SerializedName("day")
    @Expose
    private Integer day;

    public ForceStoreOffline() {
    }

    public ForceStoreOffline(Parcel in) {
        // Needs the CREATOR of Time to rebuild each list element, in the order writeTypedList
        // wrote them.
        times = in.createTypedArrayList(Time.CREATOR);
        // readValue pairs with writeValue, which records a type tag, so a null day survives the
        // round trip instead of becoming 0.
        day = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<ForceStoreOffline> CREATOR = new Creator<ForceStoreOffline>() {
        @Override
        public ForceStoreOffline createFromParcel(Parcel in) {
            return new ForceStoreOffline(in);
        }

        @Override
        public ForceStoreOffline[] newArray(int size) {
            return new ForceStoreOffline[size];
        }
    };

    public List<Time> getTimes() {
        return times;
    }

    public void setTimes(List<Time> times) {
        this.times = times;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(times);
        dest.writeValue(day);
    }

    public void readFromParcel(Parcel parcel) {
        this.times = parcel.createTypedArrayList(Time.CREATOR);
        this.day = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }
}
