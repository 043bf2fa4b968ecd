package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kfc.oman.R;
import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.orderstatus.OrderStatusFragment;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.checkoutapi.MethodsData;
import com.torlevex.api.model.savedcards.SavedCard;
import com.torlevex.api.model.order.OrderHistoryResponse;
import com.torlevex.api.repo.LocationADPRepo;
import com.torlevex.api.repo.MenuADPRepo;
import com.torlevex.api.repo.OrderAdpRepo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.AppConfigWrapper;
import app.core.data.util.tracking.analytics.CartRepository;
import app.core.data.util.tracking.analytics.LocationViewModel;
import app.core.data.util.tracking.analytics.MainViewModel;
import app.core.data.util.tracking.analytics.UserRepository;
import app.core.data.util.tracking.analytics.MenuViewModel;
import app.core.data.util.tracking.analytics.ProductViewModelFactory;
import app.core.data.util.tracking.analytics.ViewModelLoader;

import java.util.List;

import com.google.android.gms.wallet.AutoResolveHelper;

/** Issue 10, 3 and 20: checkout opened from the cart, paid in cash or with Google Pay; the order status moves on (J14). */
public class CheckoutJobsTest extends ScreenJobTest {

    static HomeActivity activity;

    /** J14: the status moves on with the polls; at READY the pickup order asks "did you collect"; No hides it for the polls after. */
    @Test
    public void theCartProceedsToCheckoutAndACashOrderShowsItsStatusMovingOn() throws Exception {
        System.setProperty("backend.statusStepSeconds", "4");
        try {
            CheckOutFragment checkout = checkoutFromCart("92000101");
            assertTrue(checkout.tvTotalAmount.getText().toString().endsWith(" 24.225")); // 3 x 8.5 at the store price (95 %)
            assertEquals(3, checkout.paymentMethods.size());
            assertEquals(1, (int) checkout.selectedMethod.getId()); // cash, the backend's default

            Jobs.tap(checkout.clMakePayment);
            OrderStatusFragment status = Jobs.await(() -> shown() instanceof OrderStatusFragment s && s.orderInfo != null ? s : null);
            assertEquals(1, orders().getOrderList().size());
            assertEquals("3 x Family bucket (12 pcs)", ((TextView) status.llItemsContainer.getChildAt(0)).getText().toString());
            Jobs.await(() -> { // the status poll, at the interval the backend asks for, moves on
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                return !"CONFIRMED".equals(status.tvStatus.getText().toString()) ? true : null;
            });
            Jobs.shown(() -> status.layoutDidYouCollectYourOrder.isShown() ? true : null);
            Jobs.tap(status.btnNoOrderNotDelivered);
            Jobs.idle(1000); // polls 2-3 s apart on the app's clock, the order still READY at the backend
            assertEquals("READY", status.tvStatus.getText().toString());
            assertFalse(status.layoutDidYouCollectYourOrder.isShown());
            assertTrue(status.layoutConnectCallStore.isShown());
        } finally {
            System.clearProperty("backend.statusStepSeconds");
        }
    }

    @Test
    public void googlePayPlacesTheOrderOnlyOncePaid() throws Exception {
        CheckOutFragment checkout = checkoutFromCart("92000102");

        pay(checkout, checkout.googlePayMethod, null); // the payment sheet: Google Pay, whose sheet comes back cancelled
        Jobs.await(() -> checkout.paymentType == 0 ? true : null);
        assertTrue(shown() instanceof CheckOutFragment);
        assertTrue(orders().getOrderList().isEmpty());

        AutoResolveHelper.answerPaidForTest("{\"apiVersion\":2,\"apiVersionMinor\":0,\"paymentMethodData\":{\"type\":\"CARD\","
                + "\"tokenizationData\":{\"type\":\"PAYMENT_GATEWAY\",\"token\":\"tok-1\"}}}");
        Jobs.tap(checkout.clMakePayment);
        Jobs.await(() -> shown() instanceof OrderStatusFragment ? true : null);
        assertEquals(1, orders().getOrderList().size());
    }

