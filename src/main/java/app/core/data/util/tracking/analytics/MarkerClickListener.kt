/*
 * Calls the owner's handleMarkerClick only when the clicked marker belongs to its collection.
 * Returning false keeps the map's default marker-click behaviour.
 */
package app.core.data.util.tracking.analytics

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MarkerClickListener(@JvmField val owner: MarkerCollection) :
    GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        for (cur in owner.markers) {
            if (marker == cur) {
                owner.handleMarkerClick()
                break
            }
        }
        return false
    }
}
