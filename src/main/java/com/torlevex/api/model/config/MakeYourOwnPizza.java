/*
 * Holds a category id, a force-show flag and a nested AnimationBYOP object, which Gson fills from
 * "categoryId", "forceShow" and "animations"; the fields are carried through parcels in that same
 * order.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MakeYourOwnPizza implements Parcelable {

    @SerializedName("categoryId")
    @Expose
    private int categoryId;
    @SerializedName("forceShow")
    @Expose
    private boolean forceShow;
    @SerializedName("animations")
    @Expose
    private AnimationBYOP animations;

    /**
     * Reads the int, the flag byte and then the nested animations object, in the order
     * writeToParcel writes them; any non-zero flag byte reads back as true.
     */
    public MakeYourOwnPizza(Parcel in) {
        categoryId = in.readInt();
        forceShow = in.readByte() != 0;
        animations = in.readParcelable(AnimationBYOP.class.getClassLoader());
    }

    public static final Creator<MakeYourOwnPizza> CREATOR = new Creator<MakeYourOwnPizza>() {
        @Override
        public MakeYourOwnPizza createFromParcel(Parcel in) {
            return new MakeYourOwnPizza(in);
        }

        @Override
        public MakeYourOwnPizza[] newArray(int size) {
            return new MakeYourOwnPizza[size];
        }
    };

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isForceShow() {
        return forceShow;
    }

    public void setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
    }

    public AnimationBYOP getAnimations() {
        return animations;
    }

    public void setAnimations(AnimationBYOP animations) {
        this.animations = animations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        // Stores the boolean as one byte, 1 for true and 0 for false, which the constructor turns
        // back into a boolean by testing against zero.
        dest.writeByte((byte) (forceShow ? 1 : 0));
        // A null animations value is written as a null marker and reads back as null in the
        // constructor.
        dest.writeParcelable(animations, flags);
    }
}
