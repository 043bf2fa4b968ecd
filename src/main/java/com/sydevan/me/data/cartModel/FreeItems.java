/*
 * A cart entry that holds free-item lists under the JSON keys "en" and "ar" and shows one of them
 * depending on the eng flag. It travels between Android components as a Parcelable. The
 * constructor seeds each list with one dto. getFreeItemDbDtoList returns the en list only when eng
 * is 1 and the ar list otherwise. writeToParcel and the Parcel constructor must keep the same
 * order: en list, ar list, eng, then showDetails.
 */
package com.sydevan.me.data.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import com.torlevex.api.model.ICartItem;

public class FreeItems implements Parcelable, ICartItem {
  @SerializedName("en")
  @Expose
  public List<FreeItemDbDto> enFreeItemDbDtoList = null;
  @SerializedName("ar")
  @Expose
  public List<FreeItemDbDto> arFreeItemDbDtoList = null;
  /**
   * Language switch read by getFreeItemDbDtoList; it is not part of the JSON mapping and defaults
   * to 0.
   */
  public int eng;
  public boolean showDetails;


  /**
   * Each list starts with exactly the given dto, so a null argument becomes a one-element list
   * holding null rather than an empty list.
   */
  public FreeItems(FreeItemDbDto enFreeItemDbDto,FreeItemDbDto arFreeItemDbDto){
    enFreeItemDbDtoList = new ArrayList<>();
    enFreeItemDbDtoList.add(enFreeItemDbDto);
    arFreeItemDbDtoList = new ArrayList<>();
    arFreeItemDbDtoList.add(arFreeItemDbDto);
  }
  @Override
  public int getItemViewType() {
    //Cart free items viewType
    return 6;
  }

  public List<FreeItemDbDto> getArFreeItemDbDtoList() {
    return arFreeItemDbDtoList;
  }

  public List<FreeItemDbDto> getEnFreeItemDbDtoList() {
    return enFreeItemDbDtoList;
  }

  public int getEng() {
    return eng;
  }

  /**
   * Only the value 1 selects the en list; 0 (the default), 2 or any other value returns the ar
   * list.
   */
  public List<FreeItemDbDto> getFreeItemDbDtoList() {
    if (getEng()==1){
      return getEnFreeItemDbDtoList();
    }else {
      return getArFreeItemDbDtoList();

    }
  }

  public boolean isShowDetails() {
    return showDetails;
  }

  public void setArFreeItemDbDtoList(List<FreeItemDbDto> arFreeItemDbDtoList) {
    this.arFreeItemDbDtoList = arFreeItemDbDtoList;
  }

  public void setEnFreeItemDbDtoList(List<FreeItemDbDto> enFreeItemDbDtoList) {
    this.enFreeItemDbDtoList = enFreeItemDbDtoList;
  }

  public void setEng(int eng) {
    this.eng = eng;
  }

  public void setShowDetails(boolean showDetails) {
    this.showDetails = showDetails;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(this.enFreeItemDbDtoList);
    dest.writeTypedList(this.arFreeItemDbDtoList);
    dest.writeInt(this.eng);
    // The boolean is stored as one byte, 1 or 0, and read back as true for any nonzero byte.
    dest.writeByte(this.showDetails ? (byte) 1 : (byte) 0);
  }

  public FreeItems(Parcel in) {
    // Reads in the same order writeToParcel writes; reordering either side shifts every following
    // value.
    this.enFreeItemDbDtoList = in.createTypedArrayList(FreeItemDbDto.CREATOR);
    this.arFreeItemDbDtoList = in.createTypedArrayList(FreeItemDbDto.CREATOR);
    this.eng = in.readInt();
    this.showDetails = in.readByte() != 0;
  }

  public static final Parcelable.Creator<FreeItems> CREATOR = new Parcelable.Creator<FreeItems>() {
    @Override
    public FreeItems createFromParcel(Parcel source) {
      return new FreeItems(source);
    }

    @Override
    public FreeItems[] newArray(int size) {
      return new FreeItems[size];
    }
  };
}
