package app.core.data.util.tracking.analytics

import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment
import com.sydevan.me.util.DialogHelper
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.dpod.MenuConfigModel

/**
 * The map store screen's temporary-menu sheet: its negative button takes the store without
 * auto-opening its detail (mode 1), refreshes the list and applies the store's order mode.
 */
class TempMenuCallback(
    private val menuConfig: MenuConfigModel,
    private val mapFragment: MapStoreSelectionFragment,
    private val store: Store
) : DialogHelper.DialogActionListener {
    override fun onPositive() {}

    override fun onNegative() {
        mapFragment.autoOpenDetail = false
        mapFragment.requestedMode = 1
        mapFragment.updateStoreList()
        mapFragment.applyOrderMode(store)
    }
}
