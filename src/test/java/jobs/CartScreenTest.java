package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.google.gson.Gson;
import com.sydevan.me.data.preference.PrefManager;
import com.kfc.oman.R;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.location.addlocation.CarhopFragment;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.dpod.PriceConfigModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/** The cart screen and the carhop store choice, opened from HomeActivity against the backend stand-in. */
public class CartScreenTest extends ScreenJobTest {

    private ActivityController<HomeActivity> home;

    /** The screens stop observing the shared cart table, which later tests change. */
    @After
    public void closeHome() {
        home.pause().stop().destroy();
    }

    private static <T> T shown(Supplier<T> value) {
        return Jobs.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return value.get();
        });
    }

    /** A bucket in the cart for pickup at store 101: the cart shows the total the backend billed; emptied, it shows the empty cart. */
    @Test
    public void theCartShowsTheBackendsTotalAndThenItsEmptying() throws Exception {
        PrefManager.getInstance().preferences.edit()
                .putString("savedAddress", "{\"store\":{\"storeId\":101,\"addressSubType\":\"STORE\"},\"deliveryType\":1}").apply();
        CartTable row = new CartTable();
        row.setProductId(203);
        row.setQuantity(1);
        row.setSellingPrice(8.5f);
        row.setName("Bucket");
        row.setProductTypeId("simple");
        row.setCountry("OM");
        row.setPrimaryId();
        Thread insert = new Thread(() -> Jobs.data().getDBManager().getCartTableDao().insert(row));
        insert.start();
        insert.join();

        home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = home.get();
        activity.openCartScreen();
        CartFragment cart = shown(() -> (CartFragment) activity.getSupportFragmentManager().findFragmentByTag("CartFragment"));
        shown(() -> cart.cartValidation);
        float total = cart.cartValidation.getAmounts().stream().filter(a -> "TOTAL".equals(a.getType())).findFirst().get().getAmount();
        assertTrue(cart.tvPrice.getText().toString().contains(String.format(Locale.ENGLISH, "%.2f", total)));

        activity.homeViewModel.clearCart();
        shown(() -> cart.clEmptyErrorContainer.getVisibility() == View.VISIBLE ? true : null);
    }

    /** Carhop at store 101 with a car number: the store is registered as the carhop pickup carrying the car number, and home shows it. */
    @Test
    public void aCarhopStoreIsRegisteredWithTheCarNumber() throws Exception {
        Jobs.login("92000031");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION); // home, not the permission screen
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = home.get();
        activity.openCarhop(false, false, false);
        CarhopFragment carhop = shown(() -> (CarhopFragment) activity.getSupportFragmentManager().findFragmentByTag("CarhopFragment"));
        shown(() -> carhop.filteredPickupLocations == null || carhop.filteredPickupLocations.isEmpty() ? null : true);
        carhop.viewModel.setPriceConfig(new Gson().fromJson("{\"priceConfig\":\"PC-STORE\"}", PriceConfigModel.class)); // the store chosen before
        Store store = carhop.filteredPickupLocations.get(0).getStores().stream().filter(s -> s.getStoreId() == 101).findFirst().get();
        carhop.setSelectedStore(store);
        carhop.tvDeliveryInstructions.setText("CAR 1234");
        carhop.btnPickupProceed.performClick();

        SavedAddress saved = shown(() -> {
            SavedAddress a = PrefManager.getInstance().getSavedAddress();
            return a != null && a.getStore() != null && "CARHOP".equals(a.getStore().getAddressSubType()) ? a : null;
        });
        assertEquals(101, saved.getStore().getStoreId());
        assertEquals("CAR 1234", saved.getStore().getDeliveryInstructions());
        HomeFragment h = shown(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof HomeFragment
                ? (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) : null);
        assertEquals(store.getLocalizedName(), h.tvAdress.getText().toString());
    }
}
