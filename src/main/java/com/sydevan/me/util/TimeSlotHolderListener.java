package com.sydevan.me.util;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydevan.me.ui.adapter.TimeSlotAdapter;

/**
 * Holds the time text view for the {@link TimeSlotAdapter.SlotSelectionListener} callback.
 */
public final class TimeSlotHolderListener implements TimeSlotAdapter.SlotSelectionListener {

    public final AppCompatTextView view;

    /**
     * Only stores the view; no slot-selection behaviour is defined here.
     */
    public TimeSlotHolderListener(AppCompatTextView view) {
        this.view = view;
    }
}
