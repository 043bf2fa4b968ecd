package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderSatusModel;

import io.reactivex.functions.Consumer;

/**
 * Kind 3: an order-status poll's wait is over, so the order's status is asked again, answering to
 * the same LiveData.
 */
public final class DispatchingConsumer implements Consumer<Object> {
    public final OrderStatusListener listener;
    public final int kind;
    public final ResultLiveData liveData;
    public final Result<OrderSatusModel> previous;

    public DispatchingConsumer(OrderStatusListener listener, int kind, ResultLiveData liveData, Result<OrderSatusModel> previous) {
        this.listener = listener;
        this.kind = kind;
        this.liveData = liveData;
        this.previous = previous;
    }

    @Override
    public void accept(Object orderId) {
        listener.store.orderRepo.getCurrentOrderStatus((String) orderId,
                new OrderStatusListener(listener.store, (String) orderId, liveData));
    }
}
