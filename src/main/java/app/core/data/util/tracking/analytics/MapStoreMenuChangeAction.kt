package app.core.data.util.tracking.analytics

import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment
import com.sydevan.me.util.DialogHelper
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.dpod.MenuConfigModel

/**
 * The map store screen's menu-change dialog: proceeding keeps the store's menu config, reloads the
 * cart and the store list and applies the store's order mode; cancel does nothing.
 */
class MapStoreMenuChangeAction(
    private val menuConfig: MenuConfigModel,
    private val mapFragment: MapStoreSelectionFragment,
    private val store: Store
) : DialogHelper.DialogActionListener {
    override fun onNegative() {}

    override fun onPositive() {
        mapFragment.viewModel.setMenuConfig(menuConfig)
        mapFragment.viewModel.openSettings()
        mapFragment.updateStoreList()
        mapFragment.applyOrderMode(store)
    }
}
