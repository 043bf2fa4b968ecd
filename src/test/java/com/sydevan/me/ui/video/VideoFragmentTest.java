/*
 * Hosts VideoFragment in an activity that implements its Host interface and passes a video address
 * under the video_url argument. It checks that the fragment's player has that address as its
 * current media item.
 */
package com.sydevan.me.ui.video;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    /**
     * The class declares no methods, which compiles only because Host has none that a concrete
     * class must implement.
     */
    public static class HostActivity extends AppCompatActivity implements VideoFragment.Host {
    }

    /** The fragment plays the video whose address it was given, under the same key the video screen reads. */
    @Test
    public void playsTheVideoItWasGiven() {
        AppCompatActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString("video_url", "https://cdn.example/promo.mp4");
        fragment.setArguments(args);
        // commitNow runs the fragment's lifecycle synchronously, so the player exists and holds
        // its media item before the assertion.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The uri inside the current item's localConfiguration must match the argument string
        // exactly.
        assertEquals("https://cdn.example/promo.mp4", fragment.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
