/*
 * Pairs a store menu's stored data with the UI category list built for it; both start null and can
 * be reached through public fields as well as the accessors.
 */
package com.torlevex.api.db.entity.menu;

import java.util.List;

public class StoreMenuUiDto {
    public List<CategoryUiDto> categoryUiDtoList = null;
    public StoreMenuDbDto storeMenuDbDto = null;

    public List<CategoryUiDto> getCategoryUiDtoList() {
        return this.categoryUiDtoList;
    }

    public StoreMenuDbDto getStoreMenuDbDto() {
        return this.storeMenuDbDto;
    }

    public void setCategoryUiDtoList(List<CategoryUiDto> list) {
        this.categoryUiDtoList = list;
    }

    public void setStoreMenuDbDto(StoreMenuDbDto storeMenuDbDto) {
        this.storeMenuDbDto = storeMenuDbDto;
    }
}
