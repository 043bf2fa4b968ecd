/*
 * Bundles the advance-order sheet's date and time text views, time-slot adapter and recycler, a
 * selection map and the date item list so that date-selection handling through
 * AdvanceOrderDateTimeAdapter.OnDateSelectedListener can reach them. The constructor only stores
 * these references and does no work of its own.
 */
package com.sydevan.me.util;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.ui.adapter.AdvanceOrderDateTimeAdapter;
import com.sydevan.me.ui.adapter.TimeSlotAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the date and time views of the advance-order sheet for the
 * {@link AdvanceOrderDateTimeAdapter.OnDateSelectedListener} callback.
 */
public final class AdvanceOrderHolderListener implements AdvanceOrderDateTimeAdapter.OnDateSelectedListener {

    /**
     * Raw map and list held by reference, not copied, so entries the sheet adds or removes later
     * are seen here too.
     */
    public final HashMap selectedMap;
    public final List items;
    public final AppCompatTextView dateText;
    public final AppCompatTextView timeText;
    public final TimeSlotAdapter timeAdapter;
    public final RecyclerView timeRecycler;

    /**
     * Takes an ArrayList but stores it as a List; every argument is kept as given, including null.
     */
    public AdvanceOrderHolderListener(HashMap selectedMap,
                                      ArrayList items, AppCompatTextView dateText,
                                      AppCompatTextView timeText,
                                      TimeSlotAdapter timeAdapter,
                                      RecyclerView timeRecycler) {
        this.selectedMap = selectedMap;
        this.items = items;
        this.dateText = dateText;
        this.timeText = timeText;
        this.timeAdapter = timeAdapter;
        this.timeRecycler = timeRecycler;
    }
}
