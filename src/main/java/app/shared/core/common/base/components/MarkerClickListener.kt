package app.shared.core.common.base.components

import app.core.data.util.tracking.analytics.StoreMapController
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/** The store map's marker taps: a store's marker selects its store, any other goes to the cluster manager. */
class MarkerClickListener(@JvmField val storeMap: StoreMapController) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean = storeMap.onMarkerTapped(marker)
}
