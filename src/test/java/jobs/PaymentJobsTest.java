/*
 * Robolectric tests that drive the app's checkout and order screens against the backend, which the
 * tests reach through the app's repositories and plain HTTP: a declined card payment, then a
 * payment page left before paying, an advance order placed in a slot from the slot sheet, and a
 * delivery order followed through rider tracking to the rider rating. cardPage opens the card
 * payment page from a checkout. ended reads back the newest ended order, and deliveryOrder places
 * a cash delivery order through repositories alone; OrderJobsTest also uses deliveryOrder.
 * sheetWith waits for a dialog by its button text.
 */
package jobs;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.UserRepository;
import app.core.data.util.tracking.analytics.MainViewModel;
import static jobs.CheckoutJobsTest.activity;
import static jobs.CheckoutJobsTest.checkoutFromCart;
import static jobs.CheckoutJobsTest.dialogTexts;
import static jobs.CheckoutJobsTest.orders;
import static jobs.CheckoutJobsTest.pay;
import static jobs.CheckoutJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.kfc.oman.R;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.riderTracking.ui.RiderTrackingFeedbackFragment;
import com.sydevan.me.ui.feedback.FeedbackFragment;
import com.sydevan.me.riderTracking.ui.RiderTrackingOrderStatusFragment;
import com.sydevan.me.riderTracking.ui.RiderTrackingWebViewFragment;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.menu.track_order.TrackOrderFragment;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.address.requestmodel.RegisterAddressRequest;
import com.torlevex.api.model.cartModel.CartValidateForCheckoutModel;
import com.torlevex.api.model.cartModel.CartValidateModel;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.checkoutapi.Data;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.repo.AddressADPRepo;
import com.sydevan.me.ui.orderstatus.OrderStatusFragment;
import com.sydevan.me.ui.webview.WebviewActivity;
import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.model.order.OrderHistoryResponse;
import com.torlevex.api.repo.OrderAdpRepo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.data.util.tracking.analytics.WebViewFragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

/** The card payment page failed or left, the advance order, a delivery order's rider tracking and rider rating. */
public class PaymentJobsTest extends ScreenJobTest {

    /** Pay by card from checkout: the payment page the app opens. */
    private static ActivityController<WebviewActivity> cardPage(CheckOutFragment checkout, Intent[] page) {
        // The method with id 2 is the same one OrderJobsTest.card picks as the card; page is an
        // out-parameter so the caller can later hand the same Intent back to receiveResult.
        pay(checkout, checkout.paymentMethods.stream().filter(m -> m.getId() == 2).findFirst().orElseThrow(), null);
        Jobs.tap(checkout.clMakePayment);
        // getNextStartedActivity consumes what it returns, so each cardPage call waits for the
        // activity started by its own tap.
        page[0] = Jobs.await(() -> shadowOf(activity).getNextStartedActivity());
        return Jobs.open(Robolectric.buildActivity(WebviewActivity.class, page[0]));
    }

    /** The user's latest order that has ended (isActive=0). */
    private static OrderHistoryList ended() {
        // The first entry of the history is taken as the latest ended order; an empty list makes
        // get(0) throw rather than return null.
        return Jobs.ok(Jobs.call((ResponseListener<OrderHistoryResponse> l) -> new OrderAdpRepo(Jobs.data()).getOrderHistoryApi(1, 0, l)))
                .getOrderList().get(0);
    }

