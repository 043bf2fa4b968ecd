package app.core.data.util.tracking.analytics

import androidx.fragment.app.FragmentManager
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment
import com.sydevan.me.ui.home.location.addlocation.LocationFragment
import com.sydevan.me.ui.home.location.dinein.DineInFragment
import com.sydevan.me.ui.search.SearchItemFragment
import com.google.android.gms.maps.SupportMapFragment
import com.kfc.oman.R

/**
 * code selects the action, and instance must have the type cast for it. Codes other than 0 to 3
 * take the last branch.
 */
class PendingTask(val instance: Any?, val code:Int) : Runnable {
    override fun run() {
        when(code){
            0->(instance as DeliveryPickupFragment).showQrScannerView()
            1->{
                val fragment = instance as LocationFragment
                // Attach a fresh map fragment only while the view exists
                if (fragment.view != null) {
                    val childFragmentManager: FragmentManager = fragment.childFragmentManager
                    val mapFragment = SupportMapFragment.newInstance()
                    val transaction = androidx.fragment.app.a(childFragmentManager)
                    transaction.e(R.id.fl_map_container, mapFragment, null)
                    transaction.i()
                    // The callback is requested only after the transaction holding the new map
                    // fragment has been built.
                    mapFragment.getMapAsync(LocationMapReadyCallback(fragment))
                }
            }
            2->(instance as DineInFragment).showQrReader()
            3->SearchItemFragment.everBrandIdAdded(instance as SearchItemFragment)
            else->(instance as com.google.android.exoplayer2.source.m).x()
        }

    }
}
