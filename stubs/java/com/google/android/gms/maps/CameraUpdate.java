// Stand-in for play-services-maps (no map renderer without Google Play services): called members only.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A change of camera, applied by GoogleMap.moveCamera/animateCamera to the map's current camera. */
public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
