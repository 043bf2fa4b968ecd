/*
 * Wraps a coordinate pair and a bitmap icon as a map marker item, and converts the stored position
 * to a Google Maps LatLng on every getPosition call.
 */
package app.core.data.util.tracking.analytics

import android.graphics.Bitmap
import com.sydevan.gms.map.LatLng

class BitmapMarkerItem(val latLng: LatLng, val icon: Bitmap) : MapMarkerItem {

    override fun getPosition(): com.google.android.gms.maps.model.LatLng {
        return com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude)
    }

    override fun getTitle() {
    }

    override fun onRemoved() {

    }
}
