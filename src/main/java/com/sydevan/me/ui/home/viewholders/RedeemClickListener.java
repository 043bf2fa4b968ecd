/*
 * Sends a tap on the redeem text to onLoyaltyClicked, the same action as the other two taps on the
 * loyalty card; the handler must be a HomeWidgetsAdapter.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;

import com.sydevan.me.ui.home.HomeWidgetsAdapter;

public final class RedeemClickListener implements View.OnClickListener {
    private final PelroliaHomeViewHolder.ActionHandler actionHandler;

    public RedeemClickListener(PelroliaHomeViewHolder.ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    @Override
    public final void onClick(View view) {
        ((HomeWidgetsAdapter) actionHandler).onLoyaltyClicked();
    }
}
