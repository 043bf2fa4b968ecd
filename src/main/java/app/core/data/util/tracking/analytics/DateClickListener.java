/*
 * Routes a click by kind: kind 2 is handed to a SnackbarDismissListener of kind 0 with the same
 * target, and any other kind treats the target as a date row's view holder. The date list lives on
 * that row's adapter, while the time list, labels and slot map live on the adapter's listener, so
 * a date pick writes through both. The picked timestamp and the first slot's formatted time are
 * also left in DialogHelper's static fields.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;

import com.kfc.oman.R;
import com.sydevan.me.App;
import com.sydevan.me.data.model.slotresponse.Slot;
import com.sydevan.me.ui.adapter.AdvanceOrderDateTimeAdapter;
import com.sydevan.me.util.AdvanceOrderHolderListener;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.checkoutapi.slotresponse.Date;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Kind 1: a date picked in the advance-order sheet: it becomes the only default date, its slots fill
 * the time list with the first one selected, and both labels and the cached choice follow.
 * Kind 2: a tap on an AddToCartView's title adds one, as its plus does.
 */
public final class DateClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DateClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 2) {
            new SnackbarDismissListener(target, 0).onClick(v);
            return;
        }
        AdvanceOrderDateTimeAdapter.ViewHolder holder = (AdvanceOrderDateTimeAdapter.ViewHolder) target;
        AdvanceOrderDateTimeAdapter adapter = (AdvanceOrderDateTimeAdapter) holder.getBindingAdapter();
        // An unbound holder has no adapter, and a holder being removed reports position -1; either
        // way the tap is ignored.
        int position = holder.getAdapterPosition();
        if (adapter == null || position < 0) {
            return;
        }
        // Clearing every date first leaves exactly one default, the tapped one.
        for (Object item : adapter.dates) {
            ((Date) item).setDefault(false);
        }
        Date date = (Date) adapter.dates.get(position);
        date.setDefault(true);
        adapter.notifyDataSetChanged();

        AdvanceOrderHolderListener listener = (AdvanceOrderHolderListener) adapter.listener;
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new java.util.Date(date.getValue()));
        DialogHelper.lastTimestamp = date.getValue();
        listener.dateText.setText(CheckoutHelper.formatDayLabel(day));
        // Slots are looked up by the date's timestamp. A date with no entry, an empty list or a
        // first slot without a value leaves the time list empty, and the time label and
        // DialogHelper.cachedValue keep their old values.
        List<Slot> slots = (List<Slot>) listener.selectedMap.get(date.getValue());
        listener.timeAdapter.slots.clear();
        if (slots != null && !slots.isEmpty() && slots.get(0).getValue() != null) {
            for (Slot slot : slots) {
                slot.setDefault(false);
            }
            // The first slot becomes the default time. Its value is read as yyyy-MM-dd HH:mm and
            // shown as hh:mm a after the localized "around" word.
            slots.get(0).setDefault(true);
            listener.timeAdapter.slots.addAll(slots);
            listener.timeText.setText(String.format(Locale.ENGLISH, ", %s %s", Localizer.getInstance(App.appContext).getString(R.string.around),
                    ViewFinder.formatDate(slots.get(0).getValue(), "yyyy-MM-dd HH:mm", "hh:mm a")));
            DialogHelper.cachedValue = CheckoutHelper.formatScheduledTime(day, slots.get(0).getValue());
        }
        listener.timeAdapter.notifyDataSetChanged();
        listener.timeRecycler.scrollToPosition(0);
    }
}
