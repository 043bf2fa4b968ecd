/*
 * Gson model for one page of order history: the current page, the next page number and the orders
 * under the JSON key "list", added to whatever BaseResponse carries.
 */
package com.torlevex.api.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.base.BaseResponse;

import java.util.List;

public class OrderHistoryResponse extends BaseResponse {
    @SerializedName("currentPage")
    @Expose
    private int currentPage;
    @SerializedName("nextPage")
    @Expose
    private int nextPage;
    @SerializedName("list")
    @Expose
    private List<OrderHistoryList> orderList;

    /**
     * Carries no annotation, so Gson reads it only from a key named "isLoading" and only if
     * exposed-field filtering is off; otherwise it stays false until setLoading.
     */
    private boolean isLoading;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public List<OrderHistoryList> getOrderList() {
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

    public void setOrderList(List<OrderHistoryList> orderList) {
        this.orderList = orderList;
    }
}
