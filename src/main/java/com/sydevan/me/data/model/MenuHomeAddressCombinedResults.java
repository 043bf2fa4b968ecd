/*
 * Bundles the menu resource and the home screen resource into one object so both can be passed on
 * together.
 */
package com.sydevan.me.data.model;

import t.tc.mtm.slky.cegcp.wstuiw.MenuData;
import t.tc.mtm.slky.cegcp.wstuiw.Resource;

public class MenuHomeAddressCombinedResults {

    public Resource<HomeUIDataModel> homeData;
    public Resource<MenuData> menuData;


    /**
     * Takes the menu first and the home data second, the reverse of the field order.
     */
    public MenuHomeAddressCombinedResults(Resource<MenuData> menuData, Resource<HomeUIDataModel> homeData) {
        this.menuData = menuData;
        this.homeData = homeData;
    }


    public Resource<HomeUIDataModel> getHomeData() {
        return homeData;
    }

    public void setHomeData(Resource<HomeUIDataModel> homeData) {
        this.homeData = homeData;
    }

    public Resource<MenuData> getMenuData() {
        return menuData;
    }

    public void setMenuData(Resource<MenuData> menuData) {
        this.menuData = menuData;
    }
}
