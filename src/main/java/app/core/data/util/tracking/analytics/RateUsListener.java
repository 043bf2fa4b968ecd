/*
 * Handles the two buttons of a rate-us dialog shown from the order status screen. The negative
 * button opens the app store, and both buttons log a UserReviews/ThankYou event through
 * FirebaseEventTracker. The EventLabel PlayStore or Cancel records which button was pressed, and
 * the action code given at construction is sent as EventAction.
 */
package app.core.data.util.tracking.analytics;

import android.os.Bundle;

import com.sydevan.me.ui.orderstatus.OrderStatusFragment;
import com.sydevan.me.util.DialogHelper;

public final class RateUsListener implements DialogHelper.DialogActionListener {
    public final OrderStatusFragment fragment;
    /**
     * Integer action code that is copied into each event's EventAction.
     */
    public final int eventAction;

    public RateUsListener(OrderStatusFragment orderStatusFragment, int eventAction) {
        this.fragment = orderStatusFragment;
        this.eventAction = eventAction;
    }

    @Override // com.sydevan.me.util.DialogHelper.DialogActionListener
    public final void onNegative() {
        OrderStatusFragment orderStatusFragment = this.fragment;
        // The store is opened before the event is logged, so an exception thrown here means the
        // event is never logged.
        CommonUtils.openAppStore(orderStatusFragment.getActivity());
        // Only a null check: throws NullPointerException if the tracker is missing, while logging
        // goes through FirebaseEventTracker.
        orderStatusFragment.orderStatusViewModel.analyticsTracker.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", "RateUs");
        bundle.putInt("EventAction", this.eventAction);
        bundle.putString("EventLabel", "PlayStore");
        FirebaseEventTracker.logEvent("UserReviews", "ThankYou", bundle);
    }

    @Override // com.sydevan.me.util.DialogHelper.DialogActionListener
    public final void onPositive() {
        OrderStatusFragment orderStatusFragment = this.fragment;
        // Same null check as in onNegative, but the store is not opened.
        orderStatusFragment.orderStatusViewModel.analyticsTracker.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("EventCategory", "RateUs");
        bundle.putInt("EventAction", this.eventAction);
        bundle.putString("EventLabel", "Cancel");
        FirebaseEventTracker.logEvent("UserReviews", "ThankYou", bundle);
    }
}
