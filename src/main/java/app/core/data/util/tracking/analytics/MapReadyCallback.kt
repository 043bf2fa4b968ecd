package app.core.data.util.tracking.analytics

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.sydevan.gms.map.AmericanaMap

/** Hands the map of a SupportMapFragment, once it is ready, to the screen that shows it. */
class MapReadyCallback private constructor(private val deliver: (AmericanaMap) -> Unit) : OnMapReadyCallback {

    constructor(listener: MapReadyListener) : this({ listener.onMapReady(it) })

    constructor(listener: AmericanaMap.MapListener) : this({ listener.onMapReady(it) })

    override fun onMapReady(googleMap: GoogleMap) {
        deliver(AmericanaMap(googleMap))
    }
}
