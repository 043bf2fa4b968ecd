/*
 * Gson fills the title and description from the keys of the same names, and the button also
 * crosses screens as a Parcelable of those two strings.
 */
package com.torlevex.api.model.config.lightningpaypopup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One button of the Lightning Pay popup: its title and the line under it.
 */
public class Action implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Reads title then description, the order writeToParcel uses; a null from the JSON stays null,
     * since Parcel's string methods carry null.
     */
    protected Action(Parcel in) {
        title = in.readString();
        description = in.readString();
    }

    public static final Creator<Action> CREATOR = new Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel in) {
            return new Action(in);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
    }
}
