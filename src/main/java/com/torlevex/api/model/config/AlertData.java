/*
 * Holds an alert's title, message and Attributes list, mapped from the JSON keys title, msg and
 * attributes. As a Parcelable it is rebuilt by CREATOR through the Parcel constructor, which reads
 * fields in the order writeToParcel writes them.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.base.Attributes;

import java.util.List;

public class AlertData implements Parcelable {
    public static final Creator<AlertData> CREATOR = new Creator<AlertData>() {
        @Override
        public AlertData createFromParcel(Parcel in) {
            return new AlertData(in);
        }

        @Override
        public AlertData[] newArray(int size) {
            return new AlertData[size];
        }
    };

    @SerializedName("title")
    private String title;

    @SerializedName("msg")
    private String msg;

    @SerializedName("attributes")
    private List<Attributes> attributes;

    /**
     * Reads title, then msg, matching writeToParcel. A null string is read back as null.
     */
    public AlertData(Parcel in) {
        title = in.readString();
        msg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Attributes> getAttributes() {
        return attributes;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public void setAttributes(List<Attributes> attributes) {
        this.attributes = attributes;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Any change to what is written here must be mirrored in the Parcel constructor, or later
     * values are read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(msg);
    }
}
