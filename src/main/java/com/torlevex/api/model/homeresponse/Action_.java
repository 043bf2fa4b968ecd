/*
 * Holds an id, a type string, a delimeters string and a category id read from JSON through the
 * Gson name mappings, and carries them between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must keep the same field order (id, type, delimeters, categoryId),
 * because a Parcel is read back by position, not by name.
 */
package com.torlevex.api.model.homeresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Action_ implements Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a new field must be
     * added at the same position on both sides.
     */
    public Action_(Parcel in) {
        id = in.readInt();
        type = in.readString();
        delimeters = in.readString();
        categoryId = in.readInt();
    }

    public static final Creator<Action_> CREATOR = new Creator<Action_>() {
        @Override
        public Action_ createFromParcel(Parcel in) {
            return new Action_(in);
        }

        @Override
        public Action_[] newArray(int size) {
            return new Action_[size];
        }
    };

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Mapped from the JSON key category_id, while the other three fields use keys spelled like the
     * field names.
     */
    @SerializedName("category_id")
    private int categoryId;


    public String getDelimeters() {
        return delimeters;
    }

    public void setDelimeters(String delimeters) {
        this.delimeters = delimeters;
    }

    @Expose
    @SerializedName("delimeters")
    private String delimeters;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Expose
    @SerializedName("id")
    private int id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Expose
    @SerializedName("type")
    private String type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(this.type);
        parcel.writeString(this.delimeters);
        parcel.writeInt(this.categoryId);
    }
}
