/*
 * Holds a category id and a list of integer product values, both package-private and set through
 * setters. The list is null until set.
 */
package com.sydevan.me.data.model;

import java.util.ArrayList;

public class DiscountItemResponse {

    int categoryId;
    ArrayList<Integer> products;

    public int getCategoryId() {
        return categoryId;
    }

    public ArrayList<Integer> getProducts() {
        return products;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setProducts(ArrayList<Integer> products) {
        this.products = products;
    }
}
