/*
 * Drives the countdown for one limited-time menu row. On each chronometer tick it computes the
 * time left as the chronometer base minus the elapsed-realtime clock, so the base acts as the
 * expiry instant. While time remains, it hides the unavailable overlay and writes a localized
 * hours, minutes and seconds label into the holder's timer text. Once the base is reached, it
 * stops the chronometer and shows the overlay. For products flagged as limited offers, it also
 * sends an offer-expired analytics event summarising cart quantity and value. The holder, product
 * and UI model are fixed at construction, so each listener serves the row it was built for.
 */
package com.sydevan.me.ui.home.menu.menu;

import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import com.sydevan.me.App;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;

import java.util.concurrent.TimeUnit;

import app.core.data.util.tracking.analytics.AnalyticsSession;
import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.Localizer;

public final class CountdownTickListener implements Chronometer.OnChronometerTickListener {
    public final MenuViewHolder holder;
    public final ProductDbDto product;
    public final ProductUiDto productUi;

    public CountdownTickListener(MenuViewHolder holder, ProductDbDto product, ProductUiDto productUi) {
        this.holder = holder;
        this.product = product;
        this.productUi = productUi;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // The base is read as a future elapsedRealtime instant, so the difference stays positive
        // until expiry; for example, a base 10,000 ms ahead of now gives 10,000.
        long remainingMillis = chronometer.getBase() - SystemClock.elapsedRealtime();
        // Zero counts as expired, so the overlay appears on the very tick the base is reached;
        // stopping the chronometer ends further ticks until it is started again.
        if (remainingMillis <= 0L) {
            holder.tvTimer.stop();
            holder.offerNotAvailable.setVisibility(View.VISIBLE);
            try {
                // Only a limitedOffer value of 1 is reported, using the label shape "ID:<id>,
                // Qty:<q>, Price:<p>" that ProductClickSpan also sends.
                if (product.getLimitedOffer() == 1) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("ID:");
                    builder.append(product.getId());
                    builder.append(", ");
                    if (productUi.getCarts() != null && productUi.getCarts().size() > 0) {
                        double quantity = 0.0;
                        double price = 0.0;
                        for (int i = 0; i < productUi.getCarts().size(); i++) {
                            // Each cart line is valued at its selling price when that is positive,
                            // otherwise at its final price, times its quantity. For example, lines
                            // (selling 2.5, qty 2) and (selling 0, final 3.0, qty 1) give price
                            // 8.0 and quantity 3.0, both appended as doubles.
                            price = price + (productUi.getCarts().get(i).getProductDbDto().getSellingPrice() > 0.0
                                    ? productUi.getCarts().get(i).getProductDbDto().getSellingPrice()
                                    : productUi.getCarts().get(i).getProductDbDto().getFinalPrice())
                                    * (double) productUi.getCarts().get(i).getQuantity();
                            quantity += (double) productUi.getCarts().get(i).getQuantity();
                        }
                        builder.append("Qty:");
                        builder.append(quantity);
                        builder.append(", ");
                        builder.append("Price:");
                        builder.append(price);
                    } else {
                        // With no cart lines, quantity is written as the integer 0 and the price
                        // falls back to the product's own final price rather than a total.
                        builder.append("Qty:");
                        builder.append(0);
                        builder.append(", ");
                        builder.append("Price:");
                        builder.append(product.getFinalPrice());
                    }
                    // Any exception while building or sending the event is swallowed, so the
                    // stopped timer and visible overlay set above remain in place.
                    FirebaseEventTracker.trackOfferExpired("MenuScreen", builder.toString(), AnalyticsSession.getSessionData());
                }
            } catch (Exception e) {
                // Tracking failures are ignored
            }
        } else {
            holder.offerNotAvailable.setVisibility(View.GONE);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Hours include whole days. For example, 90,061,000 ms (1 d 1 h 1 min 1 s) shows as
            // 25 hours 1 minute 1 second.
            long hours = unit.toHours(remainingMillis);
            // Whole hours are subtracted, leaving only the minute part. For 3,725,000 ms, hours is
            // 1 and minutes is 62 - 60 = 2; the seconds line then gives 3725 - 3720 = 5.
            long minutes = unit.toMinutes(remainingMillis) - TimeUnit.HOURS.toMinutes(unit.toHours(remainingMillis));
            long seconds = unit.toSeconds(remainingMillis) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(remainingMillis));
            TextView tvTimerText = holder.tvTimerText;
            Localizer.Companion factory = Localizer.Companion;
            // The four strings are looked up through the Localizer for App.instance on every tick.
            // Each unit string follows its number with no space, giving "<ends_in> 1<hour>
            // 2<minute> 5<second>".
            tvTimerText.setText(String.format("%s %d%s %d%s %d%s",
                    factory.getInstance(App.instance).getString(R.string.ends_in),
                    hours,
                    factory.getInstance(App.instance).getString(R.string.hour),
                    minutes,
                    factory.getInstance(App.instance).getString(R.string.minute),
                    seconds,
                    factory.getInstance(App.instance).getString(R.string.second)));
        }
    }
}