    /**
     * A declined card leaves the user on checkout with the order in FAILURE; paying again and
     * leaving the page turns the new order to CANCELED while checkout stays shown.
     */
    @Test
    public void aFailedCardPaymentShowsPaymentFailedAndLeavingThePageCancelsTheOrder() throws Exception {
        CheckOutFragment checkout = checkoutFromCart("92000301");
        Intent[] page = new Intent[1];
        WebviewActivity web = cardPage(checkout, page).get();
        // The WebView fragment is found by its tag once the payment activity has added it.
        WebViewFragment browser = Jobs.await(() -> (WebViewFragment) web.getSupportFragmentManager().findFragmentByTag("WebViewFragment"));
        // the card is declined on the payment page, which redirects to the failure page
        HttpURLConnection declined = (HttpURLConnection) new URL(shadowOf(browser.webView).getLastLoadedUrl() + "&result=fail").openConnection();
        // Redirects are not followed so the failure page's address can be read from the Location
        // header and given to the WebView's client by hand, as Robolectric's WebView loads no
        // pages.
        declined.setInstanceFollowRedirects(false);
        shadowOf(browser.webView).getWebViewClient().shouldOverrideUrlLoading(browser.webView, declined.getHeaderField("Location"));
        // The payment activity's result is delivered to the checkout activity with the Intent that
        // started it, so the request matches the one checkout is waiting on.
        shadowOf(activity).receiveResult(page[0], shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        Dialog failed = Jobs.shown(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Payment failed") ? ShadowDialog.getLatestDialog() : null);
        assertTrue(shown() instanceof CheckOutFragment);
        // The status is compared by its enum name.
        assertEquals("FAILURE", ended().getStatus().name());

        // Dismissing the failure dialog first makes sure a later getLatestDialog returns the leave
        // dialog and not this one.
        Jobs.tap(failed.findViewById(R.id.btn_positive)); // Ok
        WebviewActivity web2 = cardPage(checkout, page).get(); // paying again, the user leaves the page
        Jobs.settled(web2).onBackPressed();
        Dialog leave = ShadowDialog.getLatestDialog();
        Jobs.tap(leave.findViewById(R.id.tv_dismiss));
        // Running the main looper lets the work posted after the dismissal finish and set the
        // result before the result code is read.
        ShadowLooper.idleMainLooper();
        assertEquals(10625, shadowOf(web2).getResultCode());
        shadowOf(activity).receiveResult(page[0], shadowOf(web2).getResultCode(), shadowOf(web2).getResultIntent());
        // Cancelling reaches the backend asynchronously, so the history is polled until the newest
        // ended order reads CANCELED.
        Jobs.shown(() -> "CANCELED".equals(ended().getStatus().name()) ? true : null);
        assertTrue(shown() instanceof CheckOutFragment);
    }

    /** The slot sheet: the last day's row (tomorrow), its third time, Confirm; the order is placed for that slot. */
    @Test
    public void aFutureOrderTakesASlotFromTheSlotSheet() throws Exception {
        CheckOutFragment checkout = checkoutFromCart("92000302");
        Jobs.tap(checkout.tvFuture);
        Dialog slots = Jobs.shown(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_date) != null ? ShadowDialog.getLatestDialog() : null);
        // Until a slot is confirmed the Make payment button stays disabled.
        assertFalse(checkout.clMakePayment.isEnabled()); // no slot yet
        RecyclerView days = slots.findViewById(R.id.rv_date), times = slots.findViewById(R.id.rv_time);
        // The last row of the day list is the last day offered, tomorrow by the test's own
        // description.
        int last = days.getAdapter().getItemCount() - 1;
        Jobs.tap(Jobs.rowAt(days, last).findViewById(R.id.cons_date_view));
        // Tapping the day fills the time list; index 2 is its third time.
        View time = Jobs.rowAt(times, 2);
        Jobs.tap(time.findViewById(R.id.cons_main));
        String picked = ((TextView) time.findViewById(R.id.tv_date)).getText().toString().trim() + " "
                + ((TextView) time.findViewById(R.id.tv_date_format)).getText(); // e.g. "09:00 AM"
        // The sheet's summary of the chosen time must end with the picked text before Confirm is
        // tapped.
        assertTrue(((TextView) slots.findViewById(R.id.tv_order_time)).getText().toString().endsWith(picked));
        Jobs.tap(slots.findViewById(R.id.cl_confirm_container));
        assertTrue(checkout.rbFuture.isChecked());
        assertTrue(checkout.clMakePayment.isEnabled());
        String slot = checkout.selectedTime; // "yyyy-MM-dd HH:mm" at the store
        Jobs.tap(checkout.clMakePayment);
        Jobs.shown(() -> shown() instanceof OrderStatusFragment s && s.orderInfo != null ? s : null);
        // One pattern formats the advance time both as the store's 24-hour time and as a 12-hour
        // clock, split on '|', e.g. "…09:00|09:00 AM", so both halves can be checked.
        SimpleDateFormat atStore = new SimpleDateFormat("yyyy-MM-dd HH:mm|hh:mm a", Locale.ENGLISH);
        atStore.setTimeZone(TimeZone.getTimeZone("Asia/Muscat"));
        String[] placed = atStore.format(new Date(orders().getOrderList().get(0).getAdvanceTime())).split("\\|");
        // The slot checkout sent must be the advance time the backend stored, read back in the
        // store's zone.
        assertEquals(slot, placed[0]);
        // substring(0, 11) keeps "yyyy-MM-dd " from the 24-hour half, so adding the 12-hour half
        // gives tomorrow's ISO date plus the picked time in the form the sheet showed.
        assertEquals(java.time.LocalDate.now(java.time.ZoneId.of("Asia/Muscat")).plusDays(1) + " " + picked, placed[0].substring(0, 11) + placed[1]);
    }

    /** The sheet showing once it holds the button text. */
    private static Dialog sheetWith(String button) {
        // Polls the most recently created dialog until it is showing and one of its texts contains
        // the given button text; an older or hidden dialog does not count.
        return Jobs.shown(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(button) ? ShadowDialog.getLatestDialog() : null);
    }

    /** A delivery order to a saved address, placed as checkout places it (cash). */
    static OrderInfo deliveryOrder() {
        // The registered address gives the store id and address id that both the cart and the
        // order below need.
        Address home = Jobs.ok(Jobs.<Address>call(l -> new AddressADPRepo(Jobs.data()).registerAddress(new RegisterAddressRequest(23.597,
                58.424, "Street 33", "Villa 5", "1", "HOME", "DELIVERY", "DELIVERY", "APP", "Near the mosque"), l)));
        // One item, id 203, quantity one, is the whole cart.
        JsonObject item = new JsonObject();
        item.addProperty("id", 203);
        item.addProperty("qty", 1);
        CartValidateModel items = new CartValidateModel(null, null, Collections.singletonList(item), null, "DELIVERY", "1", "MC-1",
                "DELIVERY", "DELIVERY", home.getStoreId(), false, home.getAddressId(), null);
        // Validating the cart returns the cart id and hash that the order request must carry.
        CartValidationResModel cart = Jobs.ok(Jobs.call(l -> new OrderAdpRepo(Jobs.data()).callCartValidate(items, l)));
        CartValidateForCheckoutModel order = new CartValidateForCheckoutModel(cart.getCartId(), null, home.getAddressId(), 1, "DELIVERY",
                null, 0, null, null, false, null, null, "MC-1", "1", 0, cart.getHash(), null, "OMN", null, null, 0, null);
        // The order is placed the way checkout places it, and only the placed order's info is
        // returned.
        return Jobs.ok(Jobs.<Data>call(l -> new OrderAdpRepo(Jobs.data()).callOrderApi(order, l))).getOrderPlaced().getOrderInfo();
    }

    /**
     * Two delivery orders are placed: the first is tracked from placed to on the way to delivered
     * and rated two stars through written feedback; the second is rated five stars.
     */
    @Test
    public void aDeliveryOrderOnItsWayShowsTheRiderAndRouteAndOnceDeliveredAsksToRateTheRider() throws Exception {
        // With this step, the wait for ON_THE_WAY below expects the rider to leave 16 to 24
        // seconds after the order; the property is cleared in finally.
        System.setProperty("backend.statusStepSeconds", "8");
        try {
            PrefManager prefs = PrefManager.getInstance();
            prefs.saveUser(Jobs.login("92000303"));
            prefs.setLoggedIn(true);
            new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig(); // as the splash does
            // refreshAppConfig runs asynchronously; the test waits until it has stored rider
            // tracking as enabled before opening Home, since the screens checked below are the
            // rider tracking ones.
            Jobs.shown(() -> prefs.preferences.getBoolean("IS_ENABLED_RIDER_TRACKING", false) ? true : null);
            shadowOf((Application) RuntimeEnvironment.getApplication())
                    .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            HomeActivity home = Jobs.open(Robolectric.buildActivity(HomeActivity.class)).get();
            AccountScreenTest.sideMenuRow(home, R.string.track_order);
            View form = Jobs.shown(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container)
                    instanceof TrackOrderFragment t ? t.getView() : null);
            // This order is looked up, tracked and rated two stars; the second one is kept for the
            // five-star rating at the end.
            String number = deliveryOrder().getOrderDisplayNumber();
            String next = deliveryOrder().getOrderDisplayNumber(); // delivered with the first, rated high at the end
            // before the rider leaves: the status screen shows the order, with no loader left over it, and its Back works
            ((TextView) form.findViewById(R.id.et_order_id)).setText(number);
            ((TextView) form.findViewById(R.id.et_mobile_number)).setText("92000303");
            Jobs.tap(form.findViewById(R.id.btn_submit));
            RiderTrackingOrderStatusFragment placed = Jobs.shown(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container)
                    instanceof RiderTrackingOrderStatusFragment r && r.getOrderInfo() != null ? r : null);
            // The summary shows the display number with an "OM-" prefix.
            assertEquals("Order No. OM-" + number, placed.getBinding().summary.tvOrderNo.getText().toString());
            Jobs.tap(placed.requireView().findViewById(R.id.iv_back)); // fails under a loader window
            View track = Jobs.shown(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container)
                    instanceof TrackOrderFragment t ? t.getView() : null);
            // the rider is on the way (16 s to 24 s after the order): the user looks the order up
            Jobs.await(() -> orders().getOrderList().get(0).getStatus() == OrderHistoryList.OrderStatus.ON_THE_WAY ? true : null);
            ((TextView) track.findViewById(R.id.et_order_id)).setText(number);
            ((TextView) track.findViewById(R.id.et_mobile_number)).setText("92000303");
            // the status screen shows the rider and the route, then the live tracking page takes its place
            AtomicReference<RiderTrackingOrderStatusFragment> seen = new AtomicReference<>();
            // The status screen is closed by the time the live page shows, so a stop callback
            // keeps it and its rider text for the asserts after; the holders are AtomicReferences
            // because the anonymous class can only capture effectively final variables.
            AtomicReference<TextView> riderText = new AtomicReference<>();
            // false registers the callbacks for this manager's own fragments only, not child
            // fragments.
            home.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentStopped(FragmentManager fm, Fragment f) {
                    if (f instanceof RiderTrackingOrderStatusFragment r) { // as it closes
                        seen.set(r);
                        // The TextView itself is kept so its text can still be read once the
                        // fragment is gone.
                        riderText.set(r.getBinding().status.deliveryDescription);
                    }
                }
            }, false);
            Jobs.tap(track.findViewById(R.id.btn_submit));
            RiderTrackingWebViewFragment live = Jobs.shown(() -> home.getSupportFragmentManager()
                    .findFragmentById(R.id.fl_full_menu_container) instanceof RiderTrackingWebViewFragment w ? w : null);
            android.webkit.WebView page = live.requireView().findViewById(R.id.web_view);
            // The live tracking page is addressed by the order's display number, with English as
            // the language.
            assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/tr/T" + number + "?ln=en"));
            shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl()); // the page has loaded (Robolectric loads none): its loader goes
            RiderTrackingOrderStatusFragment rider = seen.get();
            // The kept fragment's last known order status must already be ON_THE_WAY, so it showed
            // the rider before giving way to the live page.
            assertEquals(OrderInfo.OrderStatus.ON_THE_WAY, rider.getOrderInfo().getStatus());
            assertEquals("Stub rider is on his way", riderText.get().getText().toString());
            assertEquals(2, rider.getRouteMarkers().getMarkers().size()); // the store and the address, the route between them
            assertFalse(home.getSupportFragmentManager().getFragments().contains(rider)); // closed, so its polling stopped

            // delivered: back on the page, the order looked up again asks to rate the rider, not "Being prepared"
            Jobs.await(() -> orders().getOrderList().isEmpty() ? true : null); // no order in progress: delivered
            // Back from the live page returns to the lookup form, where the same number is looked
            // up once the order has been delivered.
            Jobs.tap(live.requireView().findViewById(R.id.iv_back));
            View again = Jobs.shown(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container)
                    instanceof TrackOrderFragment t ? t.getView() : null);
            ((TextView) again.findViewById(R.id.et_order_id)).setText(number);
            ((TextView) again.findViewById(R.id.et_mobile_number)).setText("92000303");
            Jobs.tap(again.findViewById(R.id.btn_submit));
            // A delivered order looked up again must open the rider rating screen.
            Jobs.shown(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof RiderTrackingFeedbackFragment ? true : null);
            // the rating screen took the status screen's place: one screen, and no status screen polls under it
            assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RiderTrackingFeedbackFragment).count());
            // Alongside one rating screen, no rider status screen may remain in the manager.
            assertFalse(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RiderTrackingOrderStatusFragment));

            // two stars open the written feedback for the order; once it is sent, the rating screen is back with a thanks sheet
            RiderTrackingFeedbackFragment rating = (RiderTrackingFeedbackFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
            // The tap is taken as a fraction of the bar's width: 0.38 of five stars is 1.9 star
            // widths, inside the second star; 1f below lands on the fifth.
            Jobs.tapAt(rating.getBinding().ratingLayout.ratingBar, 0.38f); // the second star
            // Two stars move from the rating screen to the written feedback form for the order.
            View feedback = Jobs.shown(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container)
                    instanceof FeedbackFragment f && f.getView() != null ? f.getView() : null);
            ((TextView) feedback.findViewById(R.id.et_description)).setText("The rider was late");
            Jobs.tap(feedback.findViewById(R.id.btn_send));
            // Comparing by identity proves the same rating fragment came back instead of a new
            // one.
            Jobs.shown(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) == rating ? true : null);
            // The two stars given before the feedback are still shown on return.
            assertEquals(2f, rating.getBinding().ratingLayout.ratingBar.getRating(), 0f);
            Dialog thanks = sheetWith("Got it"); // the thanks sheet: the feedback was taken
            Jobs.tap(thanks.findViewById(R.id.btn_sure)); // "Got it"

            // the next order, five stars: sent at once, the rating locks and the rate-us sheet asks for a store review
            Jobs.settled(home).onBackPressed();
            // Back from the rating screen returns to the lookup form for the second order.
            View lookup = Jobs.shown(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container)
                    instanceof TrackOrderFragment t ? t.getView() : null);
            ((TextView) lookup.findViewById(R.id.et_order_id)).setText(next);
            ((TextView) lookup.findViewById(R.id.et_mobile_number)).setText("92000303");
            Jobs.tap(lookup.findViewById(R.id.btn_submit));
            // r != rating makes sure the screen found is a new rating screen for the second order
            // and not the first one still showing.
            RiderTrackingFeedbackFragment high = Jobs.shown(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container)
                    instanceof RiderTrackingFeedbackFragment r && r != rating && r.getView() != null ? r : null);
            Jobs.tapAt(high.getBinding().ratingLayout.ratingBar, 1f); // the fifth star
            // Five stars send the rating at once; the rate-us sheet is the one whose button reads
            // "Sure".
            sheetWith("Sure");
            // An indicator rating bar no longer takes touches, so the sent rating cannot be
            // changed.
            assertTrue(high.getBinding().ratingLayout.ratingBar.isIndicator());
        } finally {
            // Clearing the property even when an assertion fails keeps the shorter status step
            // from reaching other tests.
            System.clearProperty("backend.statusStepSeconds");
        }
    }
}
