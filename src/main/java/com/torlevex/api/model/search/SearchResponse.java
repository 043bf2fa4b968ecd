/*
 * Holds one page of search results. Gson fills the product list from "list" and the paging info
 * from "pagination". The UI product list carries no @SerializedName annotation and is set through
 * setmProductUiDtos.
 */
package com.torlevex.api.model.search;

import com.google.gson.annotations.SerializedName;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.menu.Pagination;

import java.util.List;

public class SearchResponse {
    // A list of all products(items) based on query string
    @SerializedName("list")
    private List<ProductDbDto> mProductList;

    /**
     * Separate from mProductList, and nothing in this class converts between the two lists, so
     * callers must set it themselves.
     */
    private List<ProductUiDto> mProductUiDtos;

    @SerializedName("pagination")
    private Pagination pagination;


    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public List<ProductDbDto> getmProductList() {
        return mProductList;
    }

    public List<ProductUiDto> getmProductUiDtos() {
        return mProductUiDtos;
    }

    public void setmProductUiDtos(List<ProductUiDto> productUiDtos) {
        mProductUiDtos = productUiDtos;
    }

    public void setmProductList(List<ProductDbDto> mProductList) {
        this.mProductList = mProductList;
    }


}
