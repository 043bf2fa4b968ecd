package app.core.data.util.tracking.analytics

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.sydevan.gms.map.AmericanaMap
import com.sydevan.gms.map.LatLng

/** The markers of an order's route (store and delivery address), and the camera fitted to them. */
class RouteMarkers {
    val markers: MutableList<Marker> = ArrayList()

    fun addMarker(map: AmericanaMap?, position: LatLng, title: String?, iconRes: Int) {
        val marker = map?.googleMap?.addMarker(
            MarkerOptions().position(position.toGoogleLatLng()).title(title)
                .icon(BitmapDescriptorFactory.fromResource(iconRes))
        )
        if (marker != null) markers.add(marker)
    }

    /** One marker: [value] is the zoom level; several: [value] is the padding around their bounds. */
    fun zoomTo(map: AmericanaMap?, value: Number) {
        val googleMap = map?.googleMap ?: return
        if (markers.size == 1) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markers[0].position, value.toFloat()))
        } else if (markers.size > 1) {
            val bounds = LatLngBounds.Builder()
            for (marker in markers) bounds.include(marker.position)
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), value.toInt()))
        }
    }
}
