/*
 * Holds the same kind of values as GoGreen: options, heading, description, a Lottie file and two
 * int flags. Here the fields are named after the JSON keys, and the description is typed as
 * GoGreenHeading. It is a Parcelable ICartItem with its own view type and its own parcel order,
 * separate from GoGreen's.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlevex.api.model.ICartItem;

import java.util.List;

public class GoGreenConfig implements Parcelable, ICartItem {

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


    @Override
    public int getItemViewType() {
        // Fixed view type for this item; GoGreen uses 8 for its own.
        return 9;
    }

    List<GoGreenOptions> GO_GREEN_OPTIONS;
    GoGreenHeading GO_GREEN_HEADING,  GO_GREEN_DESCRIPTION;
    int GO_GREEN_WIDGET_ENABLE, Go_GREEN_LOTTIE_ENABLE;
    String GO_GREEN_LOTTIE_FILE;

    public List<GoGreenOptions> getGoGreenOptions() {
        return GO_GREEN_OPTIONS;
    }

    /**
     * This overload takes a list and replaces GO_GREEN_OPTIONS with it; the no-argument form
     * returns the field.
     */
    public void getGoGreenOptions(List<GoGreenOptions> GO_GREEN_OPTIONS) {
        this.GO_GREEN_OPTIONS = GO_GREEN_OPTIONS;
    }

    public GoGreenHeading getGoGreenDescription() {
        return GO_GREEN_DESCRIPTION;
    }

    public void setGoGreenDescription(GoGreenHeading goGreenDescription) {
        this.GO_GREEN_DESCRIPTION = goGreenDescription;
    }

    public GoGreenHeading getGoGreenHeading() {
        return GO_GREEN_HEADING;
    }

    public void setGoGreenHeading(GoGreenHeading GO_GREEN_HEADING) {
        this.GO_GREEN_HEADING = GO_GREEN_HEADING;
    }

    public int getGoGreenWidgetEnable() {
        return GO_GREEN_WIDGET_ENABLE;
    }

    public void setGoGreenWidgetEnable(int GO_GREEN_WIDGET_ENABLE) {
        this.GO_GREEN_WIDGET_ENABLE = GO_GREEN_WIDGET_ENABLE;
    }

    public void setGoGreenLottieEnable(int go_GREEN_LOTTIE_ENABLE) {
        this.Go_GREEN_LOTTIE_ENABLE = go_GREEN_LOTTIE_ENABLE;
    }

    public String getGoGreenLottieFile() {
        return GO_GREEN_LOTTIE_FILE;
    }

    public int getGoGreenLottieEnable() {
        return Go_GREEN_LOTTIE_ENABLE;
    }

    public void setGoGreenLottieFile(String goGreenLottieFile) {
        this.GO_GREEN_LOTTIE_FILE = goGreenLottieFile;
    }

    /**
     * Reads options, heading, widget flag, description, Lottie file, then Lottie flag, the same
     * order as writeToParcel. The description is read with GoGreenHeading's class loader because
     * it is declared with that type.
     */
    public GoGreenConfig(Parcel in){
        GO_GREEN_OPTIONS = in.createTypedArrayList(GoGreenOptions.CREATOR);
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a -1 count for a null list, which createTypedArrayList reads back
        // as null.
        dest.writeTypedList(GO_GREEN_OPTIONS);
        dest.writeParcelable(GO_GREEN_HEADING, flags);
        dest.writeInt(GO_GREEN_WIDGET_ENABLE);
        dest.writeParcelable(GO_GREEN_DESCRIPTION, flags);
        dest.writeString(GO_GREEN_LOTTIE_FILE);
        dest.writeInt(Go_GREEN_LOTTIE_ENABLE);
    }
}
