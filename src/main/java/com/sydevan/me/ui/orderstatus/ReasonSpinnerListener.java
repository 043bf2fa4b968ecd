/*
 * Shows the reason picked in its spinner in tvSelectReason, then recomputes the fragment's submit
 * state.
 */
package com.sydevan.me.ui.orderstatus;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class ReasonSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final OrderStatusFragment fragment;
    /**
     * Must match the spinner's items in order, since the selected position indexes it directly;
     * entries must be Strings, or the cast fails.
     */
    public final ArrayList reasons;

    public ReasonSpinnerListener(OrderStatusFragment orderStatusFragment, ArrayList arrayList) {
        this.fragment = orderStatusFragment;
        this.reasons = arrayList;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        String str = (String) this.reasons.get(i);
        OrderStatusFragment orderStatusFragment = this.fragment;
        orderStatusFragment.tvSelectReason.setText(str);
        // This is the same recompute that DescriptionTextWatcher runs, and it comes after setText,
        // so it sees the new reason.
        OrderStatusFragment.updateSubmitState(orderStatusFragment);
    }

    /**
     * Clearing the selection does nothing, so the last shown reason stays.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
