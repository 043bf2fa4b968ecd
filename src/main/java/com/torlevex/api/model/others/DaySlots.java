/*
 * Holds a list of Day entries for each weekday, which Gson fills from the JSON keys MON through
 * SUN, and passes them between Android components as a Parcelable. Day lists are not written to
 * the parcel directly. writeToParcel turns each list into a JSON string with Gson, and the Parcel
 * constructor parses those strings back. Both sides go Monday to Sunday, and the two sequences
 * must stay in step, because swapping any two lines on one side loads one day's slots into another
 * day.
 */
package com.torlevex.api.model.others;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DaySlots implements Parcelable {
    /**
     * Each day list stays null when its key is missing from the JSON, and isDaySlotsNull depends
     * on that.
     */
    @Expose
    @SerializedName("MON")
    private java.util.List<Day> mon = null;
    @Expose
    @SerializedName("TUE")
    private java.util.List<Day> tue = null;
    @Expose
    @SerializedName("WED")
    private List<Day> wed = null;
    @Expose
    @SerializedName("THU")
    private List<Day> thu = null;
    @Expose
    @SerializedName("FRI")
    private List<Day> fri = null;
    @Expose
    @SerializedName("SAT")
    private List<Day> sat = null;
    @Expose
    @SerializedName("SUN")
    private List<Day> sun = null;

    /**
     * Reads the seven strings in the order writeToParcel wrote them. A null list was written as
     * Gson's JSON text null, so it parses back to null, not to an empty list.
     */
    public DaySlots(Parcel parcel) {
        mon = getJsonObjectList(parcel.readString());
        tue = getJsonObjectList(parcel.readString());
        wed = getJsonObjectList(parcel.readString());
        thu = getJsonObjectList(parcel.readString());
        fri = getJsonObjectList(parcel.readString());
        sat = getJsonObjectList(parcel.readString());
        sun = getJsonObjectList(parcel.readString());
    }

    /**
     * Any serialisation failure gives an empty string instead of an exception, so writeToParcel
     * still writes all seven entries and the reader stays aligned.
     */
    private String getItemJsonStr(List<Day> json) {
        try {
            Gson gson = new Gson();
            return gson.toJson(json);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson builds Day objects
     * rather than generic maps. A parse exception yields an empty list, so one bad entry reads as
     * an empty day instead of failing the whole parcel.
     */
    private List<Day> getJsonObjectList(String jsonObj) {
        try {
            Type type = new TypeToken<ArrayList<Day>>() {
            }.getType();
            return new Gson().fromJson(jsonObj, type);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public List<Day> getFri() {
        return fri;
    }

    public java.util.List<Day> getMon() {
        return mon;
    }

    public List<Day> getSat() {
        return sat;
    }

    public List<Day> getSun() {
        return sun;
    }

    public List<Day> getThu() {
        return thu;
    }

    public java.util.List<Day> getTue() {
        return tue;
    }

    public List<Day> getWed() {
        return wed;
    }

    /**
     * True only when all seven lists are null. An empty list for any day counts as present and
     * makes the result false.
     */
    public boolean isDaySlotsNull() {
        return sun == null && mon == null && tue == null && wed == null && thu == null && fri == null && sat == null;
    }


    public void setFri(List<Day> fri) {
        this.fri = fri;
    }

    public void setMon(java.util.List<Day> mon) {
        this.mon = mon;
    }

    public void setSat(List<Day> sat) {
        this.sat = sat;
    }

    public void setSun(List<Day> sun) {
        this.sun = sun;
    }

    public void setThu(List<Day> thu) {
        this.thu = thu;
    }

    public void setTue(java.util.List<Day> tue) {
        this.tue = tue;
    }

    public void setWed(List<Day> wed) {
        this.wed = wed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor.
        dest.writeString(getItemJsonStr(mon));
        dest.writeString(getItemJsonStr(tue));
        dest.writeString(getItemJsonStr(wed));
        dest.writeString(getItemJsonStr(thu));
        dest.writeString(getItemJsonStr(fri));
        dest.writeString(getItemJsonStr(sat));
        dest.writeString(getItemJsonStr(sun));
    }

    /**
     * Android uses this creator to rebuild instances from a parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<DaySlots> CREATOR = new Parcelable.Creator<DaySlots>() {
        @Override
        public DaySlots createFromParcel(Parcel source) {
            return new DaySlots(source);
        }

        @Override
        public DaySlots[] newArray(int size) {
            return new DaySlots[size];
        }
    };
}
