/*
 * Fetches an order's details and then re-asks for its status on the main-thread handler, waiting
 * the server's nextPing seconds between requests. Polling ends when a status counts as final for
 * OrderStatusFragment, or when it is stopped or cleared. Results from each request go into their
 * own ResultLiveData field for the page to observe. The SMS, feedback-reason and rating calls are
 * one-shot requests that share the same repositories.
 */
package com.sydevan.me.ui.orderstatus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.GetSmsRequest;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.feedback.Option;
import com.torlevex.api.model.feedback.Reason;
import com.torlevex.api.model.order.OrderSatusModel;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.FeedBackADPRepo;
import com.torlevex.api.repo.OrderAdpRepo;

import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.ResultLiveData;

/**
 * Loads the placed order (order-service/v20/order/detail), polls its status
 * (order-service/v20/order/status) at the interval the server asks for, and sends the SMS opt-in
 * and the order rating.
 */
public class OrderStatusViewModel extends ViewModel {

    /** Poll interval used when the server gives none, in seconds. */
    public static final int DEFAULT_PING_SECONDS = 30;

    /** Events of the thank-you page go through FirebaseEventTracker's static logEvent. */
    public final Class<FirebaseEventTracker> analyticsTracker = FirebaseEventTracker.class;
    public final ResultLiveData<Result<OrderInfo>> orderDetails = new ResultLiveData<>();
    public final ResultLiveData<Event<OrderSatusModel>> orderStatus = new ResultLiveData<>();
    public final ResultLiveData<Result<Void>> smsResult = new ResultLiveData<>();
    public final ResultLiveData<Result<Void>> feedbackResult = new ResultLiveData<>();
    public final ResultLiveData<ArrayList<String>> feedbackReasons = new ResultLiveData<>();
    /** The action a confirmation sheet of the page agreed to (the number to call), for the page to carry out. */
    public final ResultLiveData<Event<String>> actionEvent = new ResultLiveData<>();

    private final OrderAdpRepo orderRepo;
    private final FeedBackADPRepo feedbackRepo;
    /**
     * Delayed re-polls run here on the main looper, so stopStatusPolling can cancel a pending one
     * with removeCallbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Identifies the live polling chain; null means no polling, and a callback whose task no
     * longer matches must not reschedule.
     */
    private Runnable pollTask;

    public OrderStatusViewModel() {
        this(ADPDataManager.Instance.INSTANCE.getAdpDataManagerInstance());
    }

    public OrderStatusViewModel(ADPDataManager dataManager) {
        orderRepo = new OrderAdpRepo(dataManager);
        feedbackRepo = new FeedBackADPRepo(dataManager);
    }

    public void loadOrderDetails(String orderId) {
        orderRepo.getOrderDetails(orderId, orderDetails::postValue);
    }

    /** Asks for the status now and then again after the server's next ping, until stopped. */
    public void startStatusPolling(String orderId) {
        // Cancels any earlier chain first, so two orders or two starts never poll side by side.
        stopStatusPolling();
        // A one-slot array lets the lambda refer to its own Runnable, which it reposts and
        // compares with pollTask.
        final Runnable[] task = new Runnable[1];
        task[0] = () -> orderRepo.getCurrentOrderStatus(orderId, result -> {
            if (result != null && result.isSuccessful() && result.getData() != null) {
                OrderSatusModel status = result.getData();
                orderStatus.postValue(new Event<>(status));
                // If the poll was stopped or replaced while the request was in flight, pollTask
                // differs and the chain ends here.
                if (pollTask == task[0] && !OrderStatusFragment.isFinalStatus(status.getStatus())) {
                    // A nextPing of 5 waits 5000 ms; a nextPing of 0 or below falls back to 30, so
                    // it waits 30000 ms.
                    int next = status.getNextPing() > 0 ? status.getNextPing() : DEFAULT_PING_SECONDS;
                    handler.postDelayed(task[0], next * 1000L);
                }
            } else if (pollTask == task[0]) {
                // A failed or empty response retries after the default 30 seconds rather than
                // ending the chain.
                handler.postDelayed(task[0], DEFAULT_PING_SECONDS * 1000L);
            }
        });
        pollTask = task[0];
        // The first request runs without delay; later ones are only ever posted from the callback.
        handler.post(pollTask);
    }

    public void stopStatusPolling() {
        if (pollTask != null) handler.removeCallbacks(pollTask);
        pollTask = null;
    }

    public void performAction(String action) {
        actionEvent.setValue(new Event<>(action));
    }

    public void requestStatusSms(String orderId) {
        orderRepo.getOrderStatusSms(new GetSmsRequest(orderId), smsResult);
    }

    /** The reasons offered for a low rating, from the feedback config (feedback-service). */
    public void loadFeedbackReasons() {
        // An empty list is still posted on failure, so observers always get an answer.
        feedbackRepo.getFeedBackConfig(result -> {
            ArrayList<String> reasons = new ArrayList<>();
            if (result != null && result.isSuccessful() && result.getData() != null && result.getData().getReasons() != null) {
                boolean arabic = PrefManager.isArabicLanguage();
                for (Reason reason : result.getData().getReasons()) {
                    // Reasons without options are skipped instead of failing the whole list.
                    if (reason.getOption() == null) continue;
                    for (Option option : reason.getOption()) {
                        String label = arabic ? option.getLabelAr() : option.getLabelEn();
                        // The same label under two reasons appears once, at the position where it
                        // first occurs.
                        if (label != null && !reasons.contains(label)) reasons.add(label);
                    }
                }
            }
            feedbackReasons.postValue(reasons);
        });
    }

    public void submitRating(int rating, String description, String reason, OrderInfo order) {
        feedbackRepo.submitFeedback(rating, description, reason, order, feedbackResult::postValue);
    }

    @Override
    protected void onCleared() {
        // Stops a pending re-poll from firing after the ViewModel is gone, since the handler holds
        // the task and its captured fields.
        stopStatusPolling();
    }
}
