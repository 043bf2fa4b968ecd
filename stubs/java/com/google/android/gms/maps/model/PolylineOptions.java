// Stand-in for play-services-maps (no map renderer without Google Play services): called members only.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only points; the library also keeps width, color, geodesic and jointType.
 */
public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();

    public PolylineOptions add(LatLng... more) {
        points.addAll(java.util.Arrays.asList(more));
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        return this;
    }

    public PolylineOptions jointType(int jointType) {
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
