/*
 * Suggestion result that Gson fills from JSON and that also serves as an ICartItem. ProductDbDto
 * records arrive under the "items" key, a separate Item list sits under "itemsss", and
 * "total_count" carries the count. The two lists are independent, and neither setter touches the
 * other list or the count.
 */
package com.sydevan.me.data.model.suggestion;

import com.torlevex.api.model.menu.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.ICartItem;

import java.util.List;

public class SuggestionModel implements ICartItem {

    /**
     * This list is bound to the key "itemsss", not "items". Changing either annotation changes
     * which list the "items" array fills.
     */
    @SerializedName("itemsss")
    @Expose
    private List<Item> items = null;
    @SerializedName("items")
    @Expose
    private List<ProductDbDto> productDbDtoList = null;

    @SerializedName("total_count")
    @Expose
    private Integer totalCount;


    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public List<ProductDbDto> getProductDbDtoList() {
        return productDbDtoList;
    }

    public void setProductDbDtoList(List<ProductDbDto> productDbDtoList) {
        this.productDbDtoList = productDbDtoList;
    }

    /**
     * Returns the constant 4 for every instance, whatever its lists or count hold.
     */
    @Override
    public int getItemViewType() {
        return 4;
    }
}
