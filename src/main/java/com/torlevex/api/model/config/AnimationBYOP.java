/*
 * Holds a single boolean flag, keyed sausages in the JSON, and carries it through Parcels as one
 * byte.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnimationBYOP implements Parcelable {


    @SerializedName("sausages")
    @Expose
    private boolean sausages;

    /**
     * Uses the fully qualified Parcelable.Creator type. Android finds this static field by the
     * name CREATOR when it rebuilds instances.
     */
    public static final Parcelable.Creator<AnimationBYOP> CREATOR = new Parcelable.Creator<AnimationBYOP>() {
        public AnimationBYOP createFromParcel(Parcel in) {
            return new AnimationBYOP(in);
        }

        public AnimationBYOP[] newArray(int size) {
            return new AnimationBYOP[size];
        }
    };

    public AnimationBYOP(Parcel in) {
        // writeToParcel stores 1 for true and 0 for false, and any non-zero byte reads back as
        // true.
        sausages = in.readByte() != 0;
    }

    public int describeContents() {
        return 0;
    }

    public boolean isSausages() {
        return sausages;
    }

    public void setSausages(boolean sausages) {
        this.sausages = sausages;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (sausages ? 1 : 0));
    }
}
