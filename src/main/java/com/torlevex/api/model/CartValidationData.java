package com.torlevex.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This model will reflect validation Reply received as part of cart validation
 *
 */
public class CartValidationData {

    @SerializedName("items")
    @Expose
    private List<ValidatedProduct> productList = null;

    @SerializedName("amount")
    @Expose
    private List<Amount> amounts;

    /**
     * @return The cartItems
     */
    public List<ValidatedProduct> getProductList() {
        return productList;
    }

    /**
     * @param productList The cartItems
     */
    public void setProductList(List<ValidatedProduct> productList) {
        this.productList = productList;
    }

    public List<Amount> getAmounts() {
        return amounts;
    }

    public void setAmounts(List<Amount> amounts) {
        this.amounts = amounts;
    }
}
