/*
 * Gson data holder: the JSON "amount" array lands in amounts and "items" in productList, with
 * plain getters and setters that store and return the same list references without copying or
 * checks.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartValidationData {

    @SerializedName("amount")
    @Expose
    public List<Amount> amounts;

    @SerializedName("items")
    @Expose
    public List<ValidatedProduct> productList;


    public List<Amount> getAmounts() {
        return amounts;
    }

    public List<ValidatedProduct> getProductList() {
        return productList;
    }

    public void setAmounts(List<Amount> amounts) {
        this.amounts = amounts;
    }

    public void setProductList(List<ValidatedProduct> productList) {
        this.productList = productList;
    }
}
