/*
 * Wraps Google Play services' fused location client for one activity: it hands the last known
 * location to a listener and starts or stops continuous updates. Only fusedLocationServices is set
 * in init; locationManager, locationRequest, locationCallback, settingsClient and
 * locationSettingsRequest are lateinit and must be assigned before checkLocationSettings or
 * startLocationUpdates runs.
 */
package app.core.data.util.tracking.analytics

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.torlevex.permissionutil.constants.PermissionConstant

class LocationHelper(context: FragmentActivity) {
    val context: Context = context
    val tag = "LOCATION_UTILS"
    lateinit var fusedLocationServices: FusedLocationProviderClient
    var listener: LocationListener? = null
    lateinit var locationManager: LocationManager
    lateinit var locationRequest: LocationRequest
    lateinit var locationCallback: LocationUpdateCallback
    lateinit var settingsClient: SettingsClient
    lateinit var locationSettingsRequest: LocationSettingsRequest

    init {
        fusedLocationServices = LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * request last location
     */
    fun requestLastLocation(listener: LocationListener) {
        // Without location permission this returns silently and the listener is never called.
        if (PermissionHelper.hasPermission(
                context as Activity,
                PermissionConstant.PermissionType.LOCATION
            )
        ) {
            if (this::fusedLocationServices.isInitialized) {
                this.listener = listener
                // The result goes to DeferredAction with the listener and this helper; the
                // activity-bound registration drops the callback once the activity stops.
                fusedLocationServices.lastLocation.addOnSuccessListener(
                    (context as Activity?)!!,
                    DeferredAction(listener, this)
                )
            }
        }
    }

    /**
     * stop request for updated location
     */
    fun stopLocationUpdates() {
        if (this::locationCallback.isInitialized) {
            listener = null
            fusedLocationServices.removeLocationUpdates(locationCallback)
        }
    }

    /**
     * request on location updates
     */
    fun startLocationUpdates() {
        // Updates arrive on the calling thread's Looper, so call this from a thread that has one;
        // otherwise !! throws.
        fusedLocationServices.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.myLooper()!!
        )
    }

    /**
     * check satisfied location settings
     */
    fun checkLocationSettings() {
        if (this::locationManager.isInitialized) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                startLocationUpdates()
            } else {
                // With GPS off the settings check decides: success starts updates, failure goes to
                // TaskCallbacks.
                settingsClient.checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener { startLocationUpdates() }
                    .addOnFailureListener(TaskCallbacks(this))
            }
        }
    }

    companion object {
        /**
         * Returns a new helper on every call, never a shared one.
         */
        @JvmStatic
        fun getInstance(activity: FragmentActivity): LocationHelper = LocationHelper(activity)
    }
}
