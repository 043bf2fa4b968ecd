package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.pelrolia.sdk.presentation.pelrolia_home.ui.HomeLoyaltyFragment;
import com.sydevan.me.ui.home.contactless.ContactLessWebFrament;
import com.sydevan.me.ui.home.viewholders.BannerViewHolder;
import com.sydevan.me.ui.home.viewholders.BestSellerViewHolder;
import com.sydevan.me.ui.home.viewholders.ContactLessViewHolder;
import com.sydevan.me.ui.home.viewholders.HomeExclusiveOfferAdapter;
import com.sydevan.me.ui.home.viewholders.ReOrderViewHolder;
import com.sydevan.me.ui.home.viewholders.TrackOrderViewHolder;
import com.sydevan.me.ui.home.viewholders.VideoViewHolder;
import com.sydevan.me.ui.home.viewholders.WhatsNewViewHolder;
import com.sydevan.me.ui.video.VideoActivity;
import com.sydevan.me.ui.home.menu.deals_offers.DealsAndOffersFragment;
import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.sydevan.me.ui.home.menu.menudetail.CustomizeItemsFragmentMenu;
import com.sydevan.me.ui.home.menu.track_order.TrackOrderFragment;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.orderstatus.OrderStatusFragment;
import com.sydevan.me.ui.home.profile.orders.orderdetails.OrderDetailsFragment;
import com.sydevan.me.ui.home.profile.orders.orderhistory.OrderHistoryFragment;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.homeresponse.HomeJsonData;
import com.torlevex.api.model.homeresponse.Medium;
import com.torlevex.api.repo.LocationADPRepo;
import com.torlevex.api.repo.AddressADPRepo;
import com.torlevex.api.repo.HomeAdpRepo;
import com.torlevex.api.listener.ApiClient;
import com.torlevex.api.network.ApiManager;
import io.reactivex.disposables.Disposable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.address.requestmodel.RegisterAddressRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.AppConfigWrapper;
import app.core.data.util.tracking.analytics.LocationViewModel;
import app.core.data.util.tracking.analytics.MainViewModel;
import app.core.data.util.tracking.analytics.UserRepository;

/** Home, reorder and deep links, through HomeActivity against the replacement backend. */
public class HomeJobsTest extends ScreenJobTest {

    private HomeActivity activity;
    private final List<ActivityController<HomeActivity>> started = new ArrayList<>();
    private Store store;
    private String orderId;
    private String orderNumber;

