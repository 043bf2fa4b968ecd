package app.core.data.util.tracking.analytics;

import com.sydevan.me.App;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.model.order.OrderHistoryResponse;
import com.torlevex.api.repo.OrderAdpRepo;

import java.util.ArrayList;

/**
 * The user's past orders, page by page (GET order history): each page arrives on orderHistoryData,
 * a failure on failureEvent. A next page of -1 means there are no more pages.
 */
public final class OrderHistoryViewModel extends BaseViewModel {
    public final AppComponent appComponent;
    public final ResultLiveData<OrderHistoryResponse> orderHistoryData = new ResultLiveData<>();
    public final ResultLiveData<Event<FailureResponse>> failureEvent = new ResultLiveData<>();
    public int page = 1;
    public String screenName;
    public String screenClass;

    public OrderHistoryViewModel(AppComponent appComponent) {
        super(appComponent);
        this.appComponent = appComponent;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setScreenClass(String screenClass) {
        this.screenClass = screenClass;
    }

    public void logScreenView(String screenName) {
        App.analytics.logEvent("screen_view", screenName);
    }

    /** An order event of the history screen (View, Track): the action, order id and status go to analytics. */
    public void trackOrderEvent(String action, OrderHistoryList order) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("EventAction", action);
        bundle.putString("EventLabel", order.getId());
        bundle.putString("OrderStatus", order.getStatus() != null ? order.getStatus().getSt() : null);
        App.analytics.logEvent(bundle, "OrderHistory");
    }

    public boolean isLoggedIn() {
        return appComponent.prefManager.isLoggedIn();
    }

    /**
     * Requests the next page. From page 2 on, a loading row (a null order) is shown until the page
     * arrives.
     */
    public void fetchOrderHistory() {
        if (page == -1) return;
        if (page > 1) {
            OrderHistoryResponse loading = new OrderHistoryResponse();
            ArrayList<OrderHistoryList> list = new ArrayList<>();
            list.add(null);
            loading.setOrderList(list);
            loading.setLoading(true);
            loading.setCurrentPage(page);
            orderHistoryData.setValue(loading);
        }
        new OrderAdpRepo(appComponent.adpDataManager).getOrderHistoryApi(page, 10, result -> {
            if (result.isSuccessful() && result.getData() != null) {
                page = result.getData().getNextPage();
                orderHistoryData.postValue(result.getData());
            } else {
                failureEvent.postValue(new Event<>(result.getFailureResponse()));
            }
        });
    }
}
