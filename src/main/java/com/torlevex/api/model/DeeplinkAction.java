/*
 * Describes a deeplink action as four strings (action, type, id and delimiter), which Gson fills
 * from JSON keys of the same names, and carries them between Android components as a Parcelable.
 * The no-argument constructor builds an empty instance. The CREATOR rebuilds one through the
 * Parcel constructor.
 */
package com.torlevex.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class will give Getter/setter for a deeplink action
 *
 */
public class DeeplinkAction implements Parcelable {

    @SerializedName("action")
    @Expose
    private String action;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("delimiter")
    @Expose
    private String delimiter;

    /**
     * Reads type first and action second, which is not the declaration order; this must stay in
     * step with writeToParcel, or the two values arrive swapped.
     */
    public DeeplinkAction(Parcel in) {
        type = in.readString();
        action = in.readString();
        id = in.readString();
        delimiter = in.readString();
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

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    public DeeplinkAction() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so unset fields are written as null and readString
        // reads them back as null.
        dest.writeString(type);
        dest.writeString(action);
        dest.writeString(id);
        dest.writeString(delimiter);
    }
}
