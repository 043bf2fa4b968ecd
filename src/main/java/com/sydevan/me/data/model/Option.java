/*
 * A selectable option with a title, id, position and selected value, parsed by Gson and passed
 * between components as a Parcelable. Options sort by position through compareTo and can be copied
 * with clone. Two options are equal when their selected value, position and id all match.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Option implements Comparable<Option>, Cloneable, Parcelable {

  @SerializedName("isSelected")
  @Expose
  public int isSelected;

  @SerializedName("position")
  @Expose
  public int position;

  @SerializedName("title")
  @Expose
  public String title;

  @SerializedName("id")
  @Expose
  public int id;

  /**
   * Reads isSelected, position, title and id in the same order writeToParcel writes them, so the
   * two must change together.
   */
  public Option(Parcel in) {
    isSelected = in.readInt();
    position = in.readInt();
    title = in.readString();
    id = in.readInt();
  }

  public static final Creator<Option> CREATOR = new Creator<Option>() {
    @Override
    public Option createFromParcel(Parcel in) {
      return new Option(in);
    }

    @Override
    public Option[] newArray(int size) {
      return new Option[size];
    }
  };

  public int getId() {
    return id;
  }

  public int getIsSelected() {
    return isSelected;
  }

  public int getPosition() {
    return position;
  }

  public String getTitle() {
    return title;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setIsSelected(int isSelected) {
    this.isSelected = isSelected;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(isSelected);
    parcel.writeInt(position);
    parcel.writeString(title);
    parcel.writeInt(id);
  }

  /**
   * Orders by ascending position. An option at position 2 compared with one at position 5 returns
   * -3, so it sorts first.
   */
  @Override
  public int compareTo(Option option) {
    return position - option.getPosition();
  }

  /**
   * Object.clone gives a new Option with the same four field values, including the same title
   * reference. Declaring it final stops subclasses from overriding it.
   */
  @Override
  public final Object clone() throws
      CloneNotSupportedException {

    return super.clone();
  }

  @Override
  public int hashCode() {
    // Title is left out of the hash, matching equals, so equal options always hash alike.
    return Objects.hash(getIsSelected(), getPosition(), getId());
  }

  /**
   * Because isSelected is compared, changing the selection makes an option unequal to a copy taken
   * before the change.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Option)) {
      return false;
    }
    Option o = (Option) obj;
    return getIsSelected() == o.getIsSelected() && getPosition() == o.getPosition()&& getId()==o.getId();
  }
}
