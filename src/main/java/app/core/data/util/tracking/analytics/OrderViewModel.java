/*
 * Holds the repository and the two live data outputs the feedback screen reads: orders go to
 * feedbackOrders and failures go to status.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MediatorLiveData;
import com.sydevan.me.App;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderHistoryResponse;

/**
 * The orders the feedback screen can rate: each loaded page reaches feedbackOrders, a failed load
 * reaches status.
 */
public final class OrderViewModel extends BaseViewModel {
    public final OrderFeedbackRepository repository;
    public final MediatorLiveData<Event<Result<OrderHistoryResponse>>> feedbackOrders = new MediatorLiveData<>();
    public final ResultLiveData<Event<FailureResponse>> status = new ResultLiveData<>();
    public String screenName;

    public OrderViewModel(OrderFeedbackRepository repository) {
        super(repository);
        this.repository = repository;
    }

    public void setScreenName(String screenName) {
        // The name is kept on the view model. Each call logs one screen_view event under that
        // name, so repeated calls log repeated views.
        this.screenName = screenName;
        App.analytics.logEvent("screen_view", screenName);
    }
}
