/*
 * Holds a cart entry's free products as two ProductDbDto lists read from the JSON keys "en" and
 * "ar", plus an eng int and a showDetails flag that carry no @Expose. The constructors put one
 * product in one or both lists, and Gson fills both lists from JSON. The Parcel constructor
 * rebuilds only what writeToParcel wrote. getFreeItemDbDtoList always reads the "en" list.
 */
package com.torlevex.api.model.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.ICartItem;

import java.util.ArrayList;
import java.util.List;

public class FreeItems implements Parcelable, ICartItem, Cloneable {

    /**
     * Puts the one product in the "en" list and leaves the "ar" list null, so readers of
     * getArFreeItemDbDtoList must handle null for entries built this way.
     */
    public FreeItems(ProductDbDto productDbDto) {
        arFreeItemDbDtoList = null;
        enFreeItemDbDtoList = new ArrayList<>();
        this.enFreeItemDbDtoList.add(productDbDto);
    }

    @Override
    public int getItemViewType() {
        // Every instance returns the same fixed value, whatever its lists hold.
        return 6;
    }

    /**
     * Each list gets exactly one product, at index 0.
     */
    public FreeItems(ProductDbDto enProductDbDto,ProductDbDto arProductDbDto){
        this.enFreeItemDbDtoList=new ArrayList<>();
        enFreeItemDbDtoList.add(enProductDbDto);
        this.arFreeItemDbDtoList=new ArrayList<>();
        arFreeItemDbDtoList.add(arProductDbDto);
    }

    /**
     * Reads in the order writeToParcel writes: the "en" list, eng, then showDetails as a byte
     * where any nonzero value means true. The "ar" list keeps its null initial value.
     */
    public FreeItems(Parcel in) {
        this.enFreeItemDbDtoList = in.createTypedArrayList(ProductDbDto.CREATOR);
        this.eng = in.readInt();
        this.showDetails = in.readByte() != 0;
    }

    public FreeItems() { }

    public List<ProductDbDto> getEnFreeItemDbDtoList() {
        return enFreeItemDbDtoList;
    }

    public void setEnFreeItemDbDtoList(List<ProductDbDto> enFreeItemDbDtoList) {
        this.enFreeItemDbDtoList = enFreeItemDbDtoList;
    }

    public List<ProductDbDto> getArFreeItemDbDtoList() {
        return arFreeItemDbDtoList;
    }

    public void setArFreeItemDbDtoList(List<ProductDbDto> arFreeItemDbDtoList) {
        this.arFreeItemDbDtoList = arFreeItemDbDtoList;
    }

    public int getEng() {
        return eng;
    }

    public void setEng(int eng) {
       this.eng = eng;
    }

    public boolean isShowDetails() {return showDetails;}

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone and the original share the same list
        // instances and product objects.
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.enFreeItemDbDtoList);
        dest.writeInt(this.eng);
        dest.writeByte((byte) (this.showDetails ? 1 : 0));
    }

    public List<ProductDbDto> getFreeItemDbDtoList() {
        return getEnFreeItemDbDtoList();
    }

    @SerializedName("en")
    @Expose
    private List<ProductDbDto> enFreeItemDbDtoList = null;

    @SerializedName("ar")
    @Expose
    private List<ProductDbDto> arFreeItemDbDtoList = null;
    private int eng;
    private boolean showDetails;
    public static final Creator<FreeItems> CREATOR = new Creator<FreeItems>() {
        @Override
        public FreeItems createFromParcel(Parcel in) {
            return new FreeItems(in);
        }

        @Override
        public FreeItems[] newArray(int size) {
            return new FreeItems[size];
        }
    };
}
