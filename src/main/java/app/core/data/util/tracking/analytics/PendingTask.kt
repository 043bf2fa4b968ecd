package app.core.data.util.tracking.analytics

import androidx.fragment.app.FragmentManager
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment
import com.sydevan.me.ui.home.location.addlocation.LocationFragment
import com.sydevan.me.ui.home.location.dinein.DineInFragment
import com.sydevan.me.ui.search.SearchItemFragment
import com.google.android.gms.maps.SupportMapFragment
import com.kfc.oman.R
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.checkoutapi.atobsp.NoonpayRetryData
import com.torlevex.api.repo.OrderAdpRepo

/**
 * code selects the action, and instance must have the type cast for it (0 to 3, and 10 for the
 * timeout of a FirestoreOrderWatcher).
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
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.replace(R.id.fl_map_container, mapFragment, null)
                    transaction.commitAllowingStateLoss()
                    // The callback is requested only after the transaction holding the new map
                    // fragment has been built.
                    mapFragment.getMapAsync(MapReadyCallback(fragment))
                }
            }
            2->(instance as DineInFragment).showQrReader()
            3->SearchItemFragment.focusSearch(instance as SearchItemFragment)
            10->{
                // The placed order's Firestore document did not answer in time: stop listening and
                // ask the server for the payment answer again, up to the retry count; after that
                // the order goes on as placed.
                val watcher = instance as FirestoreOrderWatcher
                watcher.removeListener()
                val checkOut = watcher.fragment
                if (watcher.retryCount < watcher.maxRetryCount) {
                    watcher.retryCount++
                    val retryResult = ResultLiveData<Result<NoonpayRetryData>>()
                    retryResult.observeForever(CheckOutViewModelObserver(checkOut.presenter, 1))
                    OrderAdpRepo(checkOut.presenter.dataManager)
                        .hitNoonpayRetryApi(checkOut.checkoutData?.orderPlaced?.orderInfo?.getOrderId(), retryResult)
                } else {
                    checkOut.hideProgress()
                    checkOut.checkoutData?.let { checkOut.onOrderPlaced(it) }
                }
            }
        }

    }
}
