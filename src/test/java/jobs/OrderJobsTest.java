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

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.feedback.FeedbackFragment;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.menu.track_order.TrackOrderFragment;
import com.sydevan.me.ui.home.menu.track_order.TrackOrderStatusFragment;
import com.sydevan.me.ui.home.profile.orders.orderdetails.OrderDetailsFragment;
import com.sydevan.me.ui.home.profile.orders.orderhistory.OrderHistoryFragment;
import com.sydevan.me.ui.orderstatus.OrderStatusFragment;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.KfcareWebViewFragment;
import app.core.data.util.tracking.analytics.MainViewModel;
import app.core.data.util.tracking.analytics.UserRepository;
import app.core.data.util.tracking.analytics.WebViewFragment;
import com.sydevan.me.ui.webview.WebviewActivity;
import com.torlevex.api.model.checkoutapi.MethodsData;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.checkoutapi.OrderPlaced;
import com.torlevex.api.model.order.OrderHistoryResponse;
import com.torlevex.api.model.menu.PreviousOrderItem;
import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.repo.FeedBackADPRepo;
import com.torlevex.api.repo.OrderAdpRepo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** Card payment and saved card at checkout, track order, feedback. */
public class OrderJobsTest extends ScreenJobTest {

    /** The card method of the checkout's payment methods (id 2). */
    private static MethodsData card(CheckOutFragment checkout) {
        return checkout.paymentMethods.stream().filter(m -> m.getId() == 2).findFirst().orElseThrow();
    }

    /** The paid order's status screen; at READY No offers a call to the store (the polls after do not ask again),
     *  whose sheet dials the store's number;
     *  once delivered, two stars ask for a reason (Send stays off until one is picked) and Send takes the rating. */
    @Test
    public void aCardPaidOnThePaymentPageShowsTheOrderStatus() throws Exception {
        System.setProperty("backend.statusStepSeconds", "5"); // the order moves on while its status screen is open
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
        Jobs.idle(1000); // polls 2-3 s apart on the app's clock, the order still READY at the backend
        assertFalse(status.layoutDidYouCollectYourOrder.isShown());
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
    static ListView listIn(View v) {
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

    /** A guest looks up an order number the backend does not know (side menu, Track order). */
    @Test
    public void anUnknownOrderNumberShowsTheFailure() {
        com.torlevex.preference.CountryPrefManager.getInstance().saveAccessToken(""); // a guest
        com.sydevan.me.data.preference.PrefManager.getInstance().setLoggedIn(false);
        HomeActivity home = home(null);
        AccountScreenTest.sideMenuRow(home, R.string.track_order);
        TrackOrderFragment track = Jobs.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container)
                instanceof TrackOrderFragment t && t.getView() != null ? t : null);
        ((TextView) track.requireView().findViewById(R.id.et_order_id)).setText("999999");
        ((TextView) track.requireView().findViewById(R.id.et_mobile_number)).setText("92000204");
        Jobs.tap(track.requireView().findViewById(R.id.btn_submit));
        Jobs.await(() -> ShadowToast.showedToast("No order found for this number") ? true : null);
    }

    /** An active delivery order's Track order in Orders (side menu) opens its tracking screen with the order's id
     *  and store; its Order details opens the order's details, and two stars there open the feedback form for the order. */
    @Test
    public void anActiveDeliveryOrderIsTrackedFromOrders() throws Exception {
        PrefManager prefs = PrefManager.getInstance();
        prefs.saveUser(Jobs.login("92000206"));
        prefs.setLoggedIn(true);
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig(); // as the splash does
        Jobs.await(() -> prefs.preferences.getBoolean("SHOW_DELIVERY_INSTRUCTIONS", false) ? true : null);
        OrderInfo order = PaymentJobsTest.deliveryOrder();
        HomeActivity home = home(null);
        AccountScreenTest.sideMenuRow(home, R.string.orders);
        OrderHistoryFragment history = Jobs.shown(() -> top(home) instanceof OrderHistoryFragment h && h.getView() != null ? h : null);
        View row = Jobs.shown(() -> CheckoutJobsTest.row(history.requireView().findViewById(R.id.rv_order_list),
                h -> texts(h.itemView).contains(order.getOrderDisplayNumber())));
        Jobs.tap(row.findViewById(R.id.tv_track_order));
        TrackOrderStatusFragment tracking = Jobs.shown(() -> top(home) instanceof TrackOrderStatusFragment t && t.order != null ? t : null);
        assertEquals("Track order", tracking.tvToolbarTitle.getText().toString());
        assertTrue(tracking.tvOrderId.getText().toString().endsWith(order.getuOrderRef()));
        assertEquals(order.getStore().getStoreAddress(), tracking.tvStoreAddress.getText().toString());
        Jobs.tap(tracking.tvOrderDetailBtn);
        OrderDetailsFragment details = Jobs.shown(() -> top(home) instanceof OrderDetailsFragment d && d.getView() != null ? d : null);
        assertTrue(texts(details.requireView()).contains(order.getuOrderRef()));
        ViewGroup bill = details.requireView().findViewById(R.id.ll_order_price_cont);
        View fee = Jobs.shown(() -> { // the delivery fee's info, its breakup
            for (int i = 0; i < bill.getChildCount(); i++) {
                View line = bill.getChildAt(i);
                if (texts(line).startsWith("Delivery fee|")) return line.findViewById(R.id.ic_tax_info);
            }
            return null;
        });
        Jobs.tap(fee);
        android.widget.PopupWindow breakup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        int hour = java.time.ZonedDateTime.now(java.time.ZoneId.of("Asia/Muscat")).getHour(); // the busy hours: 12-14 and 19-22
        String busy = hour == 12 || hour == 13 || hour >= 19 && hour < 22 ? "Busy hours|0.10 OMR|" : "";
        assertEquals("What makes up your delivery fee|Base fee|0.40 OMR|" + busy, texts(breakup.getContentView()));
        Jobs.tap(breakup.getContentView().findViewById(R.id.iv_cross));
        assertFalse(breakup.isShowing());

        Jobs.settled(home).getOnBackPressedDispatcher().onBackPressed(); // two stars on the tracking screen ask what went wrong with the order
        TrackOrderStatusFragment again = Jobs.shown(() -> top(home) instanceof TrackOrderStatusFragment t && t.getView() != null && t.order != null ? t : null);
        Jobs.tapAt(again.ratingBar, 0.38f);
        View feedback = Jobs.shown(() -> top(home) instanceof FeedbackFragment f && f.getView() != null ? f.getView() : null);
        assertTrue(((TextView) feedback.findViewById(R.id.tv_order_id)).getText().toString().endsWith(order.getuOrderRef()));
    }

