/*
 * Pairs a step id with an option id. Gson reads it from JSON or code builds it directly, and
 * components carry it between them as a Parcelable.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagInfo implements Parcelable {
    /**
     * The fields are public and also have getters and setters, so callers may read or change them
     * either way.
     */
    @Expose
    @SerializedName("stepId")
    public int stepId;

    @Expose
    @SerializedName("optionId")
    public int optionId;

    public TagInfo(int stepId, int optionId) {
        this.stepId = stepId;
        this.optionId = optionId;
    }

    /**
     * Reads stepId then optionId, mirroring writeToParcel. Swapping either order would silently
     * exchange the two ids.
     */
    public TagInfo(Parcel in) {
        stepId = in.readInt();
        optionId = in.readInt();
    }

    public int getOptionId() {
        return optionId;
    }

    public int getStepId() {
        return stepId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public static final Creator<TagInfo> CREATOR = new Creator<TagInfo>() {
        @Override
        public TagInfo createFromParcel(Parcel in) {
            return new TagInfo(in);
        }

        @Override
        public TagInfo[] newArray(int size) {
            return new TagInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(stepId);
        dest.writeInt(optionId);
    }
}
