/*
 * Holds a configuration block of options, a heading, a description, two int flags and a file name
 * string. It moves across Android components as a Parcelable and also serves as an ICartItem with
 * a fixed view type. The Parcel constructor and writeToParcel must keep the same field order. The
 * getters and setters only read and replace the field references, without copying.
 */
package com.torlevex.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.config.GoGreenHeading;
import com.torlevex.api.model.config.GoGreenOptions;

import java.util.List;

public class OptionalGoGreenConfig implements Parcelable, ICartItem {


    /**
     * May be null after unparceling, because writeTypedList stores a null list as null and
     * createTypedArrayList returns null for it.
     */
    List<GoGreenOptions> GO_GREEN_OPTIONS;

    GoGreenHeading GO_GREEN_HEADING;

    GoGreenHeading GO_GREEN_DESCRIPTION;

    /**
     * Rebuilds instances through the Parcel constructor, so it relies on that constructor reading
     * the fields in the order writeToParcel writes them.
     */
    public static final Creator<OptionalGoGreenConfig> CREATOR = new Creator<OptionalGoGreenConfig>() {
        @Override
        public OptionalGoGreenConfig createFromParcel(Parcel in) {
            return new OptionalGoGreenConfig(in);
        }

        @Override
        public OptionalGoGreenConfig[] newArray(int size) {
            return new OptionalGoGreenConfig[size];
        }
    };

    int GO_GREEN_WIDGET_ENABLE;

    int Go_GREEN_LOTTIE_ENABLE;

    String GO_GREEN_LOTTIE_FILE;

    /**
     * Reads in the same order writeToParcel writes: options, heading, widget flag, description,
     * lottie file, lottie flag. Moving any one read shifts every later value into the wrong field.
     */
    public OptionalGoGreenConfig(Parcel in) {
        GO_GREEN_OPTIONS = in.createTypedArrayList(GoGreenOptions.CREATOR);
        // Both Parcelable fields are GoGreenHeading, so the description is read with the same
        // class loader as the heading.
        GO_GREEN_HEADING = in.readParcelable(GoGreenHeading.class.getClassLoader());
        GO_GREEN_WIDGET_ENABLE = in.readInt();
        GO_GREEN_DESCRIPTION = in.readParcelable(GoGreenHeading.class.getClassLoader());
        GO_GREEN_LOTTIE_FILE = in.readString();
        Go_GREEN_LOTTIE_ENABLE = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    /**
     * Returns the constant 10 for every instance, whatever the field values are.
     */
    @Override
    public int getItemViewType() {
        return 10;
    }

    public void setGoGreenDescription(GoGreenHeading GO_GREEN_DESCRIPTION) {
        this.GO_GREEN_DESCRIPTION = GO_GREEN_DESCRIPTION;
    }

    public void setGoGreenHeading(GoGreenHeading GO_GREEN_HEADING) {
        this.GO_GREEN_HEADING = GO_GREEN_HEADING;
    }


    public void setGoGreenLottieEnable(int goGreenLottieEnable) {
        Go_GREEN_LOTTIE_ENABLE = goGreenLottieEnable;
    }

    public void setGoGreenLottieFile(String goGreenLottieFile) {
        GO_GREEN_LOTTIE_FILE = goGreenLottieFile;
    }


    public void setGoGreenOptions(List<GoGreenOptions> GO_GREEN_OPTIONS) {
        this.GO_GREEN_OPTIONS = GO_GREEN_OPTIONS;
    }

    public void setGoGreenWidgetEnable(int goGreenWidgetEnable) {
        GO_GREEN_WIDGET_ENABLE = goGreenWidgetEnable;
    }

    /**
     * This field order is the contract with the Parcel constructor, so a new field must go at the
     * same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(GO_GREEN_OPTIONS);
        dest.writeParcelable(GO_GREEN_HEADING,flags);
        dest.writeInt(GO_GREEN_WIDGET_ENABLE);
        dest.writeParcelable(GO_GREEN_DESCRIPTION,flags);
        dest.writeString(GO_GREEN_LOTTIE_FILE);
        dest.writeInt(Go_GREEN_LOTTIE_ENABLE);
    }
}
