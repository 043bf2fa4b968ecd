/*
 * Holds one page of a paged promotions response: the deals under the JSON key list, plus the
 * current and next page numbers.
 */
package com.sydevan.me.data.model.promotions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionModel {

    @Expose
    @SerializedName("currentPage")
    public int currentPage;
    @Expose
    @SerializedName("nextPage")
    public int nextPage;
    /**
     * Stays null until Gson fills it or setDeal is called, so callers must handle a null list.
     */
    @Expose
    @SerializedName("list")
    public List<Deal> deal = null;

    /**
     * Has no Gson annotations; it is read and written through isLoading and setLoading.
     */
    public boolean loading;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<Deal> getDeal() {
        return deal;
    }

    public int getNextPage() {
        return nextPage;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDeal(List<Deal> deal) {
        this.deal = deal;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }
}
