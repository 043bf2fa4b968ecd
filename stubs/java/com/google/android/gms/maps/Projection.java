// Stand-in for play-services-maps (no map renderer without Google Play services): called members only.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final VisibleRegion region;

    /** The region that a view of width x height px shows around the camera target (no tilt or bearing here). */
    Projection(CameraPosition camera, int width, int height) {
        double scale = 256 * Math.pow(2, camera.zoom);
        double x = GoogleMap.worldX(camera.target.longitude), y = GoogleMap.worldY(camera.target.latitude);
        double west = (x - width / 2.0 / scale) * 360 - 180, east = (x + width / 2.0 / scale) * 360 - 180;
        double north = GoogleMap.latitude(y - height / 2.0 / scale), south = GoogleMap.latitude(y + height / 2.0 / scale);
        LatLng nearLeft = new LatLng(south, west), nearRight = new LatLng(south, east);
        LatLng farLeft = new LatLng(north, west), farRight = new LatLng(north, east);
        region = new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    public VisibleRegion getVisibleRegion() {
        return region;
    }
}
