/*
 * Holds one rated item's name and price. Gson maps the JSON keys to the fields, the no-arg
 * constructor with its setters lets callers build an item by hand, and the Parcelable methods copy
 * both fields through a Parcel.
 */
package com.torlevex.api.model.rating;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ordered item sent with a rating: its name and the price paid.
 */
public class Item implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Stored as a float; if the JSON has no finalPrice, the field keeps its default of 0.
     */
    @SerializedName("finalPrice")
    @Expose
    private float finalPrice;

    public Item() {
    }

    /**
     * Name is read as a string and then the price as a float, mirroring writeToParcel. Reading in
     * any other order would misread both fields.
     */
    protected Item(Parcel in) {
        name = in.readString();
        finalPrice = in.readFloat();
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(float finalPrice) {
        this.finalPrice = finalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeFloat(finalPrice);
    }
}
