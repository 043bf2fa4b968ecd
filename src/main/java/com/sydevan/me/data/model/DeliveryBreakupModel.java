/*
 * Models one line of a delivery charge breakdown read from JSON: a type string, a float amount and
 * a GoGreenHeading label. It is passed between components as a Parcelable, and the parcel
 * constructor and writeToParcel share the order type, value, label.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryBreakupModel implements Parcelable {

    @SerializedName("type")
    @Expose
    public String type;
    /**
     * Kept as a float, which holds about seven significant digits, so it is written and read with
     * writeFloat/readFloat.
     */
    @SerializedName("value")
    @Expose
    public float value;
    @SerializedName("label")
    @Expose
    public GoGreenHeading label;

    /**
     * The read order must match writeToParcel. The label's class loader is given so readParcelable
     * can find GoGreenHeading's CREATOR.
     */
    public DeliveryBreakupModel(Parcel in) {
        type = in.readString();
        value = in.readFloat();
        label = in.readParcelable(GoGreenHeading.class.getClassLoader());
    }

    public static final Creator<DeliveryBreakupModel> CREATOR = new Creator<DeliveryBreakupModel>() {
        @Override
        public DeliveryBreakupModel createFromParcel(Parcel in) {
            return new DeliveryBreakupModel(in);
        }

        @Override
        public DeliveryBreakupModel[] newArray(int size) {
            return new DeliveryBreakupModel[size];
        }
    };

    public GoGreenHeading getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public float getValue() {
        return value;
    }

    public void setLabel(GoGreenHeading label) {
        this.label = label;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(float value) {
        this.value = value;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeFloat(value);
        // Writes the nested label last, matching the parcel constructor, and passes the same flags
        // on to it.
        dest.writeParcelable(label, flags);
    }
}
