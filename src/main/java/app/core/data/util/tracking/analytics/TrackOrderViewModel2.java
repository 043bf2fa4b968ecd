/*
 * View model for order tracking. loadOrderHistory builds a LiveState of order history from the
 * repository and attaches it to trackOrderResult through a SheetObserver. isTrackingEnabled
 * combines two preferences, and trackOrder sends one track-order event to two analytics sinks.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.model.order.OrderHistoryResponse;

public final class TrackOrderViewModel2 extends BaseViewModel {
    public final MediatorLiveState<OrderHistoryResponse> trackOrderResult;
    public final TrackOrderRepository repo;

    public TrackOrderViewModel2(TrackOrderRepository repo) {
        super(repo);
        this.trackOrderResult = new MediatorLiveState<>();
        this.repo = repo;
    }

    public final boolean isTrackingEnabled() {
        AppComponent appComponent = this.repo.appComponent;
        // True only when the tracking flag is set and the stored tracking state is 0.
        return appComponent.prefManager.isOrderTrackingEnabled() && appComponent.prefManager.getOrderTrackingState() == 0;
    }

    public final void loadOrderHistory() {
        TrackOrderRepository repo = this.repo;
        // Every call creates a new LiveState and attaches it with addSource.
        LiveState orderHistory = new LiveState<>();
        // orderType -1 sends no request, so the attached source gets no value. Any other type
        // except 1 first posts a default response, and then the request runs for every type other
        // than -1.
        if (repo.orderType != -1) {
            if (repo.orderType != 1) {
                OrderHistoryResponse defaultRes = TrackOrderRepository.defaultResponse();
                orderHistory.postValue(defaultRes);
            }
            OrderHistoryCallback historyCallback = new OrderHistoryCallback(repo, orderHistory);
            repo.api.getOrderHistoryApi(repo.orderType, 0, historyCallback);
        }
        SheetObserver sheetObserver = new SheetObserver(this, 14);
        this.trackOrderResult.addSource(orderHistory, sheetObserver);
    }

    public final void trackOrder(String str, OrderHistoryList orderHistoryList) {
        // Both sinks get the same labels and str with nulls elsewhere. Only sendRiderTracking also
        // receives orderHistoryList.
        AnalyticsLogger.logTrackOrder(null, "OrderHistory", "TrackOrder", "OrderHistoryScreen", str, null, null, null, null, null);
        AnalyticsEvents.sendRiderTracking(null, "OrderHistory", "TrackOrder", "OrderHistoryScreen", str, null, orderHistoryList, null, null, null, null);
    }
}
