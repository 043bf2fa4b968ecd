/*
 * Holds one page of deals that Gson fills from the keys currentPage, nextPage and list, plus a
 * local loading flag. The flag has no serialization annotations and is changed only through
 * setLoading.
 */
package com.torlevex.api.model.promotions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromotionModel {

    /**
     * @return the loading
     */
    public boolean isLoading() {
        return loading;
    }

    private boolean loading;

    /**
     * @param loading the loading to set
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Expose
    @SerializedName("currentPage")
    private int currentPage;
    @Expose
    @SerializedName("nextPage")
    private int nextPage;
    @Expose
    @SerializedName("list")
    private java.util.List<Deal> deal = null;

    public int getCurrentPage() {
        return currentPage;
    }

    public java.util.List<Deal> getDeal() {
        return deal;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDeal(java.util.List<Deal> deal) {
        this.deal = deal;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }
}
