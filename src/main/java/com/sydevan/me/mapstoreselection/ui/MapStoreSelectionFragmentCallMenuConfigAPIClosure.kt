/*
 * Handles a menu config event by comparing the current menu config id with the incoming one. If
 * either side or its id is missing, it goes straight to loading price config for the new model. If
 * both ids are present and differ, and the cart holds items, it calls processButtonClick instead.
 * Otherwise it continues to the price config call.
 */
package com.sydevan.me.mapstoreselection.ui

import com.torlevex.api.model.address.Store
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.dpod.MenuConfigModel
import kotlin.jvm.functions.Function1
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.StringUtils

internal class MapStoreSelectionFragmentCallMenuConfigAPIClosure(
    private val menuConfigModelCurrent: MenuConfigModel?,
    private val fragment: MapStoreSelectionFragment,
    private val store: Store?,
) : Function1<Event<MenuConfigModel>, Unit> {

    override fun invoke(menuConfigModelEvent: Event<MenuConfigModel>) {
        val menuConfigModel = menuConfigModelEvent.data
        if (menuConfigModelCurrent == null || CartTextFormatter.isEmpty(menuConfigModelCurrent.menuConfigId)
                || menuConfigModel == null || CartTextFormatter.isEmpty(menuConfigModel.menuConfigId)) {
            // Reached when either menu config or its id is missing; nothing is loaded
            // if the new event carries no data.
            menuConfigModel?.let { MapStoreSelectionFragment.callMenuPriceConfigApi(it, fragment, store!!) }
        }
        // cart is not empty
        else if (!StringUtils.equalsIgnoreCase(menuConfigModelCurrent.menuConfigId, menuConfigModel.menuConfigId, true)
                && !fragment.cartItems.isNullOrEmpty()) {
            // Both ids are present and differ, and the cart has items. The true flag sets this
            // menu-config path apart from the price-config handler, which passes false.
            MapStoreSelectionFragment.processButtonClick(fragment, true, menuConfigModel, store!!)
        } else {
            // The ids match, for example current "abc" and new "ABC", or the cart is empty or
            // null. menuConfigModel is non-null here because the first branch catches null.
            MapStoreSelectionFragment.callMenuPriceConfigApi(menuConfigModel, fragment, store!!)
        }
    }

}
