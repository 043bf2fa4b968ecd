package app.core.data.util.tracking.analytics;

import com.torlevex.api.repo.OrderAdpRepo;

/** Where the order details screen loads one order (GET order-service/v20/order/detail). */
public final class OrderDetailUseCase {
    public final OrderAdpRepo apiService;

    public OrderDetailUseCase(AppComponent appComponent) {
        this.apiService = new OrderAdpRepo(appComponent.adpDataManager);
    }
}
