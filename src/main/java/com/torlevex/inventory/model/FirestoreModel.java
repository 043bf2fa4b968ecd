/*
 * Wraps a list of stock rows that Gson maps to and from the JSON key "store"; `@Keep` keeps the
 * class and its members through code shrinking.
 */
package com.torlevex.inventory.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.torlevex.inventory.db.ProductStockTable;

import java.util.List;

@Keep
public class FirestoreModel {

    @SerializedName("store")
    List<ProductStockTable> mList;

    public List<ProductStockTable> getmList() {
        return mList;
    }

    public void setmList(List<ProductStockTable> mList) {
        this.mList = mList;
    }
}
