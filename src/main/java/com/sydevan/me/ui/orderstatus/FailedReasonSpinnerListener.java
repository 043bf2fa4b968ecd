/*
 * Shows the reason picked in its spinner in tvSelectReasonFailed, then recomputes the fragment's
 * failed-form submit state.
 */
package com.sydevan.me.ui.orderstatus;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class FailedReasonSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final OrderStatusFragment fragment;
    /**
     * Must match the spinner's items in order, since the selected position indexes it directly;
     * entries must be Strings, or the cast fails.
     */
    public final ArrayList reasons;

    public FailedReasonSpinnerListener(OrderStatusFragment orderStatusFragment, ArrayList arrayList) {
        this.fragment = orderStatusFragment;
        this.reasons = arrayList;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        String str = (String) this.reasons.get(i);
        OrderStatusFragment orderStatusFragment = this.fragment;
        orderStatusFragment.tvSelectReasonFailed.setText(str);
        // This runs after setText, so the recomputed state sees the reason that was just chosen.
        OrderStatusFragment.updateFailedSubmitState(orderStatusFragment);
    }

    /**
     * Clearing the selection changes nothing, so the last shown reason stays.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
