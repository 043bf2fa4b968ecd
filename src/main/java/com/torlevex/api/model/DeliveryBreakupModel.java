/*
 * Holds one part of a delivery charge: a type string, a float value and a GoGreenHeading label.
 * Gson fills them from the keys "type", "value" and "label", and they are carried between Android
 * components as a Parcelable in the order type, value, label.
 */
package com.torlevex.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.config.GoGreenHeading;

public class DeliveryBreakupModel implements Parcelable {
    @SerializedName("label")
    @Expose
    private GoGreenHeading label;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("value")
    @Expose
    private float value;


    public DeliveryBreakupModel(Parcel in) {
        type = in.readString();
        value = in.readFloat();
        // The class loader of GoGreenHeading lets the Parcel find that class's CREATOR when it
        // rebuilds the label.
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

    public void setLabel(GoGreenHeading label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type);
        parcel.writeFloat(value);
        // The flags argument is passed on to the label; a null label is written as null and comes
        // back as null.
        parcel.writeParcelable(label, i);

    }
}
