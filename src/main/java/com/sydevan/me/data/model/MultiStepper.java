/*
 * Holds two QtyMessage values that Gson fills by the shown keys, and carries them between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel handle the fields in the
 * same order, maxQtyExceedMessage then qtyMismatchMessage, and that order must stay matched.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MultiStepper implements Parcelable {

  @SerializedName("maxQtyExceedMessage")
  public QtyMessage maxQtyExceedMessage;

  @SerializedName("qtyMismatchMessage")
  public QtyMessage qtyMismatchMessage;

  /**
   * Reads the fields back in the order writeToParcel wrote them. Each read uses QtyMessage's class
   * loader so the nested Parcelable can be created, and a field written as null comes back as
   * null.
   */
  public MultiStepper(Parcel in) {
    maxQtyExceedMessage = in.readParcelable(QtyMessage.class.getClassLoader());
    qtyMismatchMessage = in.readParcelable(QtyMessage.class.getClassLoader());
  }

  public static final Creator<MultiStepper> CREATOR = new Creator<MultiStepper>() {
    @Override
    public MultiStepper createFromParcel(Parcel in) {
      return new MultiStepper(in);
    }

    @Override
    public MultiStepper[] newArray(int size) {
      return new MultiStepper[size];
    }
  };

  public QtyMessage getMaxQtyExceedMessage() {
    return maxQtyExceedMessage;
  }

  public QtyMessage getQtyMismatchMessage() {
    return qtyMismatchMessage;
  }

  public void setMaxQtyExceedMessage(QtyMessage maxQtyExceedMessage) {
    this.maxQtyExceedMessage = maxQtyExceedMessage;
  }

  public void setQtyMismatchMessage(QtyMessage qtyMismatchMessage) {
    this.qtyMismatchMessage = qtyMismatchMessage;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(maxQtyExceedMessage, flags);
    dest.writeParcelable(qtyMismatchMessage, flags);
  }
}
