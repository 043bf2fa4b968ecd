/*
 * Pairs a placed Google Maps marker with an integer store id.
 */
package app.core.data.util.tracking.analytics

import com.google.android.gms.maps.model.Marker

data class MarkerMapHolder(val marker: Marker, val storeId: Int)
