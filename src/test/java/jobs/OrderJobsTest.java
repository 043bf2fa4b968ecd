package jobs;

import static jobs.CheckoutJobsTest.activity;
import static jobs.CheckoutJobsTest.checkoutFromCart;
import static jobs.CheckoutJobsTest.pay;
import static jobs.CheckoutJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.kfc.oman.R;
import com.sydevan.me.ui.feedback.FeedbackFragment;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.menu.track_order.TrackOrderFragment;
import com.sydevan.me.ui.orderstatus.OrderStatusFragment;
import app.core.data.util.tracking.analytics.WebViewFragment;
import com.sydevan.me.ui.webview.WebviewActivity;
import com.torlevex.api.model.checkoutapi.MethodsData;
import com.torlevex.api.model.order.OrderHistoryResponse;
import com.torlevex.api.repo.FeedBackADPRepo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

/** Issue 20: card payment and saved card at checkout (J13), track order (J15), feedback (J18). */
public class OrderJobsTest extends ScreenJobTest {

    /** The card method of the checkout's payment methods (id 2). */
    private static MethodsData card(CheckOutFragment checkout) {
        return checkout.paymentMethods.stream().filter(m -> m.getId() == 2).findFirst().orElseThrow();
    }

    /** J13 and J14: the paid order's status screen; at READY No offers a call to the store, whose sheet dials the store's number;
     *  once delivered, two stars ask for a reason (Send stays off until one is picked) and Send takes the rating. */
    @Test
    public void aCardPaidOnThePaymentPageShowsTheOrderStatus() throws Exception {
        System.setProperty("backend.statusStepSeconds", "3"); // the order moves on while its status screen is open
        try {
            cardPaidOrderStatus();
        } finally {
            System.clearProperty("backend.statusStepSeconds");
        }
    }

