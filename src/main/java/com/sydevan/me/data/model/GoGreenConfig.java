/*
 * Bundles the settings for a Go Green section: a list of GoGreenOptions, a heading and a
 * description (both GoGreenHeading), a widget-enable flag, a Lottie file string and a
 * Lottie-enable flag. It can be passed between Android components as a Parcelable, writing and
 * reading its six fields in one fixed order, and it takes part in a cart list as an ICartItem with
 * a constant view type.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.torlevex.api.model.ICartItem;

public class GoGreenConfig implements ICartItem,Parcelable  {

    public List<GoGreenOptions> GO_GREEN_OPTIONS;
    public GoGreenHeading GO_GREEN_HEADING;
    /**
     * Stored as an int; no range is enforced here.
     */
    public int GO_GREEN_WIDGET_ENABLE;
    public GoGreenHeading GO_GREEN_DESCRIPTION;
    public String GO_GREEN_LOTTIE_FILE;
    public int Go_GREEN_LOTTIE_ENABLE;

    /**
     * Must read fields in exactly the order writeToParcel writes them (options, heading, widget
     * flag, description, Lottie file, Lottie flag); a mismatch would read an int where a
     * parcelable is expected and corrupt every later field.
     */
    public GoGreenConfig(Parcel in) {
        // A null options list survives the round trip as null, since writeTypedList writes a null
        // marker that createTypedArrayList turns back into null.
        GO_GREEN_OPTIONS = in.createTypedArrayList(GoGreenOptions.CREATOR);
        GO_GREEN_HEADING = in.readParcelable(GoGreenHeading.class.getClassLoader());
        GO_GREEN_WIDGET_ENABLE = in.readInt();
        GO_GREEN_DESCRIPTION = in.readParcelable(GoGreenHeading.class.getClassLoader());
        GO_GREEN_LOTTIE_FILE = in.readString();
        Go_GREEN_LOTTIE_ENABLE = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(GO_GREEN_OPTIONS);
        dest.writeParcelable(GO_GREEN_HEADING, flags);
        dest.writeInt(GO_GREEN_WIDGET_ENABLE);
        dest.writeParcelable(GO_GREEN_DESCRIPTION, flags);
        dest.writeString(GO_GREEN_LOTTIE_FILE);
        dest.writeInt(Go_GREEN_LOTTIE_ENABLE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoGreenConfig> CREATOR = new Creator<GoGreenConfig>() {
        @Override
        public GoGreenConfig createFromParcel(Parcel in) {
            return new GoGreenConfig(in);
        }

        @Override
        public GoGreenConfig[] newArray(int size) {
            return new GoGreenConfig[size];
        }
    };

    public GoGreenHeading getGoGreenDescription() {
        return GO_GREEN_DESCRIPTION;
    }

    public GoGreenHeading getGoGreenHeading() {
        return GO_GREEN_HEADING;
    }

    public int getGoGreenLottieEnable() {
        return Go_GREEN_LOTTIE_ENABLE;
    }

    public String getGoGreenLottieFile() {
        return GO_GREEN_LOTTIE_FILE;
    }

    public List<GoGreenOptions> getGoGreenOptions() {
        return GO_GREEN_OPTIONS;
    }

    public int getGoGreenWidgetEnable() {
        return GO_GREEN_WIDGET_ENABLE;
    }

    public void setGoGreenDescription(GoGreenHeading goGreenDescription) {
        this.GO_GREEN_DESCRIPTION = goGreenDescription;
    }

    public void setGoGreenHeading(GoGreenHeading goGreenHeading) {
        this.GO_GREEN_HEADING = goGreenHeading;
    }

    public void setGoGreenLottieEnable(int goGreenLottieEnable) {
        this.Go_GREEN_LOTTIE_ENABLE = goGreenLottieEnable;
    }

    public void setGoGreenLottieFile(String goGreenLottieFile) {
        this.GO_GREEN_LOTTIE_FILE = goGreenLottieFile;
    }

    public void setGoGreenWidgetEnable(int goGreenWidgetEnable) {
        this.GO_GREEN_WIDGET_ENABLE = goGreenWidgetEnable;
    }

    /**
     * Replaces the stored options list with the argument, by reference.
     */
    public void getGoGreenOptions(List<GoGreenOptions> taxItems) {
        this.GO_GREEN_OPTIONS = taxItems;
    }

    /**
     * Same value for every instance, so all Go Green configs share one item view type.
     */
    @Override
    public int getItemViewType() {
        return 8;
    }




}
