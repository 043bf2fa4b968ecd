/*
 * Same page shape as the order history response, but a standalone class whose "list" entries are
 * parsed as OrderInfo objects rather than OrderHistoryList, and with no BaseResponse fields.
 */
package com.torlevex.api.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.checkoutapi.OrderInfo;

import java.util.List;

public class OrderListModel {
    @SerializedName("currentPage")
    @Expose
    private int currentPage;
    /**
     * Primitive int, so a missing "nextPage" key leaves it 0 rather than null; callers can't tell
     * an absent value from page zero.
     */
    @SerializedName("nextPage")
    @Expose
    private int nextPage;
    @SerializedName("list")
    @Expose
    private List<OrderInfo> orderList;

    private boolean isLoading;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public List<OrderInfo> getOrderList() {
        return orderList;
    }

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