    /** Runs the main looper with time passing until the value is there (or 60 s). */
    private static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            T v = value.get();
            if (v != null) {
                return v;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    /** The screens stop observing the shared cart table and the user logs out, for the later tests. */
    @After
    public void closeHome() {
        for (ActivityController<HomeActivity> controller : started) {
            controller.pause().stop().destroy();
        }
        PrefManager.getInstance().setLoggedIn(false);
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    /** Logged in behind the splash (its config loaded), pickup from store 101, with one cash order placed. */
    private void loggedInWithAnOrder() throws Exception {
        loggedIn();
        withAStoreAndAnOrder();
    }

    private void loggedIn() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PrefManager prefs = PrefManager.getInstance();
        prefs.saveUser(Jobs.login("92200217"));
        prefs.setLoggedIn(true);
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig();
        Jobs.await(prefs::getAddressTypeConfigs);
    }

    private void withAStoreAndAnOrder(com.google.gson.JsonObject... more) throws Exception {
        PrefManager prefs = PrefManager.getInstance();
        store = Jobs.ok(Jobs.<Store>call(l -> new LocationADPRepo(Jobs.data()).getStoreById("101", null, l)));
        prefs.clearSavedAddress();
        store.setAddressType("PICKUP");
        store.setAddressSubType("STORE");
        new LocationViewModel(new AppConfigWrapper(AppComponent.getInstance())).registerStore2(store, 1, "PICKUP");
        Jobs.await(prefs::getSavedAddress);
        OrderInfo order = Jobs.placePickupOrder(1, more).getOrderInfo();
        orderId = order.getOrderId();
        orderNumber = order.getOrderDisplayNumber();
    }

    /** The order history's row at that position, scrolled to. */
    private View historyRow(int position) {
        RecyclerView rows = waitFor(() -> shown() instanceof OrderHistoryFragment h && h.getView() != null
                && ((RecyclerView) h.getView().findViewById(R.id.rv_order_list)).getAdapter().getItemCount() > 1
                ? (RecyclerView) h.getView().findViewById(R.id.rv_order_list) : null);
        return Jobs.rowAt(rows, position);
    }

    private void startHome(Intent intent) {
        ActivityController<HomeActivity> controller = Jobs.open(intent == null ? Robolectric.buildActivity(HomeActivity.class)
                : Robolectric.buildActivity(HomeActivity.class, intent));
        started.add(controller);
        activity = controller.get();
        View retry = activity.findViewById(R.id.btn_retry);
        assertFalse(retry != null && retry.isShown()); // nothing has failed: home shows no Retry
        waitFor(() -> shown() != null && shown().getView() != null ? "" : null); // home, or the screen its link opens
    }

    /** In the history (side menu, Orders) a tap on a row opens that order's details (a customised product with
     *  its options' counts); an order in progress offers no Reorder; a delivered order's Reorder re-orders it (cart/re-order)
     *  into checkout, which shows that cart's item count and bill rows (the order's total) and where it is paid in cash. */
    @Test
    public void reorderFromHistoryIsPaidInCash() throws Exception {
        System.setProperty("backend.statusStepSeconds", "0.2"); // the cash order is delivered before the history opens
        View reorder;
        try {
            loggedIn();
            com.google.gson.JsonObject meal = com.google.gson.JsonParser.parseString( // the Strips meal as its customise screen sends it
                    "{id:204,qty:1,bundle:{'10':{'2021':{qty:1},'2022':{qty:1}},'11':{'2031':{qty:1},'2032':{qty:2}}}}").getAsJsonObject();
            withAStoreAndAnOrder(meal); // with a bucket: 8.075 + 2.945 (2.47 + Garlic dip 0.095 + BBQ dip 2 x 0.19) = 11.02 OMR
            Jobs.placePickupOrder(2); // a card order not paid yet: the history's first row
            Thread.sleep(1000);
            startHome(null);
            HomeFragment home = (HomeFragment) shown();
            Jobs.tap(home.ivMenu);
            View orders = null;
            for (int i = 0; i < home.rvSideMenu.getChildCount(); i++) {
                TextView name = home.rvSideMenu.getChildAt(i).findViewById(R.id.tv_side_menu_name);
                orders = name != null && activity.getString(R.string.orders).contentEquals(name.getText()) ? name : orders;
            }
            Jobs.tap(orders);
            Jobs.tap(historyRow(1).findViewById(R.id.tv_order_item_desc));
            View details = waitFor(() -> shown() instanceof OrderDetailsFragment d && d.getView() != null ? d.getView() : null);
            assertTrue(texts(details), texts(details).contains("Order number " + orderNumber));
            assertTrue(texts(details), texts(details).contains("|Strips meal||CUSTOMIZED• 1- Cola• 1- Lemon• 1- Garlic dip• 2- BBQ dip|"));
            Jobs.settled(activity).getOnBackPressedDispatcher().onBackPressed();
            RecyclerView rows = (RecyclerView) historyRow(1).getParent(); // swiped to its end, it lists each order once
            for (int swipe = 0; swipe < 3; swipe++) Jobs.dragUp(rows);
            Jobs.idle(1000);
            java.util.List<com.torlevex.api.model.order.OrderHistoryList> listed = ((OrderHistoryFragment) shown()).adapter.ops;
            assertEquals(listed.size(), listed.stream().map(o -> o.getId()).distinct().count());
            assertFalse(historyRow(0).findViewById(R.id.tv_reorder).isShown());
            TextView now = historyRow(0).findViewById(R.id.tv_order_list_status_header), past = historyRow(1).findViewById(R.id.tv_order_list_status_header);
            assertEquals("Current order|Previous order", (now.isShown() ? now.getText() : "") + "|" + (past.isShown() ? past.getText() : "")); // each under its heading
            reorder = historyRow(1).findViewById(R.id.tv_reorder);
            assertTrue(reorder.isShown()); // the country's config enables reorder
        } finally {
            System.clearProperty("backend.statusStepSeconds");
        }
        Jobs.tap(reorder);

        // checkout shows the re-ordered bucket's total, item count and bill rows, and the payment methods, cash chosen
        CheckOutFragment checkout = waitFor(() -> shown() instanceof CheckOutFragment c && c.paymentMethods != null ? c : null);
        assertNotNull("shown: " + shown(), checkout);
        CheckoutJobsTest.prepTimeRead(checkout);
        assertEquals("OMR 11.02", checkout.tvTotalAmount.getText().toString()); // the order's total, each option as often as taken
        assertEquals("2", checkout.tvTotalItems.getText().toString());
        assertEquals("Subtotal  OMR 11.02|", texts(checkout.llAmountDetailItems));
        assertEquals(1, (int) checkout.selectedMethod.getId());

        Jobs.tap(checkout.clMakePayment);
        OrderStatusFragment status = waitFor(() -> shown() instanceof OrderStatusFragment s && s.orderInfo != null ? s : null);
        assertNotNull("shown: " + shown(), status);
        assertEquals("1 x Family bucket (12 pcs)", ((TextView) status.llItemsContainer.getChildAt(0)).getText().toString());
        assertTrue(!orderId.equals(status.orderInfo.getOrderId()));
    }
    /** Home started by the link, once it shows that screen. */
    private <T extends Fragment> T openLink(String link, Class<T> screen) {
        startHome(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        return waitFor(() -> screen.isInstance(shown()) ? screen.cast(shown()) : null);
    }

    /** App links open their screens from HomeActivity (a submenu and a reward on a cold start too); a pickup link shows the store's sheet, whose confirm opens its menu. */
    @Test
    public void appLinksOpenTheirScreens() throws Exception {
        loggedInWithAnOrder();
        assertNotNull(openLink("brandapp://orderhistory", OrderHistoryFragment.class));
        assertNotNull(openLink("brandapp://trackorder", TrackOrderFragment.class));
        assertNotNull(openLink("brandapp://offers", DealsAndOffersFragment.class));
        openLink("brandapp://submenu?submenuId=2", Fragment.class); // a cold start: the menu opens once the store's categories are in
        assertEquals(2, waitFor(() -> shown() instanceof MenuFragment m ? m : null).requireArguments().getInt("category_id"));
        openLink("brandapp://rewarddetail?rewardId=1", Fragment.class); // once the loyalty sign-in answers: that reward's dialog
        assertNotNull(waitFor(() -> shown() instanceof HomeLoyaltyFragment && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Free fries") ? "" : null));
        openLink("brandregion://reorder?orderid=" + orderId, Fragment.class);
        assertNotNull(waitFor(() -> shown() instanceof CheckOutFragment c && c.paymentMethods != null ? c : null));
        assertNotNull(openLink("brandregion://reorder?orderid=ffffffffffffffffffffffff", HomeFragment.class)); // unknown order
        assertNotNull(waitFor(() -> "Order not found".equals(ShadowToast.getTextOfLatestToast()) ? "" : null));

        openLink("brandapp://pickupHome?storeId=101&type=DINEIN&countryId=OM", Fragment.class);
        Dialog sheet = waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog d && d.isShowing() ? d : null);
        assertNotNull(sheet);
        assertEquals(store.getLocalizedName(), ((TextView) sheet.findViewById(R.id.tv_store_name)).getText().toString());
        Jobs.tap(sheet.findViewById(R.id.btn_confirm));
        assertNotNull(waitFor(() -> shown() instanceof MenuFragment ? shown() : null));
        assertEquals(101, PrefManager.getInstance().getSavedAddress().getStore().getStoreId());
    }
    /** Home's best-seller widget. */
    private View bestSellers() {
        return waitFor(() -> {
            RecyclerView rows = shown() instanceof HomeFragment h && h.getView() != null ? h.rvHome : null;
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                if (rows.getChildViewHolder(rows.getChildAt(i)) instanceof BestSellerViewHolder) {
                    return rows.getChildAt(i);
                }
            }
            return null;
        });
    }

    /** The texts a row shows. */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView t) {
            out.append(t.getText()).append('|');
        }
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                out.append(texts(g.getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Home checks the device's location: where the backend does not deliver it says so, near a saved address it shows
     *  that address. With a store and an order in progress, home shows the backend's widgets to the end (the best sellers
     *  without their prices too), the order in its track-order row; the first two What's new cards (the second, then the
     *  first), their row swiped to each, open their products, and a best seller's "See more" opens that menu category. Reorder:
     *  once the order is delivered, home made again shows it no longer in its track-order row but in its reorder card, whose
     *  Reorder re-orders it into checkout. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, What's new a card at a time
    public void homeChecksTheLocationAndShowsItsWidgetsAndTheLastOrder() throws Exception {
        System.setProperty("backend.statusStepSeconds", "600"); // the order stays in progress
        try {
            loggedIn();
            Jobs.deviceAt(23.589, 58.543); // Ruwi High Street, outside the delivery areas
            startHome(null);
            assertEquals("Sorry, we do not deliver to this location yet", waitFor(() -> ShadowToast.getTextOfLatestToast()));

            AddressADPRepo addresses = new AddressADPRepo(Jobs.data());
            Address saved = Jobs.ok(Jobs.<Address>call(l -> addresses.registerAddress(new RegisterAddressRequest(23.619, 58.487,
                    "Qurum Beach", "Beach Tower", "12", "HOME", "DELIVERY", "DELIVERY", "APP", ""), l)));
            addresses.saveAddressesToDb(List.of(saved), 1); // the account's addresses kept on the device
            Jobs.deviceAt(23.6191, 58.4871);
            startHome(null);
            HomeFragment checked = (HomeFragment) shown();
            assertNotNull(waitFor(() -> "Qurum Beach".contentEquals(checked.tvAdress.getText()) ? "" : null));

            withAStoreAndAnOrder();
            startHome(null);
            HomeFragment home = (HomeFragment) shown();
            assertNotNull(waitFor(() -> home.homeAdapter.getItemCount() == 12 && home.orderHistory != null ? home : null));
            assertEquals(orderId, home.orderHistory.getId());

            RecyclerView rows = home.rvHome;
            String trackOrderRow = null;
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) { // the user scrolls through every widget
                RecyclerView.ViewHolder row = rows.getChildViewHolder(Jobs.rowAt(rows, i));
                trackOrderRow = row instanceof TrackOrderViewHolder ? texts(row.itemView) : trackOrderRow;
            }
            assertTrue(trackOrderRow, trackOrderRow.contains("Order number " + orderNumber));
            View picks = homeRow(BestSellerViewHolder.class, "Popular picks").itemView; // the best sellers without their prices
            assertNotNull(waitFor(() -> texts(picks).contains("3-piece chicken meal|") ? "" : null));

            for (int card : new int[]{1, 0}) { // What's new swiped to each card (bound again after a swipe): a tap opens its product
                View shownCard = Jobs.rowAt(homeRow(WhatsNewViewHolder.class, null).itemView.findViewById(R.id.rv), card);
                String product = ((TextView) shownCard.findViewById(R.id.tv_title)).getText().toString();
                Jobs.tap(shownCard);
                assertNotNull(product, waitFor(() -> shown() instanceof CustomizeItemsFragmentMenu c && c.getView() != null
                        && texts(c.getView()).contains(product) ? c : null));
                Jobs.settled(activity).getOnBackPressedDispatcher().onBackPressed();
            }

            Jobs.tap(((RecyclerView) bestSellers().findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.tv_title)); // opens it
            assertNotNull(waitFor(() -> shown() instanceof CustomizeItemsFragmentMenu ? shown() : null));
            Jobs.settled(activity).getOnBackPressedDispatcher().onBackPressed();
            Jobs.tap(bestSellers().findViewById(R.id.tv_end)); // See more
            Fragment menu = waitFor(() -> shown() instanceof MenuFragment ? shown() : null);
            assertNotNull(menu);
            assertEquals(2, menu.requireArguments().getInt("category_id"));

            System.setProperty("backend.statusStepSeconds", "0.2"); // the order is delivered
            Jobs.settled(activity).getOnBackPressedDispatcher().onBackPressed(); // home made again
            View card = waitFor(() -> texts(homeRow(ReOrderViewHolder.class, "Order again").itemView).contains("Order number " + orderNumber)
                    ? homeRow(ReOrderViewHolder.class, "Order again").itemView : null);
            View trackOrder = homeRow(TrackOrderViewHolder.class, null).itemView; // the delivered order has left the track-order row
            assertFalse(texts(trackOrder), trackOrder.isShown());
            Jobs.tap(card.findViewById(R.id.ll_one_click_reorder)); // one click: re-ordered (cart/re-order) into checkout
            CheckOutFragment checkout = waitFor(() -> shown() instanceof CheckOutFragment c && c.paymentMethods != null ? c : null);
            assertNotNull("shown: " + shown(), checkout);
            assertEquals("1", checkout.tvTotalItems.getText().toString());
            assertEquals("OMR 8.075", checkout.tvTotalAmount.getText().toString());
        } finally {
            System.clearProperty("backend.statusStepSeconds");
        }
    }

