/*
 * Holds a heading, a list of options, a description, a Lottie file name and two int flags, filled
 * by Gson from the GO_GREEN keys. As an ICartItem it reports a fixed view type. As a Parcelable it
 * writes and reads its six values in one shared order.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.ICartItem;

import java.util.List;

public class GoGreen implements Parcelable, ICartItem {

    /**
     * Reads options, description, heading, Lottie file, Lottie flag, then widget flag. This is the
     * order writeToParcel uses, not the order the fields are declared. createTypedArrayList
     * rebuilds each option with GoGreenOptions.CREATOR and returns null if a null list was
     * written.
     */
    public GoGreen(Parcel in) {
        goGreenOptions = in.createTypedArrayList(GoGreenOptions.CREATOR);
        goGreenDescription = in.readParcelable(GoGreenDescription.class.getClassLoader());
        goGreenHeading = in.readParcelable(GoGreenHeading.class.getClassLoader());
        goGreenLottieFile = in.readString();
        goGreenLottieEnable = in.readInt();
        goGreenEnable = in.readInt();
    }

    public static final Creator<GoGreen> CREATOR = new Creator<GoGreen>() {
        @Override
        public GoGreen createFromParcel(Parcel in) {
            return new GoGreen(in);
        }

        @Override
        public GoGreen[] newArray(int size) {
            return new GoGreen[size];
        }
    };

    /**
     * Returns the same static CREATOR instance and adds no other behaviour.
     */
    public static Creator<GoGreen> getCREATOR() {
        return CREATOR;
    }

    /**
     * Fixed view type for this item. GoGreenConfig returns 9, so the two classes are told apart by
     * this value.
     */
    @Override
    public int getItemViewType() {
        return 8;
    }

    @SerializedName("GO_GREEN_HEADING")
    @Expose
    private GoGreenHeading goGreenHeading;
    @SerializedName("GO_GREEN_OPTIONS")
    @Expose
    private List<GoGreenOptions> goGreenOptions;
    @SerializedName("GO_GREEN_DESCRIPTION")
    @Expose
    private GoGreenDescription goGreenDescription;

    /**
     * Mapped from the key spelled Go_GREEN_LOTTIE_ENABLE with that mixed case, so the JSON must
     * use it exactly. An absent key leaves the value at 0.
     */
    @SerializedName("Go_GREEN_LOTTIE_ENABLE")
    @Expose
    private int goGreenLottieEnable;

    @SerializedName("GO_GREEN_WIDGET_ENABLE")
    @Expose
    private int goGreenEnable;

    @SerializedName("GO_GREEN_LOTTIE_FILE")
    @Expose
    private String goGreenLottieFile;

    public GoGreenHeading getGoGreenHeading() {
        return goGreenHeading;
    }

    public void setGoGreenHeading(GoGreenHeading goGreenHeading) {
        this.goGreenHeading = goGreenHeading;
    }

    public List<GoGreenOptions> getGoGreenOptions() {
        return goGreenOptions;
    }

    public void setGoGreenOptions(List<GoGreenOptions> goGreenOptions) {
        this.goGreenOptions = goGreenOptions;
    }

    public GoGreenDescription getGoGreenDescription() {
        return goGreenDescription;
    }

    public void setGoGreenDescription(GoGreenDescription goGreenDescription) {
        this.goGreenDescription = goGreenDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Write order must match the order read in GoGreen(Parcel)
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedList writes only each option's content, not its class name, so the reader must
        // supply GoGreenOptions.CREATOR.
        parcel.writeTypedList(goGreenOptions);
        parcel.writeParcelable(goGreenDescription, i);
        parcel.writeParcelable(goGreenHeading, i);
        parcel.writeString(goGreenLottieFile);
        parcel.writeInt(goGreenLottieEnable);
        parcel.writeInt(goGreenEnable);
    }

    public int getGoGreenLottieEnable() {
        return goGreenLottieEnable;
    }

    public void setGoGreenLottieEnable(int goGreenLottieEnable) {
        this.goGreenLottieEnable = goGreenLottieEnable;
    }

    public int getGoGreenEnable() {
        return goGreenEnable;
    }

    public void setGoGreenEnable(int goGreenEnable) {
        this.goGreenEnable = goGreenEnable;
    }

    public String getGoGreenLottieFile() {
        return goGreenLottieFile;
    }

    public void setGoGreenLottieFile(String goGreenLottieFile) {
        this.goGreenLottieFile = goGreenLottieFile;
    }
}
