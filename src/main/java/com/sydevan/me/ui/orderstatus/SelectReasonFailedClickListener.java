/*
 * Sends clicks on its view to the fragment's onViewClicked, the handler shared by this package's
 * click listeners.
 */
package com.sydevan.me.ui.orderstatus;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SelectReasonFailedClickListener extends DebouncingOnClickListener {
    public final OrderStatusFragment fragment;

    public SelectReasonFailedClickListener(OrderStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        // The ButterKnife base calls this only for clicks that pass its debounce, so rapid repeats
        // are dropped before here.
        this.fragment.onViewClicked(view);
    }
}
