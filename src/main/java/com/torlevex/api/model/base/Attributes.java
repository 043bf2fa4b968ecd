/*
 * Gson fills the four strings from the Ar, En, action and type keys, and the object also crosses
 * screens as a Parcelable of the same four strings in a fixed order.
 */
package com.torlevex.api.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Localized label with an action and its type, as sent in the "attributes" list of an API
 * envelope.
 */
public class Attributes implements Parcelable {
    @SerializedName("Ar")
    private String ar;

    @SerializedName("En")
    private String en;

    @SerializedName("action")
    private String action;

    @SerializedName("type")
    private String type;

    /**
     * The no-argument constructor leaves every field null, and nothing here sets them afterwards.
     */
    public Attributes() {
    }

    /**
     * The order must match writeToParcel: ar, en, action, type. Null strings survive, since
     * Parcel's string methods carry null.
     */
    protected Attributes(Parcel in) {
        ar = in.readString();
        en = in.readString();
        action = in.readString();
        type = in.readString();
    }

    public static final Creator<Attributes> CREATOR = new Creator<Attributes>() {
        @Override
        public Attributes createFromParcel(Parcel in) {
            return new Attributes(in);
        }

        @Override
        public Attributes[] newArray(int size) {
            return new Attributes[size];
        }
    };

    public String getAr() {
        return ar;
    }

    public String getEn() {
        return en;
    }

    public String getAction() {
        return action;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ar);
        dest.writeString(en);
        dest.writeString(action);
        dest.writeString(type);
    }
}
