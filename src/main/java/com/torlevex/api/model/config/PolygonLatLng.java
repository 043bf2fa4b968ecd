/*
 * Wraps a list of Double values and passes it through a Parcel with writeList and readList. With
 * no @SerializedName, Gson maps the field by its own name, latLng.
 */
package com.torlevex.api.model.config;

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
    /**
     * Stays null until set or filled by Gson; the no-argument constructor leaves it that way.
     */
    private List<Double> latLng = null;

    public PolygonLatLng(Parcel in) {
        // readList appends into the list it is given, so a fresh ArrayList is needed here; this
        // constructor therefore always sets a non-null list.
        List<Double> tmpLatLng = new ArrayList<>();
        in.readList(tmpLatLng, Double.class.getClassLoader());
        this.latLng = tmpLatLng;
    }

    public PolygonLatLng() {
    }

    public List<Double> getLatLng() {
        return latLng;
    }

    public void setLatLng(List<Double> latLng) {
        this.latLng = latLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(latLng);
    }
}