    /** A card order whose payment failed, opened from its link (as its notification opens it), shows the failed-order
     *  form; the reason picked before the description is typed lets Send take it, and Customer care opens the care chat. */
    @Test
    public void aFailedOrderTakesItsReasonPickedFirstAndOffersCustomerCare() throws Exception {
        PrefManager prefs = PrefManager.getInstance();
        prefs.saveUser(Jobs.login("92000207"));
        prefs.setLoggedIn(true);
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig(); // as the splash does
        Jobs.await(() -> prefs.preferences.getBoolean("SHOW_DELIVERY_INSTRUCTIONS", false) ? true : null);
        OrderPlaced placed = Jobs.placePickupOrder(2);
        HttpURLConnection page = (HttpURLConnection) new URL(placed.getNoonpayRedirectionUrl() + "&result=fail").openConnection();
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode()); // the payment page: the payment failed
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://thankYouPage?orderId=" + placed.getOrderInfo().getOrderId()));
        HomeActivity home = home(link);
        OrderStatusFragment status = Jobs.shown(() -> top(home) instanceof OrderStatusFragment s && s.orderInfo != null
                && s.feedbackBottomViewFailed.isShown() ? s : null);

        Jobs.tap(status.tvSelectReasonFailed);
        ListView reasons = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        Jobs.tap(reasons.getChildAt(1)); // Delivery
        assertFalse(status.btnSendFailed.isEnabled());
        status.etDescriptionFailed.setText("Paid but the page said failed");
        assertTrue(status.btnSendFailed.isEnabled());
        Jobs.tap(status.btnSendFailed);
        Jobs.shown(() -> status.feedbackViewFalied.isShown() ? null : true); // taken

        Jobs.tap(status.frameKfcCare);
        Jobs.shown(() -> top(home) instanceof KfcareWebViewFragment ? true : null);
    }

    /** HomeActivity as the system starts it (by the link, when one is given), the location permission granted. */
    private static HomeActivity home(Intent link) {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return Jobs.open(link == null ? Robolectric.buildActivity(HomeActivity.class) : Robolectric.buildActivity(HomeActivity.class, link)).get();
    }

    private static Fragment top(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    /** The texts a view shows. */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView t) out.append(t.getText()).append('|');
        for (int i = 0; v instanceof ViewGroup g && i < g.getChildCount(); i++) out.append(texts(g.getChildAt(i)));
        return out.toString();
    }

    /** Order history where an order has no items: the items of the orders after it are still kept as ordered before. */
    @Test
    public void theOrdersAfterOneWithoutItemsAreKeptAsOrderedBefore() throws Exception {
        OrderHistoryList none = new OrderHistoryList();
        none.setProductIds(List.of());
        OrderHistoryList later = new OrderHistoryList();
        later.setProductIds(List.of(990001));
        PreviousOrderItem item = new PreviousOrderItem();
        item.setItemId(990002);
        later.setPreviousOrderItem(List.of(item));
        Method insert = OrderAdpRepo.class.getDeclaredMethod("insertIntoPendingOrderDb", List.class);
        insert.setAccessible(true);
        insert.invoke(new OrderAdpRepo(Jobs.data()), List.of(none, later));
        LiveData<List<Integer>> ids = Jobs.data().getDBManager().getPreviousOrderDao().getPreviousProductIdLiveData();
        ids.observeForever(v -> { });
        Jobs.await(() -> ids.getValue() != null && ids.getValue().containsAll(List.of(990001, 990002)) ? true : null);
    }
}
