/*
 * Bundles a Result holding a MenuPriceModel list with a Result holding a ProductDbDto, so both
 * outcomes can be returned together. It has no Parcel or JSON binding; the empty constructor
 * leaves both fields null, and the two-argument constructor or the setters fill them.
 */
package com.torlevex.api.model.dpod;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Result;

import java.util.List;

public class MenuPriceModelListWithProducts {
    private Result<List<MenuPriceModel>> menuPriceModelListResult;
    private Result<ProductDbDto> productsResult;

    public MenuPriceModelListWithProducts() {
    }

    /**
     * Assigns both Result objects directly, accepting null for either one.
     */
    public MenuPriceModelListWithProducts(Result<List<MenuPriceModel>> menuPriceModelListResult, Result<ProductDbDto> productsResult) {
        this.menuPriceModelListResult = menuPriceModelListResult;
        this.productsResult = productsResult;
    }

    public Result<List<MenuPriceModel>> getMenuPriceModelListResult() {
        return menuPriceModelListResult;
    }

    public Result<ProductDbDto> getProductsResult() {
        return productsResult;
    }

    public void setMenuPriceModelListResult(Result<List<MenuPriceModel>> menuPriceModelListResult) {
        this.menuPriceModelListResult = menuPriceModelListResult;
    }

    public void setProductsResult(Result<ProductDbDto> productsResult) {
        this.productsResult = productsResult;
    }
}
