/*
 * Carries an alert message and a list of attribute objects that Gson fills from the "message" and
 * "attributes" keys, and passes them between Android components as a Parcelable. The constructor
 * reads the string and then the typed list, which is the same order writeToParcel writes them.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.base.Attributes;

import java.util.List;

public class CountryAlert implements Parcelable
{
@SerializedName("message")
private String message;
/**
 * The Java name attributesList differs from the JSON key; only the annotation value has to match
 * the payload.
 */
@SerializedName("attributes")
private List<Attributes> attributesList;

    /**
     * Reads message before the list, mirroring writeToParcel; a list written as null comes back as
     * null.
     */
    public CountryAlert(Parcel in) {
        message = in.readString();
        attributesList = in.createTypedArrayList(Attributes.CREATOR);
    }

    public static final Creator<CountryAlert> CREATOR = new Creator<CountryAlert>() {
        @Override
        public CountryAlert createFromParcel(Parcel in) {
            return new CountryAlert(in);
        }

        @Override
        public CountryAlert[] newArray(int size) {
            return new CountryAlert[size];
        }
    };

    public List<Attributes> getAttributesList() {
        return attributesList;
    }

    public String getMessage() {
        return message;
    }

    public void setAttributesList(List<Attributes> attributesList) {
        this.attributesList = attributesList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeTypedList(attributesList);
    }
}
