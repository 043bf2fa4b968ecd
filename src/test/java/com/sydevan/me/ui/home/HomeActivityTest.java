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

import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.onboarding.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
