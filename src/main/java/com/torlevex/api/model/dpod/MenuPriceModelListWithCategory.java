/*
 * Bundles a Result holding a list of MenuPriceModel entries with a Result holding a CategoryModel,
 * so both outcomes travel as one value. It is a plain holder with no Parcel or JSON binding: the
 * empty constructor leaves both fields null until the setters fill them, while the two-argument
 * constructor sets both at once.
 */
package com.torlevex.api.model.dpod;

import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.menu.CategoryModel;

import java.util.List;

public class MenuPriceModelListWithCategory {
    private Result<List<MenuPriceModel>> menuPriceModelListResult;
    private Result<CategoryModel> categoryModelResult;

    public MenuPriceModelListWithCategory() {
    }

    /**
     * Stores both Result objects as given, without checking either for null or looking inside
     * them.
     */
    public MenuPriceModelListWithCategory(Result<List<MenuPriceModel>> menuPriceModelListResult, Result<CategoryModel> categoryModelResult) {
        this.menuPriceModelListResult = menuPriceModelListResult;
        this.categoryModelResult = categoryModelResult;
    }

    public Result<CategoryModel> getCategoryModelResult() {
        return categoryModelResult;
    }

    public Result<List<MenuPriceModel>> getMenuPriceModelListResult() {
        return menuPriceModelListResult;
    }

    public void setCategoryModelResult(Result<CategoryModel> categoryModelResult) {
        this.categoryModelResult = categoryModelResult;
    }

    public void setMenuPriceModelListResult(Result<List<MenuPriceModel>> menuPriceModelListResult) {
        this.menuPriceModelListResult = menuPriceModelListResult;
    }
}