    /** A CleverTap native-display message as the SDK hands it to HomeActivity (its keys in custom_kv). */
    private static ArrayList<CleverTapDisplayUnit> displayUnit(String position, String title, String cta) throws Exception {
        JSONObject kv = new JSONObject().put("title", title).put("message", title + " today").put("position", position)
                .put("imageurl", "native/announce.png").put("timeinterval", "30");
        if (cta != null) kv.put("cta", cta);
        ArrayList<CleverTapDisplayUnit> units = new ArrayList<>();
        units.add(CleverTapDisplayUnit.toDisplayUnit(new JSONObject().put("wzrk_id", title).put("type", "custom-key-value")
                .put("content", new JSONArray()).put("custom_kv", kv)));
        return units;
    }

    private CardView shownCard(int id) {
        return waitFor(() -> activity.findViewById(id) instanceof CardView c && c.isShown() ? c : null);
    }

    /** A native-display message shows its card over home; a tap on the card opens its link's screen, and a message at
     *  the bottom closes by its cross. */
    @Test
    public void nativeDisplayMessageOpensItsLinkAndCloses() throws Exception {
        loggedIn();
        startHome(null);
        activity.onDisplayUnitsLoaded(displayUnit("top", "Bucket deal", "brandapp://offers"));
        CardView top = shownCard(R.id.top_nd_msg_view);
        assertNotNull(top);
        assertEquals("Bucket deal|Bucket deal today|", texts(top));
        Jobs.tap(top);
        assertNotNull(waitFor(() -> shown() instanceof DealsAndOffersFragment && !top.isShown() ? "" : null));

        activity.onDisplayUnitsLoaded(displayUnit("bottom", "Free fries", null));
        CardView bottom = shownCard(R.id.bottom_nd_msg_view);
        assertNotNull(bottom);
        Jobs.tap(bottom.findViewById(R.id.iv_close));
        assertNotNull(waitFor(() -> bottom.isShown() ? null : ""));
    }

