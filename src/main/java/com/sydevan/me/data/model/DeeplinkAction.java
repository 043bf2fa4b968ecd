/*
 * Holds four strings from a JSON deep link action object: type, action, id and delimiter.
 * Instances come either from a Parcel in fixed field order or from the no-argument constructor
 * plus setters. The parcel constructor and writeToParcel both use the order type, action, id,
 * delimiter.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeeplinkAction implements Parcelable {

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("action")
    @Expose
    public String action;

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("delimiter")
    @Expose
    public String delimiter;


    /**
     * The read order must match writeToParcel; all four fields are Strings, so a mismatch would
     * swap values without any error.
     */
    public DeeplinkAction(Parcel in) {
        type = in.readString();
        action = in.readString();
        id = in.readString();
        delimiter = in.readString();
    }

    /**
     * Leaves all four fields null until the setters fill them. This lets code build an instance
     * without a Parcel.
     */
    public DeeplinkAction() {
    }

    public static final Creator<DeeplinkAction> CREATOR = new Creator<DeeplinkAction>() {
        @Override
        public DeeplinkAction createFromParcel(Parcel in) {
            return new DeeplinkAction(in);
        }

        @Override
        public DeeplinkAction[] newArray(int size) {
            return new DeeplinkAction[size];
        }
    };

    public String getAction() {
        return action;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(action);
        dest.writeString(id);
        dest.writeString(delimiter);
    }
}
