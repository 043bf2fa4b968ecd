package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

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
import app.core.data.util.tracking.analytics.MenuViewModel;
import app.core.data.util.tracking.analytics.ProductViewModelFactory;
import app.core.data.util.tracking.analytics.ViewModelLoader;

import java.util.List;

import com.google.android.gms.wallet.AutoResolveHelper;

/** Issue 10 and 3: checkout opened from the cart, paid in cash or with Google Pay. */
public class CheckoutJobsTest extends ScreenJobTest {

    private HomeActivity activity;

    @Test
    public void theCartProceedsToCheckoutAndACashOrderShowsItsStatus() throws Exception {
        CheckOutFragment checkout = checkoutFromCart("92000101");
        assertTrue(checkout.tvTotalAmount.getText().toString().endsWith(" 24.225")); // 3 x 8.5 at the store price (95 %)
        assertEquals(3, checkout.paymentMethods.size());
        assertEquals(1, (int) checkout.selectedMethod.getId()); // cash, the backend's default

        checkout.clMakePayment.performClick();
        Jobs.await(() -> shown() instanceof OrderStatusFragment ? true : null);
        assertEquals(1, orders().getOrderList().size());
    }

    @Test
    public void googlePayPlacesTheOrderOnlyOncePaid() throws Exception {
        CheckOutFragment checkout = checkoutFromCart("92000102");

        checkout.tvPayUsing.performClick(); // the payment sheet: Google Pay, whose sheet comes back cancelled
        ListView methods = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        methods.performItemClick(null, checkout.paymentMethods.indexOf(checkout.googlePayMethod), 0);
        Jobs.await(() -> checkout.paymentType == 0 ? true : null);
        assertTrue(shown() instanceof CheckOutFragment);
        assertTrue(orders().getOrderList().isEmpty());

        AutoResolveHelper.answerPaidForTest("{\"apiVersion\":2,\"apiVersionMinor\":0,\"paymentMethodData\":{\"type\":\"CARD\","
                + "\"tokenizationData\":{\"type\":\"PAYMENT_GATEWAY\",\"token\":\"tok-1\"}}}");
        checkout.clMakePayment.performClick();
        Jobs.await(() -> shown() instanceof OrderStatusFragment ? true : null);
        assertEquals(1, orders().getOrderList().size());
    }

    private Fragment shown() {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    private static OrderHistoryResponse orders() {
        return Jobs.ok(Jobs.call(l -> new OrderAdpRepo(Jobs.data()).getOrderHistoryApi(1, 1, l)));
    }

    /** A logged-in user with three buckets in the cart for pickup at store 101 goes from the cart to checkout. */
    private CheckOutFragment checkoutFromCart(String phone) throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PrefManager prefs = PrefManager.getInstance();
        prefs.saveUser(Jobs.login(phone));
        prefs.setLoggedIn(true);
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
        CartFragment cart = Jobs.await(() -> shown() instanceof CartFragment c && c.cartValidation != null
                && !c.loadingInProgress ? c : null);
        cart.clViewCart.performClick();
        return Jobs.await(() -> shown() instanceof CheckOutFragment c && c.paymentMethods != null ? c : null);
    }
}