    /** A tile of home's contactless-delivery row with a web page opens that page in the app; its back arrow returns home. */
    @Test
    public void contactlessTileOpensItsPage() throws Exception {
        loggedIn();
        startHome(null);
        View tile = waitFor(() -> {
            RecyclerView rows = shown() instanceof HomeFragment h && h.getView() != null ? h.rvHome : null;
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                if (rows.getChildViewHolder(rows.getChildAt(i)) instanceof ContactLessViewHolder) {
                    return ((RecyclerView) rows.getChildAt(i).findViewById(R.id.rv)).getChildAt(0);
                }
            }
            return null;
        });
        assertNotNull(tile);
        assertEquals("Left at your door|", texts(tile));
        Jobs.tap(tile);
        ContactLessWebFrament page = waitFor(() -> shown() instanceof ContactLessWebFrament p && p.getView() != null ? p : null);
        assertNotNull("shown: " + shown(), page);
        assertEquals(activity.getString(R.string.contact_less_delivery), page.tvToolbarTitle.getText().toString());
        assertEquals(Jobs.backend().baseUrl() + "content/page/CONTACTLESS_DELIVERY", shadowOf(page.webview).getLastLoadedUrl());
        Jobs.tap(page.ivBack);
        assertNotNull(waitFor(() -> shown() instanceof HomeFragment ? "" : null));
    }

    /** Home's row of that kind (and title), swiped to. */
    private RecyclerView.ViewHolder homeRow(Class<?> kind, String title) {
        return waitFor(() -> {
            RecyclerView rows = shown() instanceof HomeFragment h && h.getView() != null ? h.rvHome : null;
            for (int i = 0; rows != null && i < rows.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = rows.getChildViewHolder(Jobs.rowAt(rows, i));
                if (kind.isInstance(row) && (title == null || texts(row.itemView).contains(title + "|"))) return row;
            }
            return null;
        });
    }

    /** The video screen home started, opened as the system opens it, playing that video. */
    private VideoActivity playing(String video) throws Exception {
        Intent start = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(VideoActivity.class.getName(), start.getComponent().getClassName());
        VideoActivity screen = Jobs.open(Robolectric.buildActivity(VideoActivity.class, start)).get();
        assertEquals(Jobs.backend().baseUrl() + video, screen.player.getCurrentMediaItem().localConfiguration.uri.toString());
        return screen;
    }

    /** The play icon of home's video row opens the video screen on the row's video; its back arrow closes it and home is
     *  shown again; the banner whose action is a video opens that video. */
    @Test
    public void theVideoRowAndAVideoBannerPlayTheirVideos() throws Exception {
        loggedIn();
        startHome(null);
        Jobs.tap(homeRow(VideoViewHolder.class, null).itemView.findViewById(R.id.iv_youtube_icon));
        VideoActivity video = playing("videos/kitchen.mp4");
        Jobs.tap(video.findViewById(R.id.iv_back));
        assertTrue(video.isFinishing());
        Intent back = shadowOf(video).getNextStartedActivity();
        assertEquals("BACK_FROM_VIDEO", back.getAction());
        startHome(back);
        assertTrue(shown() instanceof HomeFragment);

        Jobs.tap(homeRow(BannerViewHolder.class, "Our new advert").itemView.findViewById(R.id.image));
        playing("videos/advert.mp4");
    }

    /** Home's large banner of two pictures advances them on a timer; bound again with one picture, that timer stops. */
    @Test
    public void aLargeBannerBoundAgainWithOnePictureStopsItsAutoScroll() throws Exception {
        loggedIn();
        startHome(null);
        AppComponent.getInstance().prefManager.prefs.edit().putBoolean("BANNER_AUTO_SCROLL", true)
                .putLong("BANNER_AUTO_SCROLL_TIME", 5).commit();
        HomeExclusiveOfferAdapter banner = new HomeExclusiveOfferAdapter(
                activity.getLayoutInflater().inflate(R.layout.layout_exclusive_offers, null), null, activity);
        HomeJsonData data = new HomeJsonData();
        data.setTitle("Exclusive offers");
        data.setMedia(List.of(new Medium(), new Medium()));
        HomeWidgets widget = new HomeWidgets();
        widget.setHomeWidget(data);
        banner.bind(widget, null);
        Timer twoPictures = banner.autoScrollTimer;
        data.setMedia(List.of(new Medium()));
        banner.bind(widget, null);
        assertThrows(IllegalStateException.class, () -> twoPictures.schedule(new TimerTask() { // a cancelled timer
            public void run() { }
        }, 0));
    }

    /** An account with no addresses: a null list saves nothing and does not crash the caller. */
    @Test
    public void aNullAddressListSavesNothing() {
        new AddressADPRepo(Jobs.data()).saveAddressesToDb((List<Address>) null, 1);
    }

    /** The server's time asked while the device is offline: the asker gets the failure. */
    @Test
    public void theServerTimeAskedOfflineFails() throws Exception {
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort(); // nothing listens there once closed
        }
        ApiManager api = Jobs.data().getApiManager();
        Field client = ApiManager.class.getDeclaredField("apiClient");
        client.setAccessible(true);
        Object online = client.get(api);
        client.set(api, new Retrofit.Builder().baseUrl("http://127.0.0.1:" + closed + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiClient.class));
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Disposable asked = null;
        try {
            asked = new HomeAdpRepo(Jobs.data()).getServerUTCTime().subscribe(r -> { }, failure::set);
            assertTrue(Jobs.await(failure::get) instanceof IOException);
        } finally {
            if (asked != null) asked.dispose();
            client.set(api, online);
        }
    }
}
