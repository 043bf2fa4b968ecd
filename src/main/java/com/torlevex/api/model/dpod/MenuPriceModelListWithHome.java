/*
 * Bundles a Result holding a MenuPriceModel list with a Result holding a HomeResponse, so a caller
 * gets both outcomes as one object. It has no Parcel or JSON binding; both fields are null after
 * the empty constructor until set, while the two-argument constructor fills both at once.
 */
package com.torlevex.api.model.dpod;

import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.homeresponse.HomeResponse;

import java.util.List;

public class MenuPriceModelListWithHome {
    private Result<List<MenuPriceModel>> menuPriceModelListResult;
    private Result<HomeResponse> homeResponseResult;

    public MenuPriceModelListWithHome() {
    }

    /**
     * Keeps the references as passed, with no null check on either Result.
     */
    public MenuPriceModelListWithHome(Result<List<MenuPriceModel>> menuPriceModelListResult, Result<HomeResponse> homeResponseResult) {
        this.menuPriceModelListResult = menuPriceModelListResult;
        this.homeResponseResult = homeResponseResult;
    }

    public Result<HomeResponse> getHomeResponseResult() {
        return homeResponseResult;
    }

    public Result<List<MenuPriceModel>> getMenuPriceModelListResult() {
        return menuPriceModelListResult;
    }

    public void setHomeResponseResult(Result<HomeResponse> homeResponseResult) {
        this.homeResponseResult = homeResponseResult;
    }

    public void setMenuPriceModelListResult(Result<List<MenuPriceModel>> menuPriceModelListResult) {
        this.menuPriceModelListResult = menuPriceModelListResult;
    }
}
