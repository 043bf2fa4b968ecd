package app.core.data.util.tracking.analytics

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.kfc.oman.R
import com.sydevan.gms.map.AmericanaMap
import com.sydevan.gms.map.LatLng
import app.shared.core.common.base.components.MarkerClickListener
import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment
import com.torlevex.api.model.address.Store
import java.util.Locale

/**
 * The store markers of the map store screen: one marker per store id (selected stores with the
 * selected icon), the user's position, and the route of the selected store. A tapped marker
 * selects its store on the screen. Store distances are formatted here too.
 */
class StoreMapController(val fragment: MapStoreSelectionFragment) {
    var americanaMap: AmericanaMap? = null
        set(value) {
            field = value
            listenForStoreTaps()
        }
    val markerMap = HashMap<Int, Marker>()
    /**
     * The map's cluster manager takes the marker taps on the next main-loop turn (its
     * MarkerManager posts its listeners), so the store taps are set again after it; a tap on any
     * other marker is handed on to it.
     */
    var clusterHolder: MapClusterHolder? = null
        set(value) {
            field = value
            Handler(Looper.getMainLooper()).post { listenForStoreTaps() }
        }

    private fun listenForStoreTaps() {
        americanaMap?.googleMap?.setOnMarkerClickListener(MarkerClickListener(this))
    }

    /** A store's marker selects its store; a tap on any other marker is handed to the cluster manager. */
    fun onMarkerTapped(marker: Marker): Boolean {
        val storeId = markerMap.entries.firstOrNull { it.value == marker }?.key
        if (storeId != null && storeId != CURRENT_LOCATION_ID) {
            fragment.selectStoreById(storeId)
        } else {
            clusterHolder?.markers?.onMarkerClick(marker)
        }
        return true
    }
    var selectedStore: Store? = null
    var userLocation: Location? = null
    val routeHolder = RouteHolder()

    /** The route drawn to the selected store, and the leg it was drawn for. */
    class RouteHolder {
        var polyline: Polyline? = null
        var routeLeg: Any? = null
    }

    fun clearMarkers() {
        markerMap.values.forEach { it.remove() }
        markerMap.clear()
    }

    fun removeMarker(storeId: Int) {
        markerMap.remove(storeId)?.remove()
    }

    fun addMarker(storeId: Int, icon: Bitmap, latLng: LatLng) {
        val marker = americanaMap?.googleMap?.addMarker(
            MarkerOptions().position(latLng.toGoogleLatLng()).title(storeId.toString())
                .icon(BitmapDescriptorFactory.fromBitmap(icon))
        ) ?: return
        markerMap[storeId] = marker
    }

    fun addCurrentLocationMarker(context: Context, latitude: Double, longitude: Double) {
        removeMarker(CURRENT_LOCATION_ID)
        addMarker(CURRENT_LOCATION_ID, StoreUtils.helper.drawableToBitmap(R.drawable.ic_map_marker_address, context), LatLng(latitude, longitude))
    }

    /** A store's marker icon: the selected or the plain store pin. */
    fun createStoreBitmap(context: Context, store: Store): Bitmap =
        StoreUtils.helper.drawableToBitmap(
            if (store.isSelected) R.drawable.ic_store_marker else R.drawable.ic_map_marker_store, context
        )

    fun createMarkerIcon(context: Context, store: Store): Bitmap = createStoreBitmap(context, store)

    fun addStoreMarker(context: Context, store: Store) {
        val location = store.location ?: return
        removeMarker(store.storeId)
        addMarker(store.storeId, createStoreBitmap(context, store), LatLng(location.latitude.toDouble(), location.longitude.toDouble()))
        if (store.isSelected) selectedStore = store
    }

    /** The given stores replace the store markers on the map. */
    fun showStores(context: Context, stores: List<Store>) {
        markerMap.keys.filter { it != CURRENT_LOCATION_ID }.forEach { removeMarker(it) }
        stores.forEach { addStoreMarker(context, it) }
    }

    fun showClusteredStores(context: Context, stores: List<Store>) = showStores(context, stores)

    fun showFallbackStores(context: Context, stores: List<Store>) = showStores(context, stores)

    fun showStoresNearLocation(stores: List<Store>, context: Context, location: Location?) {
        showStores(context, stores)
        if (location != null) addCurrentLocationMarker(context, location.latitude, location.longitude)
    }

    /** The previously selected store gets its plain pin back and the given store the selected one. */
    fun showSelectedStore(context: Context, store: Store) {
        selectedStore?.let { if (it.storeId != store.storeId) { it.isSelected = false; addStoreMarker(context, it) } }
        store.isSelected = true
        addStoreMarker(context, store)
    }

    companion object DistanceFormatter {
        /** The marker id of the user's position, apart from every store id. */
        const val CURRENT_LOCATION_ID = -2

        /**
         * A distance in meters as text: from 1000 m on in km with one decimal (kmLabel), below
         * that in whole meters (meterLabel); both labels take the number as their argument. An
         * approximate (straight-line) distance is marked with "~".
         */
        @JvmStatic
        fun formatDistance(kmLabel: String, meterLabel: String, distance: Long, isApprox: Boolean): String {
            val text = if (distance >= 1000) {
                String.format(kmLabel, String.format(Locale.ENGLISH, "%.1f", distance / 1000.0))
            } else {
                String.format(meterLabel, distance.toString())
            }
            return if (isApprox) "~$text" else text
        }
    }
}
