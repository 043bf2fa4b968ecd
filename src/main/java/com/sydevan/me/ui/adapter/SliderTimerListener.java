/*
 * Counts down the timer on one slide of the home image slider. On each chronometer tick it works
 * out the time left. At zero or below it stops the timer and drops the slide from the adapter's
 * list; otherwise the label shows the hours, minutes and seconds that remain.
 */
package com.sydevan.me.ui.adapter;

import android.os.SystemClock;
import android.widget.Chronometer;

import com.sydevan.me.App;
import com.kfc.oman.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.core.data.util.tracking.analytics.Localizer;

public final class SliderTimerListener implements Chronometer.OnChronometerTickListener {
    public final HomeImageSliderAdapter adapter;
    public final HomeImageSliderAdapter.SliderViewHolder viewHolder;
    public final int position;

    public SliderTimerListener(HomeImageSliderAdapter adapter, HomeImageSliderAdapter.SliderViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        // The chronometer base is used as the end time, so base minus now is the time left in
        // milliseconds, and it is zero or negative once that time has passed.
        long elapsedRealtime = chronometer.getBase() - SystemClock.elapsedRealtime();
        if (elapsedRealtime <= 0) {
            this.viewHolder.tvTimer.stop();
            // A new ArrayList is submitted because ListAdapter ignores a submitList call with the
            // list instance it already holds. position is the index captured when this listener
            // was built.
            ArrayList arrayList = new ArrayList(this.adapter.getCurrentList());
            arrayList.remove(this.position);
            this.adapter.submitList(arrayList);
        } else {
            // Whole hours left, days included: 93,784,000 ms is 26 h, giving 26.
            long hours = TimeUnit.MILLISECONDS.toHours(elapsedRealtime);
            // Minutes within the hour, and the next line seconds within the minute, so 93,784,000
            // ms shows 26, 3 and 4.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(elapsedRealtime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(elapsedRealtime));
            long seconds = TimeUnit.MILLISECONDS.toSeconds(elapsedRealtime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(elapsedRealtime));
            // Locale.ENGLISH keeps the numbers as ASCII digits whatever the device locale. For the
            // example above this gives the ends_in text, then 26, 3 and 4, each followed by its
            // unit label from the Localizer.
            this.viewHolder.tvTimerText.setText(String.format(Locale.ENGLISH, "%s %d%s %d%s %d%s", Localizer.getInstance(App.appContext).getString(R.string.ends_in), Long.valueOf(hours), Localizer.getInstance(App.appContext).getString(R.string.hour), Long.valueOf(minutes), Localizer.getInstance(App.appContext).getString(R.string.minute), Long.valueOf(seconds), Localizer.getInstance(App.appContext).getString(R.string.second)));
        }
    }
}