    /** The payment sheet (tv_pay_using): taps the method's row, or the saved card's, then the sheet's button. */
    static void pay(CheckOutFragment checkout, MethodsData method, SavedCard card) {
        Jobs.tap(checkout.tvPayUsing);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((BottomSheetDialog) sheet).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED); // the user drags the sheet up
        Jobs.idle(300);
        RecyclerView rows = sheet.findViewById(card != null ? R.id.rv_save_cards : R.id.rv_payment_options);
        int index = card != null ? checkout.paymentOption.getUserCards().indexOf(card) : checkout.paymentMethods.indexOf(method);
        rows.scrollToPosition(index); // the user scrolls to the row
        android.view.View row = Jobs.await(() -> rows.findViewHolderForAdapterPosition(index)).itemView;
        if (card == null) assertEquals(method.getName(), ((TextView) row.findViewById(R.id.tv_name)).getText().toString()); // named from the country's constants
        Jobs.tap(card != null ? row.findViewById(R.id.iv_card) : row);
        Jobs.tap(sheet.findViewById(R.id.btn_pay));
        ShadowLooper.idleMainLooper();
    }

    static Object clicksOn() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            return f.get(null);
        } catch (Exception e) {
            return e;
        }
    }

    static String hit(android.view.View root, android.view.View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        StringBuilder b = new StringBuilder();
        java.util.ArrayDeque<android.view.View> q = new java.util.ArrayDeque<>(List.of(root));
        while (!q.isEmpty()) {
            android.view.View v = q.poll();
            if (!v.isShown()) continue;
            int[] p = new int[2];
            v.getLocationInWindow(p);
            if (x < p[0] || y < p[1] || x >= p[0] + v.getWidth() || y >= p[1] + v.getHeight()) continue;
            if (v.isClickable()) b.append(v.getClass().getSimpleName()).append('#').append(v.getId()).append(' ');
            for (int i = 0; v instanceof android.view.ViewGroup g && i < g.getChildCount(); i++) q.add(g.getChildAt(i));
        }
        return b.toString();
    }

    static String dialogTexts(android.view.View v) {
        if (v instanceof TextView t) return t.getText() + "|";
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof android.view.ViewGroup g && i < g.getChildCount(); i++) b.append(dialogTexts(g.getChildAt(i)));
        return b.toString();
    }

    static Fragment shown() {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    static OrderHistoryResponse orders() {
        return Jobs.ok(Jobs.call(l -> new OrderAdpRepo(Jobs.data()).getOrderHistoryApi(1, 1, l)));
    }

    /** A logged-in user with three buckets in the cart for pickup at store 101 goes from the cart to checkout. */
    static CheckOutFragment checkoutFromCart(String phone) throws Exception {
        CartFragment cart = cartWithBuckets(phone);
        Jobs.tap(cart.clViewCart); // Place order
        try {
            return prepTimeRead(Jobs.await(() -> shown() instanceof CheckOutFragment c && c.paymentMethods != null ? c : null));
        } catch (AssertionError e) {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            throw new AssertionError("shown: " + shown() + ", toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                    + " dialog: " + (d == null ? null : d.isShowing() + " " + d.getClass() + " " + dialogTexts(d.getWindow().getDecorView()))
                    + " clicks=" + clicksOn() + " liveItems=" + AppComponent.getInstance().getCartStore().getCartItems().getValue()
                    + " hit=" + hit(cart.clViewCart.getRootView(), cart.clViewCart)
                    + " enabled=" + cart.clViewCart.isEnabled() + " amounts=" + cart.amounts + " retry=" + cart.retryRequired + " loading=" + cart.loadingInProgress + " coupon=" + cart.couponCode, e);
        }
    }

    /** A pickup's checkout opens under its preparation-time sheet: the user reads it and taps Continue. */
    static CheckOutFragment prepTimeRead(CheckOutFragment checkout) {
        Dialog sheet = Jobs.shown(() -> checkout.nonDeliveryCheckoutSheet != null && checkout.nonDeliveryCheckoutSheet.getDialog() != null
                && checkout.nonDeliveryCheckoutSheet.getDialog().isShowing() ? checkout.nonDeliveryCheckoutSheet.getDialog() : null);
        Jobs.tap(sheet.findViewById(R.id.btn_continue));
        Jobs.shown(() -> sheet.isShowing() ? null : true);
        return checkout;
    }

    /** A logged-in user (the splash's config and the country's settings stored) with three buckets in the cart for pickup
     *  at store 101, on the cart screen. */
    static CartFragment cartWithBuckets(String phone) throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity = Jobs.open(Robolectric.buildActivity(HomeActivity.class)).get();
        PrefManager prefs = PrefManager.getInstance();
        prefs.saveUser(Jobs.login(phone));
        prefs.setLoggedIn(true);
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig(); // as the splash does
        Jobs.await(() -> prefs.preferences.getBoolean("SHOW_DELIVERY_INSTRUCTIONS", false) ? true : null); // the country's settings
        Store store = Jobs.ok(Jobs.<Store>call(l -> new LocationADPRepo(Jobs.data()).getStoreById("101", null, l)));
        prefs.clearSavedAddress();
        store.setAddressType("PICKUP"); // as the pickup screen marks the store it registers
        store.setAddressSubType("STORE");
        new LocationViewModel(new AppConfigWrapper(AppComponent.getInstance())).registerStore2(store, 1, "PICKUP");
        Jobs.await(prefs::getSavedAddress);
        ProductDbDto bucket = new MenuADPRepo(Jobs.data()).getProductDetail(203, 1, "KFC", "En", "MC-1", 1).blockingFirst().getData();
        // three taps on the menu's add button (a pickup order starts at 23 OMR)
        MenuViewModel menu = new ViewModelLoader(activity, new ProductViewModelFactory(new CartRepository(AppComponent.getInstance())))
                .get(MenuViewModel.class);
        LiveData<List<CartTable>> cartItems = AppComponent.getInstance().getCartStore().getCartItems();
        cartItems.observeForever(items -> { });
        for (int taps = 1; taps <= 3; taps++) {
            menu.updateCart(bucket, new QuantityChange(1, true), null);
            int quantity = taps;
            Jobs.await(() -> cartItems.getValue() != null
                    && cartItems.getValue().stream().mapToInt(CartTable::getQuantity).sum() == quantity ? true : null);
        }
        activity.openCartScreen();
        Jobs.idle(1000); // the cart's rows arrive and are validated, as a user reads the cart
        return Jobs.await(() -> shown() instanceof CartFragment c && c.cartValidation != null && !c.loadingInProgress
                && !c.skipNextUpdate && c.clViewCart.isEnabled() ? c : null); // settled: Place order is active
    }
}
