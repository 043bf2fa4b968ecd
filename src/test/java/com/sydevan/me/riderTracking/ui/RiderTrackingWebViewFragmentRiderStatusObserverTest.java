/*
 * Checks which screen RiderTrackingWebViewFragmentRiderStatusObserver opens for a rider status
 * event. It hosts the fragment in an activity that implements the fragment's Callback and records
 * a label for the navigation requested. screenFor builds a fresh activity and fragment for each
 * status and gives the fragment an order with id 77. It then invokes the observer with the status
 * wrapped in an Event and returns the recorded label.
 */
package com.sydevan.me.riderTracking.ui;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.sydevan.me.util.OrderConstants;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RiderTrackingWebViewFragmentRiderStatusObserverTest {

    public static class HostActivity extends AppCompatActivity implements RiderTrackingWebViewFragment.Callback {
        /**
         * Holds the label of the last navigating Callback method that was called. It stays null if
         * the observer calls none of them.
         */
        String opened;

        @Override public void openRiderFeedback(OrderInfo orderInfo) { opened = "feedback"; }
        @Override public void openTrackOrderStatus(OrderInfo info, OrderConstants.TrackOrderFor from) { opened = "expired"; }
        @Override public void callNumber(String mobile) { }
        @Override public void onBackClicked() { }
        @Override public void showOrderStatus(String orderId, boolean navigateToHome, boolean isFromCart) { opened = "thank you"; }
        @Override public void toggleLoader(boolean show) { }
    }

    private static String screenFor(String orderStatusName) {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        RiderTrackingWebViewFragment fragment = new RiderTrackingWebViewFragment();
        // commitNow attaches the fragment synchronously, so it is in place with its host before
        // the observer runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Gson fills only the field mapped to _id, and every other OrderInfo field keeps its
        // default.
        fragment.setOrderInfo(new Gson().fromJson("{\"_id\":\"77\"}", OrderInfo.class));
        RiderTrackingOrderStatusModel status = new Gson().fromJson("{\"orderStatusName\":\"" + orderStatusName + "\"}", RiderTrackingOrderStatusModel.class);
        // Calling invoke directly delivers the event the way an observer would receive it, without
        // any LiveData in between.
        new RiderTrackingWebViewFragmentRiderStatusObserver(fragment).invoke(new Event<>(status));
        return activity.opened;
    }

    /** Once the tracking page has expired, a delivered order thanks the user and a cancelled one shows the expired status. */
    @Test
    public void aDeliveredOrderThanksTheUserAndACancelledOneShowsExpired() {
        // Each call builds a new activity, so the CANCELLED result cannot carry over the label
        // left by DELIVERED.
        assertEquals("thank you", screenFor("DELIVERED"));
        assertEquals("expired", screenFor("CANCELLED"));
    }
}
