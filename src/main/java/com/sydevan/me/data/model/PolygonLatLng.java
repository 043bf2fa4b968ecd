/*
 * Holds a list of Double values and carries it across Android Parcels: writeToParcel writes the
 * list as one entry, and the Parcel constructor reads it back into a fresh ArrayList.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PolygonLatLng implements Parcelable {

    public static final Creator<PolygonLatLng> CREATOR = new Creator<PolygonLatLng>() {
        @Override
        public PolygonLatLng createFromParcel(Parcel in) {
            return new PolygonLatLng(in);
        }

        @Override
        public PolygonLatLng[] newArray(int size) {
            return new PolygonLatLng[size];
        }
    };
    public List<Double> latLng;

    public PolygonLatLng() {
    }

    public List<Double> getLatLng() {
        return latLng;
    }

    public void setLatLng(List<Double> latLng) {
        this.latLng = latLng;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.latLng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PolygonLatLng(Parcel in) {
       // The field gets a new ArrayList before readList fills it, so latLng is never null after
       // reading from a parcel.
       in.readList(this.latLng = new ArrayList<Double>(), Double.class.getClassLoader());
    }
}
