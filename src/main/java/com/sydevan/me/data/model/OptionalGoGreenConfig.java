/*
 * Configuration for an optional widget: a list of GoGreenOptions, a heading, a description, a
 * widget enable value, and a file name with its own enable value. It acts as a cart list item
 * through ICartItem and as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * six fields in one shared order.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.torlevex.api.model.ICartItem;

public class OptionalGoGreenConfig implements Parcelable, ICartItem {

  public List<GoGreenOptions> GO_GREEN_OPTIONS;
  public GoGreenHeading GO_GREEN_HEADING;

  /**
   * Both enable values start at 0 until the Parcel constructor or a setter replaces them.
   */
  public int GO_GREEN_WIDGET_ENABLE = 0;

  public String GO_GREEN_LOTTIE_FILE ;

  public GoGreenHeading GO_GREEN_DESCRIPTION ;

  public int Go_GREEN_LOTTIE_ENABLE = 0;


  public OptionalGoGreenConfig(Parcel in) {
    // createTypedArrayList matches writeTypedList, so a null list written there reads back as
    // null.
    GO_GREEN_OPTIONS = in.createTypedArrayList(GoGreenOptions.CREATOR);
    this.GO_GREEN_HEADING = in.readParcelable (GoGreenHeading.class.getClassLoader ());
    GO_GREEN_WIDGET_ENABLE = in.readInt ();
    this.GO_GREEN_DESCRIPTION = in.readParcelable (GoGreenHeading.class.getClassLoader ());
    GO_GREEN_LOTTIE_FILE=in.readString ();
    Go_GREEN_LOTTIE_ENABLE=in.readInt ();
  }

  /**
   * Returns the fixed value 9 for every instance, whatever the fields hold.
   */
  @Override
  public int getItemViewType() {
    return 9;
  }

  public List<GoGreenOptions> getGoGreenOptions() {
    return GO_GREEN_OPTIONS;
  }

  /**
   * Replaces the stored options list with the given list object.
   */
  public void getGoGreenOptions(List<GoGreenOptions> options) {
    GO_GREEN_OPTIONS=options;
  }

  public GoGreenHeading getGoGreenHeading() {
    return GO_GREEN_HEADING;
  }
  
  public void setGoGreenHeading(GoGreenHeading heading) {
    this.GO_GREEN_HEADING = heading;
  }

  public int getGoGreenWidgetEnable() {
    return GO_GREEN_WIDGET_ENABLE;
  }

  public void setGoGreenWidgetEnable(int enable) {
    GO_GREEN_WIDGET_ENABLE = enable;
  }

  public String getGoGreenLottieFile() {
    return GO_GREEN_LOTTIE_FILE;
  }

  public void setGoGreenLottieFile(String lottieFile) {
    GO_GREEN_LOTTIE_FILE = lottieFile;
  }

  public GoGreenHeading getGoGreenDescription() {
    return GO_GREEN_DESCRIPTION;
  }

  public void setGoGreenDescription(GoGreenHeading heading) {
    this.GO_GREEN_DESCRIPTION = heading;
  }

  public int getGoGreenLottieEnable() {
    return Go_GREEN_LOTTIE_ENABLE;
  }

  public void setGoGreenLottieEnable(int enable) {
     Go_GREEN_LOTTIE_ENABLE = enable;
  }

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

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes in the order options, heading, widget enable, description, file name, file enable. The
   * two Parcelable fields are written with their class names so readParcelable can rebuild them.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList (GO_GREEN_OPTIONS);
    dest.writeParcelable (this.GO_GREEN_HEADING,flags);
    dest.writeInt (GO_GREEN_WIDGET_ENABLE);

    dest.writeParcelable (this.GO_GREEN_DESCRIPTION,flags);
    dest.writeString (GO_GREEN_LOTTIE_FILE);
    dest.writeInt (Go_GREEN_LOTTIE_ENABLE);
  }
}
