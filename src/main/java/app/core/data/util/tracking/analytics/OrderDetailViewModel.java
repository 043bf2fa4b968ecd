/*
 * Keeps the app component, an order detail use case built from it and an error LiveData for the
 * order details screen; init stores the screen name and logs a screen_view event with it.
 */
package app.core.data.util.tracking.analytics;

import android.app.Activity;

import com.sydevan.me.App;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;

/** The order details screen: the order is loaded through the use case, a failure arrives on errorLiveData. */
public final class OrderDetailViewModel extends BaseViewModel {
    public final AppComponent dataManager;
    public final OrderDetailUseCase orderDetailUseCase;
    public final ResultLiveData<Event<FailureResponse>> errorLiveData = new ResultLiveData<>();
    public String screenName;

    public OrderDetailViewModel(AppComponent dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
        this.orderDetailUseCase = new OrderDetailUseCase(dataManager);
    }

    public void init(Activity activity, String screenName) {
        this.screenName = screenName;
        App.analytics.logEvent("screen_view", screenName);
    }

    public boolean isGuest() {
        // The user counts as a guest only when the stored guest status is exactly 1; any other
        // value means not a guest.
        return dataManager.prefManager.getGuestStatus() == 1;
    }
}
