package com.sydevan.me.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.pelrolia.sdk.presentation.pelrolia_home.ui.HomeLoyaltyFragment;
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.ui.home.location.dinein.DineInFragment;
import com.sydevan.me.ui.home.profile.ProfileFragment;
import com.sydevan.me.ui.home.profile.favorite.MyFavoriteProductFragment;
import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment;
import com.sydevan.me.ui.home.profile.savedcards.SavedCardsFragment;
import com.sydevan.me.ui.orderstatus.OrderStatusFragment;
import com.sydevan.me.ui.search.SearchItemFragment;

import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.onboarding.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private Fragment shownFragment(HomeActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    @Test
    public void startsOnTheHomeScreen() {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        Fragment fragment = shownFragment(activity);
        assertTrue(fragment instanceof HomeFragment);
        assertNotNull(((HomeFragment) fragment).rvHome.getAdapter());
    }

    @Test
    public void aPickupLinkWhileLoggedOutGoesThroughTheSplash() {
        PrefManager.getInstance().setLoggedIn(false);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://pickupHome?storeId=12&type=STORE&countryId=OM"));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, link).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        Bundle data = next.getBundleExtra("data");
        assertEquals(13, data.getInt("linkType"));
        assertTrue(activity.isFinishing());
    }

    /** Each screen opens from the call that the home screen, side menu, rewards entry and placed order make (the menu, cart,
     *  carhop, order history and track order: jobs/OrderingScreensTest, jobs/CartScreenTest). */
    @Test
    public void theOrderingAndAccountScreensOpenFromHome() {
        PrefManager.getInstance().setLoggedIn(true);
        Map<Class<? extends Fragment>, Consumer<HomeActivity>> screens = new LinkedHashMap<>();
        screens.put(OrderStatusFragment.class, a -> a.showOrderStatus("ORD-1", false, false));
        screens.put(LocationFragment.class, HomeActivity::openDeliveryAddress);
        screens.put(DeliveryPickupFragment.class, a -> a.openDefaultPickup(false, false));
        screens.put(DineInFragment.class, a -> a.openDineIn(false, false, false));
        screens.put(ProfileFragment.class, HomeActivity::openProfile);
        screens.put(SavedCardsFragment.class, HomeActivity::openSavedCards);
        screens.put(MyAddressesFragment.class, HomeActivity::openMyAddresses);
        screens.put(MyFavoriteProductFragment.class, HomeActivity::openFavorites);
        screens.put(SearchItemFragment.class, HomeActivity::openSearch);
        screens.put(HomeLoyaltyFragment.class, a -> a.openLoyaltyHome(null, false));
        for (Map.Entry<Class<? extends Fragment>, Consumer<HomeActivity>> screen : screens.entrySet()) {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            screen.getValue().accept(activity);
            shadowOf(Looper.getMainLooper()).idle();
            boolean shown = false;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                shown |= screen.getKey().isInstance(fragment) && fragment.getView() != null;
            }
            assertTrue(screen.getKey().getSimpleName(), shown);
        }
    }
}
