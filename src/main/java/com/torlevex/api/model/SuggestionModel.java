/*
 * Cart list entry holding a suggestion payload. Gson maps the JSON "items" array to
 * productDbDtoList, the "itemsss" key to items, and "total_count" to totalCount.
 */
package com.torlevex.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.Item;

import java.util.List;

public class SuggestionModel implements ICartItem{

    /**
     * Filled only when the JSON carries the "itemsss" key; otherwise it stays null, so callers
     * must check it before iterating.
     */
    @SerializedName("itemsss")
    @Expose
    private List<Item> items = null;
    @SerializedName("items")
    @Expose
    private List<ProductDbDto> productDbDtoList = null;
    /**
     * Declared as Integer rather than int, so a missing key leaves it null instead of zero.
     */
    @SerializedName("total_count")
    @Expose
    private Integer totalCount;


    /**
     * Always returns 4, whatever the list contents are.
     */
    @Override
    public int getItemViewType() {
        return 4;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public List<ProductDbDto> getProductDbDtoList() {
        return productDbDtoList;
    }

    public void setProductDbDtoList(List<ProductDbDto> productDbDtoList) {
        this.productDbDtoList = productDbDtoList;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
