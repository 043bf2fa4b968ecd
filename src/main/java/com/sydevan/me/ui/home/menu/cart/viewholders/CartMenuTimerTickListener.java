/*
 * Drives the countdown on a cart menu row from a chronometer whose base is the deadline, so time
 * left is the base minus elapsed realtime. While that is positive, each tick hides the row's text
 * block and shows a localized "ends in" hours/minutes/seconds string. At zero or below it stops
 * the holder's timer and, for a limited-offer item, swaps the secondary text for the expired-deal
 * message. It then shows the text block, logs the item details, hides the timer frame and calls
 * the holder's callback to load more.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.kfc.oman.R;

import java.util.concurrent.TimeUnit;

import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.Localizer;

public final class CartMenuTimerTickListener implements Chronometer.OnChronometerTickListener {

    public final CommonMenuCartViewHolder viewHolder;

    public CartMenuTimerTickListener(CommonMenuCartViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onChronometerTick(Chronometer cArg) {
        long time = cArg.getBase() - SystemClock.elapsedRealtime();
        if (time <= 0) {
            viewHolder.tvTimer.stop();
            // Only an item whose limited-offer flag equals 1 gets the expiry message. For any
            // other item, the secondary text keeps its earlier content and is just made visible.
            if (viewHolder.cartItem.getLimitedOffer() == 1) {
                // The message comes from the validation entry found by the country ISO code stored
                // in preferences.
                String ltoDealExpired = CheckoutHelper.findValidationByCode(PrefManager.getInstance().getCountryIsoCode()).getLtoDealExpired();
                viewHolder.tvText2.setText(ltoDealExpired);
            }
            viewHolder.tvText2.setVisibility(View.VISIBLE);
            viewHolder.llTvText.setVisibility(View.VISIBLE);
            viewHolder.logCartItemDetails();
            viewHolder.flTimer.setVisibility(View.GONE);
            // This runs last, once the row has already been stopped, logged and switched to its
            // expired layout.
            viewHolder.callback.onLoadMore();
        } else {
            viewHolder.llTvText.setVisibility(View.GONE);
            // Minutes and seconds are the remainder after the larger unit, e.g. 3,725,000 ms gives
            // 1h 2m 5s; hours include whole days.
            long hms = TimeUnit.MILLISECONDS.toHours(time);
            long minute = TimeUnit.MILLISECONDS.toMinutes(time)
                    - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time));
            long second = TimeUnit.MILLISECONDS.toSeconds(time)
                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time));
            viewHolder.tvTimerText.setText(
                    String.format("%s %d%s %d%s %d%s", Localizer.getInstance(App.appContext).getString(R.string.ends_in),
                            hms,
                            Localizer.getInstance(App.appContext).getString(R.string.hour),
                            minute,
                            Localizer.getInstance(App.appContext).getString(R.string.minute),
                            second,
                            Localizer.getInstance(App.appContext).getString(R.string.second)));

        }
    }

}
