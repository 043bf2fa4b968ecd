/*
 * Holds a map together with a ClusterManager created on that map's googleMap. It reports whether
 * the manager's marker collection is empty. It also animates the camera to fit a given set of
 * markers plus an optional location. zoomToMarkers uses the markers passed to it, not those held
 * by the cluster manager.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import com.sydevan.gms.map.AmericanaMap
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import java.util.Collections

public class MapClusterHolder(val context: Context, val map: AmericanaMap) {
    /**
     * Created once, when the holder is constructed, from the map's googleMap; the property is
     * never reassigned.
     */
    public val markers: ClusterManager<ClusterItem>? = ClusterManager(context, map.googleMap)
        get() = field

    /**
     * Returns true when the manager, its marker collection or that collection's markers are
     * missing, and also when the markers are empty.
     */
    public fun hasNoMarkers(): Boolean {
        val clusterManager: ClusterManager<ClusterItem>? = markers
        if (clusterManager == null) return true
        val markerCollection: MarkerManager.Collection? = clusterManager.markerCollection
        if (markerCollection == null) return true
        val markers: Collection<*>? = Collections.unmodifiableCollection(markerCollection.markers)
        return markers == null || markers.isEmpty()
    }

    public fun zoomToMarkers(markerMapHolderListMap: HashMap<*, Marker>, location: com.google.android.gms.maps.model.LatLng?) {
        // The early return matters because LatLngBounds.Builder.build throws when no point has
        // been included.
        if (markerMapHolderListMap.isEmpty()) return
        val builder: LatLngBounds.Builder = LatLngBounds.Builder()
        for (holder: Marker in markerMapHolderListMap.values) builder.include(holder.position)
        // Adding the location keeps that position inside the fitted bounds together with the
        // markers.
        if (location != null) builder.include(location)
        val bounds: LatLngBounds = builder.build()
        val context: Context = context
        val width: Int = context.resources.displayMetrics.widthPixels
        // Bounds are fitted into the full screen width and half its height. For example, on a
        // 1080×2400 screen the area is 1080×1200 with a padding of 108 pixels.
        val height: Int = context.resources.displayMetrics.heightPixels / 2
        val padding: Int = (width * 0.1).toInt()
        val cu: CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
        val map: AmericanaMap = map
        val googleMap: GoogleMap? = map.googleMap
        // The camera moves only when the map's googleMap is present; otherwise the call has no
        // effect.
        if (googleMap != null) googleMap.animateCamera(cu)
    }

    /**
     * The tap callback takes the LatLng type from the sydevan map package, not Google's model
     * LatLng.
     */
    public interface OnMarkerSelectedListener {
        public fun onMarkerTapped(latLng: com.sydevan.gms.map.LatLng, item: ClusterItem)
    }
}
