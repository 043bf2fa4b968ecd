/*
 * Bundles a Result holding a MenuPriceModel list with a Result holding a SearchResponse, so price
 * data and search results reach a caller as one value. It has no Parcel or JSON binding; the empty
 * constructor leaves both fields null until the setters run, while the two-argument constructor
 * sets both in one call.
 */
package com.torlevex.api.model.dpod;

import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.search.SearchResponse;

import java.util.List;

public class MenuPriceModelListWithSearchProducts {
    private Result<List<MenuPriceModel>> menuPriceModelListResult;
    private Result<SearchResponse> searchProductsResult;

    public MenuPriceModelListWithSearchProducts() {
    }

    /**
     * Stores the two Result references unchanged and does no null check on either.
     */
    public MenuPriceModelListWithSearchProducts(Result<List<MenuPriceModel>> menuPriceModelListResult, Result<SearchResponse> searchProductsResult) {
        this.menuPriceModelListResult = menuPriceModelListResult;
        this.searchProductsResult = searchProductsResult;
    }

    public Result<List<MenuPriceModel>> getMenuPriceModelListResult() {
        return menuPriceModelListResult;
    }

    public Result<SearchResponse> getSearchProductsResult() {
        return searchProductsResult;
    }

    public void setMenuPriceModelListResult(Result<List<MenuPriceModel>> menuPriceModelListResult) {
        this.menuPriceModelListResult = menuPriceModelListResult;
    }

    public void setSearchProductsResult(Result<SearchResponse> searchProductsResult) {
        this.searchProductsResult = searchProductsResult;
    }
}
