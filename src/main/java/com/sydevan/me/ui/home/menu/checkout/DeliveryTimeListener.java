/*
 * Handles the delivery-time dialog's two outcomes for the checkout fragment. Choosing now checks
 * the now button, marks payment as in progress and schedules a DeferredTask half a second later.
 * Choosing a time stores the raw string and shows it as a today, tomorrow or full-date label. It
 * then revalidates the payment method, sets isFirstLoad and flushes pending updates.
 */
package com.sydevan.me.ui.home.menu.checkout;

import android.os.Handler;
import android.view.View;

import com.sydevan.me.App;
import com.sydevan.me.util.DialogHelper;
import com.kfc.oman.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.core.data.util.tracking.analytics.DeferredTask;
import app.core.data.util.tracking.analytics.Localizer;

public final class DeliveryTimeListener implements DialogHelper.ViewMarker {
    public final CheckOutFragment f;

    public DeliveryTimeListener(CheckOutFragment f) {
        this.f = f;
    }

    @Override
    public void selectNowDelivery() {
        // A detached fragment or an unbound radio button makes this a no-op.
        if (f.getContext() == null || f.rbNow == null) return;
        f.isPaymentInProgress = true;
        f.rbNow.setChecked(true);

        // DeferredTask gets this listener and the code 1; a no-argument Handler posts to the
        // calling thread's looper, so the task runs there after 500 ms.
        new Handler().postDelayed(new DeferredTask(this, 1), 500);
    }

    @Override
    public void onTimeSelected(String time) {
        if (f.getContext() == null) return;
        // Without the label nothing is stored, so selectedTime stays unchanged.
        if(f.tvSelectTimeLabel !=null) {
            f.selectedTime = time;
            if (f.tvFoChange != null)
                f.tvFoChange.setVisibility(View.VISIBLE);
            // Input is read as year-month-day with 24-hour time, and labels use 12-hour time with
            // AM/PM. Both are English so parsing does not depend on the device locale.
            DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            DateFormat oldDateFormat = new SimpleDateFormat("dd MMM yyyy | hh:mm a", Locale.ENGLISH);
            DateFormat timeFormat = new SimpleDateFormat(" | hh:mm a", Locale.ENGLISH);
            String date_format;
            try {
                Date dateOfDelivery = date.parse(time);
                Calendar calNow = Calendar.getInstance();
                Calendar calDelivery = Calendar.getInstance();
                calDelivery.setTimeInMillis(dateOfDelivery.getTime());
                // Tomorrow is found by cloning now and adding one day of year; Calendar.add
                // carries the change into the next year at year end.
                Calendar calTomorrow = (Calendar) calNow.clone();
                calTomorrow.add(Calendar.DAY_OF_YEAR, 1);

                // A same-day time gets the localized today word plus " | hh:mm a", the next day
                // gets tomorrow, and any later day gets the full date and time.
                if (isSameDay(calNow, calDelivery)) {
                    date_format = Localizer.getInstance(App.appContext).getString(R.string.today) + timeFormat.format(dateOfDelivery);
                } else if (isSameDay(calTomorrow, calDelivery)) {
                    date_format = Localizer.getInstance(App.appContext).getString(R.string.tomorrow) + timeFormat.format(dateOfDelivery);
                } else {
                    date_format = oldDateFormat.format(dateOfDelivery);
                }
            } catch (ParseException pe) {
                // An unparseable time leaves the label empty, but validation and flushing below
                // still run.
                date_format = "";
            }
            f.tvSelectTimeLabel.setText(date_format);
            f.validatePaymentMethod();
            f.isFirstLoad = true;
            f.flushPendingUpdates();
        }
    }

    /**
     * Matching year and day of year means two times on the same calendar day are equal whatever
     * their hours.
     */
    private static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
