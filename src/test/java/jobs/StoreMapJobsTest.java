package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.MainViewModel;
import app.core.data.util.tracking.analytics.UserRepository;

/** J7 with the country's map-based store selection on: pickup opens the store map, a store marker is tapped. */
public class StoreMapJobsTest extends ScreenJobTest {

    private ActivityController<HomeActivity> home;

    @Before
    public void loggedInInQurum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainViewModel.setSavedAddressCount(null);
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig();
        Jobs.await(() -> PrefManager.getInstance().getAddressTypeConfigs());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.618);
        here.setLongitude(58.480);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
    }

    @After
    public void closeHome() {
        if (home != null) home.pause().stop().destroy();
    }

    private static Fragment top(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    /** The country's map-based store selection on (IS_MAP_ENABLE, as the country config writer stores it): Pickup, Map view, the stores as
     *  markers, a tap on the Qurum store's marker selects it, Proceed ends on home with that store. */
    @Test
    public void aStoreMarkerTappedOnTheMapEndsOnHomeWithThatStore() throws Exception {
        Jobs.login("93000191");
        PrefManager.getInstance().setLoggedIn(true);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = home.get();
        HomeFragment h = Jobs.shown(() -> top(activity) instanceof HomeFragment && !((HomeFragment) top(activity)).addressSubTypes.isEmpty()
                ? (HomeFragment) top(activity) : null);
        PrefManager.getInstance().preferences.edit().putBoolean("IS_MAP_ENABLE", true).apply();
        for (int i = 0; i < h.addressSubTypes.size(); i++) {
            if ("STORE".equals(h.addressSubTypes.get(i).getType())) h.tbDeliveryType.getTabAt(i).view.performClick();
        }
        DeliveryPickupFragment pickup = Jobs.shown(() -> top(activity) instanceof DeliveryPickupFragment && top(activity).getView() != null
                ? (DeliveryPickupFragment) top(activity) : null);

        pickup.requireView().findViewById(R.id.mapViewContainer).performClick(); // Map view
        MapStoreSelectionFragment map = Jobs.shown(() -> {
            Fragment f = pickup.getChildFragmentManager().findFragmentById(R.id.frame_storemap_container);
            return f instanceof MapStoreSelectionFragment && f.getView() != null ? (MapStoreSelectionFragment) f : null;
        });
        GoogleMap google = Jobs.shown(() -> map.getMap() != null && map.getDistanceFormatter().getClusterHolder() != null
                && map.getDistanceFormatter().getMarkerMap().size() == 4 ? map.getMap().googleMap : null);
        assertEquals(new HashSet<>(google.markersForTest()), new HashSet<>(map.getDistanceFormatter().getMarkerMap().values()));
        Marker qurum = map.getDistanceFormatter().getMarkerMap().get(101);
        assertTrue(google.tapMarkerForTest(qurum));
        Jobs.shown(() -> map.getSelectedStore() != null && map.getSelectedStore().getStoreId() == 101
                && map.requireView().findViewById(R.id.btn_proceed).isShown() && map.requireView().findViewById(R.id.btn_proceed).isEnabled() ? true : null);
        map.requireView().findViewById(R.id.btn_proceed).performClick();

        HomeFragment after = Jobs.shown(() -> top(activity) instanceof HomeFragment
                && activity.getSupportFragmentManager().getBackStackEntryCount() == 0 ? (HomeFragment) top(activity) : null);
        Jobs.shown(() -> "Qurum store".contentEquals(after.tvAdress.getText()) ? true : null);
        assertEquals("101", String.valueOf(PrefManager.getInstance().preferences.getAll().get("STORE_ID")));
    }
}
