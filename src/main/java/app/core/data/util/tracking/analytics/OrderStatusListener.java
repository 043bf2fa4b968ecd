/*
 * Handles one order-status response by publishing it to the LiveData and, while the order is still
 * open, scheduling the next status request. Orders that are not delivered, canceled or failed
 * increment the store's pingCount and re-emit the order id after the server-given nextPing delay.
 * That emission is handled by a DispatchingConsumer on the main thread. A terminal status disposes
 * every subscription held in the store's disposables.
 */
package app.core.data.util.tracking.analytics;

import io.reactivex.Observable;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.order.OrderSatusModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.concurrent.TimeUnit;

public final class OrderStatusListener implements ResponseListener<OrderSatusModel> {

    public final TrackOrderStore store;
    public final String orderId;
    public final ResultLiveData liveData;

    public OrderStatusListener(TrackOrderStore trackOrderStore, String str, ResultLiveData resultLiveData) {
        this.store = trackOrderStore;
        this.orderId = str;
        this.liveData = resultLiveData;
    }

    @Override
    public final void success(Result<OrderSatusModel> result) {
        // A null or unsuccessful result is ignored entirely: nothing is posted and no further
        // request is scheduled.
        if (result != null && result.isSuccessful()) {
            OrderSatusModel model = result.getData();
            if (model.getStatus() != OrderInfo.OrderStatus.DELIVERED && model.getStatus() != OrderInfo.OrderStatus.CANCELED && model.getStatus() != OrderInfo.OrderStatus.FAILURE) {
                this.store.pingCount = this.store.pingCount.intValue() + 1;
                if (this.orderId == null) {
                    // Observable.just rejects null items, so this check fails early with an
                    // explicit message.
                    throw new NullPointerException("item is null");
                }
                // Ask for the status again once the server's ping interval has passed
                Observable q = Observable.just(this.orderId).delay((long) result.getData().getNextPing(), TimeUnit.SECONDS).subscribeOn(SchedulerProvider.io).observeOn(AndroidSchedulers.mainThread());
                LambdaObserver o = new LambdaObserver(new DispatchingConsumer(this, 3, this.liveData, result), new ErrorConsumer(9), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                q.subscribe(o);
                // Adding the observer to the shared composite lets the terminal-status branch
                // cancel a pending delayed request.
                this.store.disposables.add(o);
            }
            // Final state reached: stop observing the order status
            else {
                if (!this.store.disposables.isDisposed()) {
                    this.store.disposables.dispose();
                }
            }

            this.liveData.postValue(result);
        }
    }
}
