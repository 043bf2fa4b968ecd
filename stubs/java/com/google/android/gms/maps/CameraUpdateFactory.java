// Stand-in for play-services-maps (no map renderer without Google Play services): called members only.
// Zoom follows the Web Mercator scale: the whole world is 256 px wide at zoom 0.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    /** As below, in the map's own view. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, w, h) -> newLatLngBounds(bounds, w, h, padding).change.apply(current, w, h));
    }

    /** The largest zoom (at most 21) at which the bounds fit into width x height less the padding on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((current, w, h) -> {
            double dx = GoogleMap.worldX(bounds.northeast.longitude) - GoogleMap.worldX(bounds.southwest.longitude);
            double dy = GoogleMap.worldY(bounds.southwest.latitude) - GoogleMap.worldY(bounds.northeast.latitude);
            double zx = Math.log(Math.max(1, width - 2 * padding) / (256 * Math.max(dx, 1e-9))) / Math.log(2);
            double zy = Math.log(Math.max(1, height - 2 * padding) / (256 * Math.max(dy, 1e-9))) / Math.log(2);
            float zoom = (float) Math.max(0, Math.min(21, Math.min(zx, zy)));
            return new CameraPosition(bounds.getCenter(), zoom, current.tilt, current.bearing);
        });
    }
}
