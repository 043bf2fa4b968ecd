/*
 * Map marker contract: a LatLng position, a title call and a removal callback.
 */
package app.core.data.util.tracking.analytics;

import com.google.android.gms.maps.model.LatLng;

public interface MapMarkerItem {

	LatLng getPosition();

	void getTitle();

	void onRemoved();
}
