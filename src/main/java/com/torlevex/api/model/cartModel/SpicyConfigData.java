/*
 * Carries a step id and a list of ProductLinks options that Gson reads from "stepId" and
 * "options". Only the step id goes through the parcel, so an instance rebuilt from a parcel has a
 * null options list.
 */
package com.torlevex.api.model.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.menu.ProductLinks;

import java.util.List;

public class SpicyConfigData implements Parcelable {
    /**
     * This is the only constructor, and it reads exactly the one int that writeToParcel writes.
     */
    public SpicyConfigData(Parcel in) {
        this.stepId = in.readInt();
    }

    public static final Creator<SpicyConfigData> CREATOR = new Creator<SpicyConfigData>() {
        @Override
        public SpicyConfigData createFromParcel(Parcel in) {
            return new SpicyConfigData(in);
        }

        @Override
        public SpicyConfigData[] newArray(int size) {
            return new SpicyConfigData[size];
        }
    };

    public int getStepId() {
        return stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public List<ProductLinks> getmSpicyConfigOptions() {
        return mSpicyConfigOptions;
    }

    public void setmSpicyConfigOptions(List<ProductLinks> mSpicyConfigOptions) {
        this.mSpicyConfigOptions = mSpicyConfigOptions;
    }

    @SerializedName("stepId")
    private int stepId;

    @SerializedName("options")
    private List<ProductLinks> mSpicyConfigOptions;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.stepId);
    }
}
