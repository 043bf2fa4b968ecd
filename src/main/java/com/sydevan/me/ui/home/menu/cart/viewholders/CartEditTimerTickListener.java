/*
 * Runs the countdown on a cart edit row. Each chronometer tick takes time left as the
 * chronometer's base minus the elapsed-realtime clock, so the base must hold the deadline, not a
 * start time. While time is left, it hides the row's text block and writes a localized "ends in"
 * hours/minutes/seconds string. Once time runs out, it stops the view holder's timer, shows expiry
 * for the stored cart row and hides the timer frame.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;

import com.sydevan.me.App;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.cart.CartTable;

import java.util.concurrent.TimeUnit;

import app.core.data.util.tracking.analytics.Localizer;

public final class CartEditTimerTickListener implements Chronometer.OnChronometerTickListener {
    public final CommonEditCartViewHolder viewHolder;
    public final CartTable cartTable;

    public CartEditTimerTickListener(CommonEditCartViewHolder viewHolder, CartTable cartTable) {
        this.viewHolder = viewHolder;
        this.cartTable = cartTable;
    }

    @Override
    public final void onChronometerTick(Chronometer cArg) {
        long time = cArg.getBase() - SystemClock.elapsedRealtime();
        // Zero counts as expired. The early return means no countdown text is written after
        // expiry.
        if (time <= 0) {
            viewHolder.tvTimer.stop();
            viewHolder.showLtoExpiry(cartTable);
            viewHolder.flTimer.setVisibility(View.GONE);
            return;
        }
        viewHolder.llTvText.setVisibility(View.GONE);
        // Hours include any full days; 90,061,000 ms shows as 25h 1m 1s.
        long hms = TimeUnit.MILLISECONDS.toHours(time);
        // Minutes are what is left after whole hours: 3,725,000 ms is 62 total minutes minus 60,
        // giving 2.
        long minute = TimeUnit.MILLISECONDS.toMinutes(time)
                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time));
        long second = TimeUnit.MILLISECONDS.toSeconds(time)
                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time));
        viewHolder.tvTimerText.setText(
                String.format("%s %d%s %d%s %d%s", Localizer.getInstance(App.appContext).getString(R.string.ends_in), hms, Localizer.getInstance(App.appContext).getString(R.string.hour), minute, Localizer.getInstance(App.appContext).getString(R.string.minute), second, Localizer.getInstance(App.appContext).getString(R.string.second)));
    }
}
