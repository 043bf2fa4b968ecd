/*
 * Holds a list of Time entries for each of the seven days, read from JSON under the keys MON
 * through SUN, the same codes DaySlotConstant.DAYS lists. The class is parceled as seven typed
 * lists in Monday-to-Sunday order. The Parcel constructor reads them back in that same order, so
 * the two must change together. isEmpty reports whether the JSON carried any day at all.
 */
package com.torlevex.api.model.homeresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisplayDay implements Parcelable {

    @SerializedName("MON")
    @Expose
    public List<Time> mon;

    @SerializedName("TUE")
    @Expose
    public List<Time> tue;

    @SerializedName("WED")
    @Expose
    public List<Time> wed;

    @SerializedName("THU")
    @Expose
    public List<Time> thu;

    @SerializedName("FRI")
    @Expose
    public List<Time> fri;

    @SerializedName("SAT")
    @Expose
    public List<Time> sat;

    @SerializedName("SUN")
    @Expose
    public List<Time> sun;

    /**
     * Each createTypedArrayList call consumes one list written by writeToParcel. A list that was
     * null when written comes back as null, so isEmpty gives the same answer after a parcel round
     * trip.
     */
    public DisplayDay(Parcel in) {
        mon = in.createTypedArrayList(Time.CREATOR);
        tue = in.createTypedArrayList(Time.CREATOR);
        wed = in.createTypedArrayList(Time.CREATOR);
        thu = in.createTypedArrayList(Time.CREATOR);
        fri = in.createTypedArrayList(Time.CREATOR);
        sat = in.createTypedArrayList(Time.CREATOR);
        sun = in.createTypedArrayList(Time.CREATOR);
    }

    public static final Creator<DisplayDay> CREATOR = new Creator<DisplayDay>() {
        @Override
        public DisplayDay createFromParcel(Parcel in) {
            return new DisplayDay(in);
        }

        @Override
        public DisplayDay[] newArray(int size) {
            return new DisplayDay[size];
        }
    };

    public List<Time> getFri() {
        return fri;
    }

    public void setFri(List<Time> fri) {
        this.fri = fri;
    }

    public List<Time> getMon() {
        return mon;
    }

    public void setMon(List<Time> mon) {
        this.mon = mon;
    }

    public List<Time> getSat() {
        return sat;
    }

    public void setSat(List<Time> sat) {
        this.sat = sat;
    }

    public List<Time> getSun() {
        return sun;
    }

    public void setSun(List<Time> sun) {
        this.sun = sun;
    }

    public List<Time> getThu() {
        return thu;
    }

    public void setThu(List<Time> thu) {
        this.thu = thu;
    }

    public List<Time> getTue() {
        return tue;
    }

    public void setTue(List<Time> tue) {
        this.tue = tue;
    }

    public List<Time> getWed() {
        return wed;
    }

    public void setWed(List<Time> wed) {
        this.wed = wed;
    }

    /**
     * True only when all seven lists are null. A day sent with an empty list still counts as
     * present, so JSON of {"MON":[]} makes this false.
     */
    public boolean isEmpty() {
        return sun == null && mon == null && tue == null && wed == null && thu == null && fri == null && sat == null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // writeTypedList accepts a null list and writes a marker for it, so days missing from the
        // JSON can be parceled without a check.
        out.writeTypedList(mon);
        out.writeTypedList(tue);
        out.writeTypedList(wed);
        out.writeTypedList(thu);
        out.writeTypedList(fri);
        out.writeTypedList(sat);
        out.writeTypedList(sun);
    }
}
