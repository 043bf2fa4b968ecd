package app.core.data.util.tracking.analytics

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MarkerClickListener private constructor(
    @JvmField val owner: MarkerCollection?,
    @JvmField val storeMap: StoreMapController?
) : GoogleMap.OnMarkerClickListener {
    constructor(owner: MarkerCollection) : this(owner, null)

    /** The store map's markers: a store's marker selects its store. */
    constructor(storeMap: StoreMapController) : this(null, storeMap)

    override fun onMarkerClick(marker: Marker): Boolean {
        if (storeMap != null) return storeMap.onMarkerTapped(marker)
        // Compares against each marker of the owner and reacts once at most.
        for (cur in owner!!.markers) {
            if (marker == cur) {
                owner.openInMaps()
                break
            }
        }
        // Returning false lets the map still run its default marker-click behavior.
        return false
    }
}
