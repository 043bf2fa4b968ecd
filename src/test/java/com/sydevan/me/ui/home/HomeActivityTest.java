/*
 * Launches HomeActivity with a pickupHome deep link while logged out. It checks that the activity
 * forwards to SplashActivity with a data bundle holding link type 13, then finishes itself.
 */
package com.sydevan.me.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.onboarding.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void aPickupLinkWhileLoggedOutGoesThroughTheSplash() {
        // Login state is read from preferences, so it has to be set before the activity is built.
        PrefManager.getInstance().setLoggedIn(false);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://pickupHome?storeId=12&type=STORE&countryId=OM"));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, link).setup().get();

        // getNextStartedActivity returns the intent recorded by startActivity; no activity is
        // actually launched.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        Bundle data = next.getBundleExtra("data");
        // 13 is the type code expected for this link. The storeId, type and countryId query values
        // are not checked here.
        assertEquals(13, data.getInt("linkType"));
        assertTrue(activity.isFinishing());
    }
}
