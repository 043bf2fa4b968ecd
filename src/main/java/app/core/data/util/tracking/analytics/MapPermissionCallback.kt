/*
 * Handles the two buttons of a location dialog for the map store selection screen. The positive
 * button asks the fragment for the current location, and the negative button requests location
 * permission.
 */
package app.core.data.util.tracking.analytics

import androidx.fragment.app.FragmentActivity
import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment
import com.sydevan.me.util.DialogHelper
import com.torlevex.permissionutil.constants.PermissionConstant

class MapPermissionCallback(
    val fragment: MapStoreSelectionFragment,
    val fragmentManager: FragmentActivity
) : DialogHelper.DialogActionListener {

    override fun onPositive() {
        val pickupList = fragment.pickupList
        // The location request runs only when the pickup list exists and is non-empty; otherwise
        // the tap does nothing.
        if (pickupList != null && pickupList.isNotEmpty()) {
            fragment.requestCurrentLocation(true)
        }
    }

    override fun onNegative() {
        // The permission is requested with request code 100, and only once the fragment's view is
        // ready.
        if (fragment.isViewReady()) {
            PermissionHelper.requestPermission(fragmentManager,
                PermissionConstant.PermissionType.LOCATION, 100)
        }
    }
}
