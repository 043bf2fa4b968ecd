/*
 * Holds one page of an order list response: the current page number, the next page number and the
 * orders on it. It also carries an isLoading flag, a plain field with no Gson annotations, that
 * callers set through setLoading.
 */
package com.sydevan.me.data.model.order;

import com.sydevan.me.data.model.checkoutApi.OrderInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListModel {
        @SerializedName("nextPage")
        @Expose
        public int nextPage;
        @SerializedName("currentPage")
        @Expose
        public int currentPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    /**
     * Returns the stored list itself, not a copy; it is null if the response had no "list" key.
     */
    public List<OrderInfo> getOrderList() {
        return orderList;
    }

    /**
     * The JSON key "list" fills orderList.
     */
    @SerializedName("list")

        @Expose

        public List<OrderInfo> orderList;

    /**
     * Starts as false until setLoading is called.
     */
    public boolean isLoading;

    public boolean isLoading() {
        return isLoading;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setOrderList(List<OrderInfo> orderList) {
        this.orderList = orderList;
    }
}
