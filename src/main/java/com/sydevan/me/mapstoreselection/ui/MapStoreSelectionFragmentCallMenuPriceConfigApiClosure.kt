package com.sydevan.me.mapstoreselection.ui

import com.torlevex.api.model.address.Store
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.dpod.MenuConfigModel
import com.torlevex.api.model.dpod.PriceConfigModel
import kotlin.jvm.functions.Function1
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.StringUtils

/**
 * Handles the price config result; asks for confirmation only when both current and new price configs
 * are non-empty and differ while the cart has items, otherwise applies the selection.
 */
internal class MapStoreSelectionFragmentCallMenuPriceConfigApiClosure(
    private val priceConfigModelCurrent: PriceConfigModel?,
    private val fragment: MapStoreSelectionFragment,
    private val menuConfigModel: MenuConfigModel,
    private val store: Store?,
) : Function1<Event<PriceConfigModel>, Unit> {

    override fun invoke(priceConfigModelEvent: Event<PriceConfigModel>) {
        val priceConfigModel = priceConfigModelEvent.data
        if (priceConfigModelCurrent != null && !CartTextFormatter.isEmpty(priceConfigModelCurrent.priceConfig)
                && priceConfigModel != null && !CartTextFormatter.isEmpty(priceConfigModel.priceConfig)
                // cart is not empty
                && !StringUtils.equalsIgnoreCase(priceConfigModelCurrent.priceConfig, priceConfigModel.priceConfig, true)
                && !fragment.cartItems.isNullOrEmpty()) {
            MapStoreSelectionFragment.processButtonClick(fragment, false, menuConfigModel, store!!)
        } else {
            // The menu config is stored on the view model before refreshing prices and
            // applying the order mode.
            fragment.viewModel.setMenuConfig(menuConfigModel)
            fragment.refreshPriceConfig()
            fragment.applyOrderMode(store!!)
        }
    }

}
