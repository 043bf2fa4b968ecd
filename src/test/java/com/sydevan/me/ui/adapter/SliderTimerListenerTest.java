/*
 * Ticks SliderTimerListener once for a home slider holder whose chronometer base lies a fixed span
 * in the future. It then checks the countdown text, built from localized strings, which folds
 * whole days into the hour figure.
 */
package com.sydevan.me.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kfc.oman.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.data.util.tracking.analytics.Localizer;

@RunWith(RobolectricTestRunner.class)
public class SliderTimerListenerTest {

    /** A home slide ending in 1 day 2 h 3 min 4 s counts down from 26 hours, not 2. */
    @Test
    public void aSlideEndingInMoreThanADayShowsItsDaysAsHours() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View item = LayoutInflater.from(activity).inflate(R.layout.item_home_slider, null, false);
        HomeImageSliderAdapter.SliderViewHolder holder = new HomeImageSliderAdapter.SliderViewHolder(item);
        // 93,784,000 ms is 93,784 s: 86,400 s for one day, plus 7,200 s, 180 s and 4 s. That
        // totals 26 h 3 min 4 s.
        holder.tvTimer.setBase(SystemClock.elapsedRealtime() + 93_784_000L);
        // The adapter gets a null first argument. Position 0 and a single tick are enough to write
        // tvTimerText.
        new SliderTimerListener(new HomeImageSliderAdapter(null, activity), holder, 0).onChronometerTick(holder.tvTimer);
        Localizer strings = Localizer.getInstance(activity);
        // The expected string puts a space before each number and none between a number and its
        // unit string, as in the hour figure 26 followed by the hour text.
        assertEquals(strings.getString(R.string.ends_in) + " 26" + strings.getString(R.string.hour) + " 3"
                        + strings.getString(R.string.minute) + " 4" + strings.getString(R.string.second),
                holder.tvTimerText.getText().toString());
    }
}
