package app.core.data.util.tracking.analytics

import com.sydevan.gms.map.LatLng
import com.torlevex.api.db.entity.menu.Customization
import com.torlevex.api.db.entity.menu.ProductDbDto

/**
 * Point-in-polygon test of a location against a country's geo-fence (ray casting).
 */
object GeoFenceUtils {

    @JvmStatic
    fun containsLocation(point: LatLng?, polygon: List<LatLng>?): Boolean {
        if (point == null || polygon == null || polygon.size < 3) return false
        var inside = false
        var j = polygon.size - 1
        for (i in polygon.indices) {
            val a = polygon[i]
            val b = polygon[j]
            if ((a.longitude > point.longitude) != (b.longitude > point.longitude) &&
                point.latitude < (b.latitude - a.latitude) * (point.longitude - a.longitude) / (b.longitude - a.longitude) + a.latitude
            ) inside = !inside
            j = i
        }
        return inside
    }

    /** The analytics item variant: the type of the chosen customization, empty without one. */
    @JvmStatic
    fun getVariant(product: ProductDbDto, customization: Customization?): String =
        customization?.customizationUiDtoV1?.typeId ?: ""
}
