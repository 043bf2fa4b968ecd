package app.core.data.util.tracking.analytics;

import android.location.Location;

/** Receives the device location that LocationHelper finds. */
public interface LocationListener {
    void onLocationReceived(Location location);
}
