/*
 * Receives location results for LocationHelper, passes one non-null last location to the owner's
 * listener, then stops further updates, so it acts as a one-shot fix.
 */
package app.core.data.util.tracking.analytics

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * Location update callback.
 * Passes the last location to the owner's callback, then calls stopLocationUpdates.
 */
class LocationUpdateCallback(
    val owner: LocationHelper
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)

        val location = locationResult.lastLocation
        // A result without a location, or an owner with no listener, returns before
        // stopLocationUpdates, so updates keep running and the next result gets another try.
        val targetLocation = location ?: return

        val callback = owner.listener ?: return
        
        callback.onLocationReceived(targetLocation)
        owner.stopLocationUpdates()
    }

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        super.onLocationAvailability(locationAvailability)
    }
}
