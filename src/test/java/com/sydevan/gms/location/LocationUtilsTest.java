/*
 * Grants location permissions, places a fix in the shadow LocationManager and checks LocationUtils
 * in three phases: a one-off requestLocation delivering that fix once, requestLocationUpdates
 * delivering the held fix and then a newer one, and stopLocationUpdates ending delivery. Each
 * phase goes through getInstance(activity), so the stop call is expected to end the updates
 * started in the second phase.
 */
package com.sydevan.gms.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import app.core.data.util.tracking.analytics.OnStoreSelectListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The device-location job: LocationUtils answers, through the fused provider, with the fix the LocationManager holds. */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {

    @Test
    public void fixesAreTheOnesTheLocationManagerHolds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The first fix is set before any listener exists, so the one-off request has to answer
        // with the held location rather than wait for a new one.
        shadowOf(manager).simulateLocation(fix(23.597, 58.424));

        List<Location> once = new ArrayList<>();
        LocationUtils.getInstance(activity).requestLocation(new OnStoreSelectListener() {
            @Override
            public void onLocationChanged(Location location) {
                once.add(location);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, once.size());
        assertEquals(23.597, once.get(0).getLatitude(), 1e-9);
        assertEquals(58.424, once.get(0).getLongitude(), 1e-9);

        List<Location> updates = new ArrayList<>();
        LocationUtils.getInstance(activity).requestLocationUpdates(new OnStoreSelectListener() {
            @Override
            public void onLocationChanged(Location location) {
                updates.add(location);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow clock moves 10 seconds before each new fix, so the fix built next is stamped
        // with a later elapsed-realtime than the one before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        shadowOf(manager).simulateLocation(fix(23.619, 58.487));
        shadowOf(Looper.getMainLooper()).idle();
        // The first update is the held fix and the last is the new one; how many arrive in between
        // is not fixed, so only the ends are checked.
        assertEquals(58.424, updates.get(0).getLongitude(), 1e-9);
        assertEquals(58.487, updates.get(updates.size() - 1).getLongitude(), 1e-9);

        // The count is taken before stopping, so any later delivery would show up as growth.
        int received = updates.size();
        LocationUtils.getInstance(activity).stopLocationUpdates();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        shadowOf(manager).simulateLocation(fix(23.675, 58.192));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(received, updates.size());
    }

    /**
     * Each fix is stamped with the clocks at the moment it is built, which is why it is built
     * after the clock is advanced.
     */
    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