    private static void cardPaidOrderStatus() throws Exception {
        CheckOutFragment checkout = checkoutFromCart("92000201");
        pay(checkout, card(checkout), null);
        Jobs.tap(checkout.clMakePayment);
        Intent page = Jobs.await(() -> shadowOf(activity).getNextStartedActivity());
        WebviewActivity web = Jobs.open(Robolectric.buildActivity(WebviewActivity.class, page)).get();
        WebViewFragment browser = Jobs.await(() -> (WebViewFragment) web.getSupportFragmentManager().findFragmentByTag("WebViewFragment"));
        // the page the WebView loaded answers with the payment's redirect, which the WebView's client follows
        HttpURLConnection paid = (HttpURLConnection) new URL(shadowOf(browser.webView).getLastLoadedUrl()).openConnection();
        paid.setInstanceFollowRedirects(false);
        shadowOf(browser.webView).getWebViewClient().shouldOverrideUrlLoading(browser.webView, paid.getHeaderField("Location"));
        assertEquals(101, shadowOf(web).getResultCode());
        shadowOf(activity).receiveResult(page, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        OrderStatusFragment status = Jobs.await(() -> shown() instanceof OrderStatusFragment s && s.orderInfo != null ? s : null);
        assertEquals(page.getStringExtra("orderId"), status.orderInfo.getId());

        ComponentName dialer = new ComponentName("com.android.dialer", "Dialer"); // the phone's dialer
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(dialer, dial);
        Jobs.shown(() -> status.btnNoOrderNotDelivered.isShown() ? true : null); // READY: did you collect your order?
        Jobs.tap(status.btnNoOrderNotDelivered);
        Jobs.tap(status.requireView().findViewById(R.id.tv_call_store_order_not_delivered));
        Dialog sheet = Jobs.shown(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        Jobs.tap(sheet.findViewById(R.id.txt_positive)); // Call store
        assertEquals("tel: " + status.orderInfo.getStore().getPhone1(), shadowOf(activity).getNextStartedActivity().getDataString());

        Jobs.shown(() -> status.ratingBar.isShown() ? true : null); // DELIVERED: rate the order
        Jobs.tapAt(status.ratingBar, 0.38f); // the second star
        status.etDescription.setText("Burger was cold");
        assertEquals(2f, status.ratingBar.getRating(), 0f);
        assertEquals("", status.tvSelectReason.getText().toString());
        assertFalse(status.btnSend.isEnabled());
        Jobs.tap(status.tvSelectReason);
        ListView reasons = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        Jobs.tap(reasons.getChildAt(1)); // Delivery
        assertEquals("Delivery", status.tvSelectReason.getText().toString());
        Jobs.tap(status.btnSend);
        Jobs.shown(() -> status.clFeedbackView.isShown() ? null : true);
        String id = status.orderInfo.getId(); // no longer awaiting a rating
        assertTrue(Jobs.ok(Jobs.<OrderHistoryResponse>call(l -> new FeedBackADPRepo(Jobs.data()).getOrderFeedbackList(1, 0, "feedback", l)))
                .getOrderList().stream().noneMatch(o -> id.equals(o.getId())));
    }

    /** The list a popup (a spinner's open list) shows. */
    private static ListView listIn(View v) {
        if (v instanceof ListView list) {
            return list;
        }
        for (int i = 0; v instanceof ViewGroup g && i < g.getChildCount(); i++) {
            ListView list = listIn(g.getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void theSavedCardIsOfferedAndChosenForTheNextOrder() throws Exception {
        Jobs.login("92000202");
        Jobs.payByCard(); // the paid card is saved
        CheckOutFragment checkout = checkoutFromCart("92000202");
        assertEquals(1, checkout.paymentOption.getUserCards().size());
        pay(checkout, null, checkout.paymentOption.getUserCards().get(0));
        assertEquals(checkout.paymentOption.getUserCards().get(0), checkout.selectedCard);
        assertEquals("411111******1111", checkout.tvCardNumber.getText().toString());
        Jobs.tap(checkout.clMakePayment); // pays by card: the payment page opens for the order
        Intent page = Jobs.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void anUnknownOrderNumberShowsTheFailure() {
        com.torlevex.preference.CountryPrefManager.getInstance().saveAccessToken(""); // a guest
        com.sydevan.me.data.preference.PrefManager.getInstance().setLoggedIn(false);
        HomeActivity home = Jobs.open(Robolectric.buildActivity(HomeActivity.class)).get();
        home.openTrackOrder();
        TrackOrderFragment track = Jobs.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container)
                instanceof TrackOrderFragment t && t.getView() != null ? t : null);
        ((TextView) track.requireView().findViewById(R.id.et_order_id)).setText("999999");
        ((TextView) track.requireView().findViewById(R.id.et_mobile_number)).setText("92000204");
        Jobs.tap(track.requireView().findViewById(R.id.btn_submit));
        try {
            Jobs.await(() -> ShadowToast.showedToast("No order found for this number") ? true : null);
        } catch (AssertionError e) {
            throw new AssertionError("toasts " + ShadowToast.shownToastCount() + " latest " + ShadowToast.getTextOfLatestToast() + " shown "
                    + home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) + " id=" + ((TextView) track.requireView().findViewById(R.id.et_order_id)).getText()
                    + " err=" + ((com.google.android.material.textfield.TextInputLayout) track.requireView().findViewById(R.id.til_mobile_num)).getError(), e);
        }
    }

    @Test
    public void feedbackListsTheOrderAwaitingARating() throws Exception {
        System.setProperty("backend.statusStepSeconds", "0.2");
        try {
            com.sydevan.me.data.preference.PrefManager.getInstance().saveUser(Jobs.login("92000205"));
            String ref = Jobs.placePickupOrder(1).getOrderInfo().getuOrderRef();
            Thread.sleep(2000); // the order is delivered (four steps of 0.2 s)
            HomeActivity home = Jobs.open(Robolectric.buildActivity(HomeActivity.class)).get();
            home.openFeedback();
            View shown = Jobs.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container)
                    instanceof FeedbackFragment f && f.getView() != null ? f.getView() : null);
            Jobs.await(() -> ((TextView) shown.findViewById(R.id.tv_order_id)).getText().toString().matches("Order no .*" + ref) ? true : null);
        } finally {
            System.clearProperty("backend.statusStepSeconds");
        }
    }
}
