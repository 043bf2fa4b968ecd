/*
 * A view model that logs a feedback event and submits a rating through FeedBackADPRepo. Each
 * submitFeedback call builds a new repository on the app component's ADP data manager and returns
 * a new live data that receives the repository's answer through postValue. trackFeedback and
 * submitFeedback are independent of each other, and each caller calls them separately.
 */
package app.core.data.util.tracking.analytics;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.sydevan.me.App;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.repo.FeedBackADPRepo;

/**
 * Sends the feedback screen's rating (POST rating): for the order given as OrderInfo, else for the
 * order picked from the history, else for no order.
 */
public final class FeedbackViewModel extends BaseViewModel {
    public final AppComponent appComponent;

    public FeedbackViewModel(AppComponent appComponent) {
        super(appComponent);
        this.appComponent = appComponent;
    }

    public void trackFeedback(int rating, String description, String reason, String orderRef, boolean fromPrompt) {
        // Reason, description and order reference may be null, and Bundle.putString stores the
        // null as it is.
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", "Feedback");
        bundle.putString("EventAction", "SubmitFeedback");
        bundle.putInt("Rating", rating);
        bundle.putString("Reason", reason);
        bundle.putString("Description", description);
        bundle.putString("OrderRef", orderRef);
        App.analytics.logEvent(bundle, "Feedback");
    }

    public LiveData<Result<Void>> submitFeedback(int rating, String description, String reason, OrderHistoryList order,
                                                 OrderInfo orderInfo, boolean fromPrompt) {
        // A new live data per call, so each submission has its own result stream.
        ResultLiveData<Result<Void>> result = new ResultLiveData<>();
        FeedBackADPRepo repo = new FeedBackADPRepo(appComponent.adpDataManager);
        // orderInfo wins when both are given. When both are null, the OrderInfo overload is called
        // with null. For example, an order set with orderInfo null takes the history branch.
        if (orderInfo != null || order == null) {
            // postValue may be called from any thread, so the repository can deliver its result
            // off the main thread.
            repo.submitFeedback(rating, description, reason, orderInfo, result::postValue);
        } else {
            repo.submitFeedback(rating, description, reason, order, result::postValue);
        }
        return result;
    }
}
