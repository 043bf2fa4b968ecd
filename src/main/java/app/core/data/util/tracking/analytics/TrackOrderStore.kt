package app.core.data.util.tracking.analytics

import com.torlevex.api.repo.OrderAdpRepo
import io.reactivex.disposables.CompositeDisposable

/** Where the track-order screens read orders from: the app's component and its order API. */
class TrackOrderStore(@JvmField val appComponent: AppComponent) {
    @JvmField
    val orderRepo = OrderAdpRepo(appComponent.adpDataManager)

    /** Status polls scheduled so far, and the polls still waiting, disposed once the order is final. */
    @JvmField
    var pingCount: Int? = 0

    @JvmField
    val disposables = CompositeDisposable()
}
