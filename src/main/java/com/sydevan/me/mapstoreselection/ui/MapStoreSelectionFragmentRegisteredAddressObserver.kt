/*
 * Reacts to a non-null registered address event. It first overwrites the deep link extra details,
 * refreshes the store list and leaves pickup mode by opening settings. If a store is selected, it
 * logs a store selection analytics event. It then hands that store, stamped with the address id,
 * to whichever of four host fragment types is the parent. Last, it resets the view model's event
 * to null.
 */
package com.sydevan.me.mapstoreselection.ui

import android.text.TextUtils
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.home.location.addlocation.CarhopFragment
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment
import com.sydevan.me.ui.home.location.dinein.DineInFragment
import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.model.base.Event
import kotlin.jvm.functions.Function1
import app.core.data.util.tracking.analytics.FirebaseEventTracker
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.BundleFactory
import app.core.data.util.tracking.analytics.StoreUtils

internal class MapStoreSelectionFragmentRegisteredAddressObserver internal constructor(private val fragment: MapStoreSelectionFragment) :
    Function1<Event<Address?>?, Unit> {
    override fun invoke(addressEvent: Event<Address?>?) {
        if (addressEvent != null) {
            // Runs first on every non-null event, before any store or host check.
            PrefManager.getInstance().saveDeepLinkExtraDetails("")
            fragment.updateStoreList()
            // The pickup flag is cleared before openSettings runs, so it is already false during
            // that call.
            if (fragment.isPickupMode) {
                fragment.isPickupMode = false
                fragment.viewModel.openSettings()
            }
            val address = addressEvent.data
            val store = fragment.selectedStore
            if (store != null) {
                // TextUtils.isEmpty treats both null and "" as empty, so either becomes "map", and
                // the fragment keeps that value afterwards.
                if (TextUtils.isEmpty(fragment.requestSource)) {
                    fragment.requestSource = "map"
                }
                var preSelected = false
                val savedAddress = fragment.viewModel.repository.appComponent.prefManager.savedAddress
                // pre_selected is true only when the saved address's store has the same id as the
                // current selection. A missing saved address or store leaves it false.
                if (savedAddress != null && savedAddress.store?.storeId == store.storeId) {
                    preSelected = true
                }
                val bundle = BundleFactory.createBundle(
                    "selection_method",
                    fragment.requestSource,
                    "selected_order_type",
                    StoreUtils.helper.orderModeName(fragment.orderMode)
                )
                bundle.putInt("area_id", store.areaId)
                bundle.putInt("store_id", store.storeId)
                bundle.putInt("store_id", store.storeId)
                bundle.putInt("driving_distance", store.displacement.toInt())
                // Logs "Registered" only when user info exists and guest status is exactly 0;
                // anything else, such as guest status 1, logs "Guest".
                bundle.putString(
                    "user_type",
                    if (AppComponent.getInstance().prefManager.hasUserInfo() && AppComponent.getInstance().prefManager.guestStatus == 0) "Registered" else "Guest"
                )
                bundle.putString("extra_details", fragment.pendingAction)
                bundle.putString("store_name", store.nameEn)
                bundle.putBoolean("pre_selected", preSelected)
                FirebaseEventTracker.logEvent(
                    "store_selection_success",
                    "MapStoreSelection",
                    bundle
                )
            }


            // Each branch below follows the same steps: cast the parent, require both an address
            // and a selected store, copy the address id onto the store, then call the host with
            // its checkout and cart flags and requestedMode.
            val requestedMode = fragment.requestedMode
            val parentFragment = fragment.parentFragment
            // A parent of any other type gets no callback, but the event is still reset below.
            if (parentFragment is DeliveryPickupFragment) {
                val hostFragment = fragment.parentFragment as DeliveryPickupFragment
                val selectedStore = fragment.selectedStore
                if (address != null && selectedStore != null) {
                    // This writes into fragment.selectedStore itself, so the store the host
                    // receives, and the fragment's own selection, both carry the registered
                    // address's id.
                    selectedStore.id = address.id
                    hostFragment.host.onStoreConfirmed(selectedStore, hostFragment.isForCheckout, hostFragment.isForCart, requestedMode)
                }
            } else if (parentFragment is CarhopFragment) {
                val hostFragment = fragment.parentFragment as CarhopFragment
                val selectedStore = fragment.selectedStore
                if (address != null
                    && selectedStore != null
                ) {
                    selectedStore.id = address.id
                    hostFragment.callback.onStoreSelected(selectedStore, hostFragment.isForCheckout, hostFragment.isForCart, requestedMode)
                }
            } else if (parentFragment is DineInFragment) {
                val hostFragment = fragment.parentFragment as DineInFragment
                val selectedStore = fragment.selectedStore
                if (address != null
                    && selectedStore != null
                ) {
                    selectedStore.id = address.id
                    hostFragment.host.onStoreSelected(selectedStore, hostFragment.isForCheckout, hostFragment.isForCart, requestedMode)
                }
            } else if (parentFragment is DriveThruFragment) {
                val hostFragment = fragment.parentFragment as DriveThruFragment
                val selectedStore = fragment.selectedStore
                if (address != null && selectedStore != null) {
                    selectedStore.id = address.id
                    hostFragment.host.onStoreSelected(selectedStore, hostFragment.isForCheckout, hostFragment.isForCart, requestedMode)
                }
            }


            // Resetting to null means a null value reaching this observer does nothing, because
            // the top check requires a non-null event.
            fragment.viewModel.registeredAddressEvent.setValue(null)
        }
    }
}
