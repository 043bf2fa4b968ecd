/*
 * Sends a tap on the loyalty card's background image to the adapter's onLoyaltyClicked; the
 * handler must be a HomeWidgetsAdapter, or onClick throws ClassCastException.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;

import com.sydevan.me.ui.home.HomeWidgetsAdapter;

public final class BackgroundClickListener implements View.OnClickListener {
    private final PelroliaHomeViewHolder.ActionHandler actionHandler;

    public BackgroundClickListener(PelroliaHomeViewHolder.ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    @Override
    public final void onClick(View view) {
        ((HomeWidgetsAdapter) actionHandler).onLoyaltyClicked();
    }
}
