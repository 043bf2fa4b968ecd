/*
 * Holds one price entry: a key, a float price and a priceConfig string, bound by Gson to the same
 * JSON names. As a Parcelable it writes the fields as string, float, string, and the parcel
 * constructor reads them back in that order.
 */
package com.torlevex.api.model.dpod;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuPriceModel implements Parcelable {
    @SerializedName("key")
    @Expose
    private String key;
    /**
     * A primitive float, so a missing or null "price" key leaves 0.0f, which can't be told apart
     * from a real zero price.
     */
    @SerializedName("price")
    @Expose
    private float price;
    @SerializedName("priceConfig")
    @Expose
    private String priceConfig;

    /**
     * The order key, price, priceConfig must match writeToParcel; a null key or priceConfig
     * survives the round trip through readString.
     */
    public MenuPriceModel(Parcel in) {
        key = in.readString();
        price = in.readFloat();
        priceConfig = in.readString();
    }

    public static final Creator<MenuPriceModel> CREATOR = new Creator<MenuPriceModel>() {
        @Override
        public MenuPriceModel createFromParcel(Parcel in) {
            return new MenuPriceModel(in);
        }

        @Override
        public MenuPriceModel[] newArray(int size) {
            return new MenuPriceModel[size];
        }
    };

    public String getKey() {
        return key;
    }

    public float getPrice() {
        return price;
    }

    public String getPriceConfig() {
        return priceConfig;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPriceConfig(String priceConfig) {
        this.priceConfig = priceConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        // writeFloat keeps the full float value, so e.g. 12.5f reads back as exactly 12.5f.
        dest.writeFloat(price);
        dest.writeString(priceConfig);
    }
}
