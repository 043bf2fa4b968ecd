package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.gson.Gson;
import com.sydevan.me.data.preference.PrefManager;
import com.kfc.oman.R;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.location.addlocation.CarhopFragment;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.dpod.PriceConfigModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.MainViewModel;
import app.core.data.util.tracking.analytics.UserRepository;


/** The carhop store choice, opened from HomeActivity against the backend stand-in (the cart's own test is MenuJobsTest's). */
public class CartScreenTest extends ScreenJobTest {

    private ActivityController<HomeActivity> home;

    /** The screens stop observing the shared cart table, which later tests change. */
    @After
    public void closeHome() {
        home.pause().stop().destroy();
    }

    /** Carhop at store 101: Proceed without a car number asks for it; with one, the store is registered as the carhop pickup carrying
     *  the car number, and home shows it. */
    @Test
    public void aCarhopStoreIsRegisteredWithTheCarNumber() throws Exception {
        Jobs.login("92000031");
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig(); // as the splash leaves it
        Jobs.await(() -> PrefManager.getInstance().getAddressTypeConfigs());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION); // home, not the permission screen
        home = Jobs.open(Robolectric.buildActivity(HomeActivity.class));
        HomeActivity activity = home.get();
        Jobs.shown(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof HomeFragment h
                && !h.addressSubTypes.isEmpty() ? true : null); // home with its order-mode tabs
        CarhopFragment carhop = LocationJobsTest.tab(activity, "CARHOP", CarhopFragment.class);
        Jobs.shown(() -> carhop.filteredPickupLocations == null || carhop.filteredPickupLocations.isEmpty() ? null : true);
        carhop.viewModel.setPriceConfig(new Gson().fromJson("{\"priceConfig\":\"PC-STORE\"}", PriceConfigModel.class)); // the store chosen before
        LocationJobsTest.pick(LocationJobsTest.input(carhop.requireView().findViewById(R.id.et_city_auto)), "Muscat");
        LocationJobsTest.pick(LocationJobsTest.input(carhop.requireView().findViewById(R.id.et_store_auto)), "Qurum store");
        Jobs.tap(carhop.btnPickupProceed); // no car number yet: the screen asks for it and stays
        assertEquals("Please enter your car number", String.valueOf(Jobs.shown(() -> carhop.tilDeliveryInstructions.getError())));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof CarhopFragment);
        LocationJobsTest.type(carhop.tvDeliveryInstructions, "CAR 1234");
        Jobs.tap(carhop.btnPickupProceed);

        SavedAddress saved = Jobs.shown(() -> {
            SavedAddress a = PrefManager.getInstance().getSavedAddress();
            return a != null && a.getStore() != null && "CARHOP".equals(a.getStore().getAddressSubType()) ? a : null;
        });
        assertEquals(101, saved.getStore().getStoreId());
        assertEquals("CAR 1234", saved.getStore().getDeliveryInstructions());
        HomeFragment h = Jobs.shown(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof HomeFragment
                ? (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) : null);
        assertEquals("Qurum store", h.tvAdress.getText().toString());
    }
}
