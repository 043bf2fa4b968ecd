package app.core.data.util.tracking.analytics

import com.sydevan.gms.map.AmericanaMap

/** A screen that only needs the map once it is ready (the order tracking screens). */
interface MapReadyListener {
    fun onMapReady(map: AmericanaMap)
}
